/*
 * Holds the server's reply for the floor-area detail, with code, flag and msg describing the reply
 * and data carrying two tables of string figures. Only getters exist, so the fields are set by
 * whatever maps the reply onto this class, and a key the reply lacks leaves its field at the Java
 * default (null for objects, false for flag).
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

/**
 * Floor areas (detail_type 1): per area band for status 0, 1 and 2 (up list) and sold per
 * month (down list). Each row is a one-element list.
 */
public class ChartDetail1 {

    /**
     * code, flag and msg have no getters, so callers can only reach data.
     */
    private String code;
    private boolean flag;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A reader takes get(0) of each inner list to reach the row; a null or empty outer list
         * means no area bands came back.
         */
        private List<List<DetailUpListBean>> detail_up_list;
        /**
         * Same one-element-list shape as the up list, one outer element per month.
         */
        private List<List<DetailDownListBean>> detail_down_list;

        public List<List<DetailUpListBean>> getDetail_up_list() {
            return detail_up_list;
        }

        public List<List<DetailDownListBean>> getDetail_down_list() {
            return detail_down_list;
        }

        /**
         * The figures for status 0, 1 and 2 are kept as the server prints them.
         */
        public static class DetailUpListBean {

            private String hou_area_type;
            /**
             * Text rather than numbers, so a chart has to parse it (for example
             * Float.parseFloat("85.6") gives 85.6f) and must be ready for text that does not
             * parse.
             */
            private String hou_area_0;
            private String hou_area_1;
            private String hou_area_2;

            public String getHou_area_type() {
                return hou_area_type;
            }

            public String getHou_area_0() {
                return hou_area_0;
            }

            public String getHou_area_1() {
                return hou_area_1;
            }

            public String getHou_area_2() {
                return hou_area_2;
            }
        }

        public static class DetailDownListBean {

            private String chase_month;
            /**
             * A count kept as text, like the area figures above.
             */
            private String hou_area_removeNum;
            /**
             * A share such as "12.50%": the last character is the unit.
             */
            private String hou_area_removeRate;

            public String getChase_month() {
                return chase_month;
            }

            public String getHou_area_removeNum() {
                return hou_area_removeNum;
            }

            public String getHou_area_removeRate() {
                return hou_area_removeRate;
            }
        }
    }
}
