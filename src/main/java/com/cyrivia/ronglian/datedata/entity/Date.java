/*
 * Carries the home screen's reply: data.type lists market type groups, each with the children that
 * are shown as entries, and data.user lists member avatars. Only getters are provided, so the
 * contents come from mapping the reply onto the fields, and absent keys leave lists null and ints
 * 0.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

/**
 * The home list: market types with their children, and the company's members.
 */
public class Date {

    private String code;
    private boolean flag;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Top-level groups, each labelled by its own type_name and holding its children.
         */
        private List<TypeBean> type;
        private List<UserBean> user;

        public List<TypeBean> getType() {
            return type;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class TypeBean {

            private String type_name;
            private List<ChildrenBean> children;

            public String getType_name() {
                return type_name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {

                /**
                 * The int fields read 0 when the reply omits them, so a missing case_num looks the
                 * same as zero cases.
                 */
                private int type_id;
                private int sid;
                /**
                 * The child's own label, separate from the group's type_name above.
                 */
                private String type_name;
                private String type_img;
                private int case_num;

                public int getType_id() {
                    return type_id;
                }

                public int getSid() {
                    return sid;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getType_img() {
                    return type_img;
                }

                public int getCase_num() {
                    return case_num;
                }
            }
        }

        public static class UserBean {

            /**
             * Pairs a member's sid with the image address for that member.
             */
            private int sid;
            private String user_img;

            public int getSid() {
                return sid;
            }

            public String getUser_img() {
                return user_img;
            }
        }
    }
}
