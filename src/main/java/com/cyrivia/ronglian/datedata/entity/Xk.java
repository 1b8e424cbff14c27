/*
 * Holds an envelope of code, flag and msg whose DataBean carries two lists: ClassesBean entries of
 * a name and sid, and HouseUnitBean entries that each hold their own list of UnitBean. Values move
 * only from setters to getters, and each level is reached by walking getData, then a list, then an
 * element. Nothing is validated, copied or defaulted beyond Java's null and zero.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

public class Xk {

    private String code;
    private boolean flag;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ClassesBean> classes;
        /**
         * Each HouseUnitBean owns a nested unit list, so reaching a unit takes two indexes, e.g.
         * getHouseUnit().get(0).getUnit().get(2) reads the third unit of the first house unit.
         */
        private List<HouseUnitBean> houseUnit;

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public List<HouseUnitBean> getHouseUnit() {
            return houseUnit;
        }

        public void setClasses(List<ClassesBean> classes) {
            this.classes = classes;
        }

        public void setHouseUnit(List<HouseUnitBean> houseUnit) {
            this.houseUnit = houseUnit;
        }

        public static class ClassesBean {

            private String class_name;
            /**
             * Primitive int, so it reads 0 until set.
             */
            private int sid;

            public String getClass_name() {
                return class_name;
            }

            public int getSid() {
                return sid;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }
        }

        public static class HouseUnitBean {

            private int sid;
            private String type_name;
            /**
             * Returned and stored by reference, and null until setUnit is called.
             */
            private List<UnitBean> unit;

            public int getSid() {
                return sid;
            }

            public String getType_name() {
                return type_name;
            }

            public List<UnitBean> getUnit() {
                return unit;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setUnit(List<UnitBean> unit) {
                this.unit = unit;
            }

            public static class UnitBean {

                /**
                 * UnitBean keeps sid as a String while HouseUnitBean and ClassesBean keep sid as
                 * int, so comparing sids across levels needs a conversion.
                 */
                private String sid;
                private String type_name;

                public String getSid() {
                    return sid;
                }

                public String getType_name() {
                    return type_name;
                }

                public void setSid(String sid) {
                    this.sid = sid;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }
            }
        }
    }
}
