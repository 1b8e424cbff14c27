/*
 * Holds the server's money reply for the detail chart, with the same envelope and two-table layout
 * as the floor-area reply but with figures in 10k yuan. There are no setters, so the fields are
 * filled only by mapping the reply onto them; an absent key leaves a field null.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

/**
 * Money in 10k yuan (detail_type 2): per area band for status 0, 1 and 2 (up list) and sold per
 * month (down list). Each row is a one-element list.
 */
public class ChartDetail2 {

    /**
     * The reply's status fields have no getters and so are unreadable through this class.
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
         * Index each inner list with get(0); an empty outer list gives the chart no bands.
         */
        private List<List<DetailUpListBean>> detail_up_list;
        /**
         * One outer element per month, each wrapping its single row.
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
             * Each money figure is a string, e.g. "320.5" meaning 320.5 ten-thousand yuan, so
             * drawing it needs a parse that tolerates non-numeric text.
             */
            private String effective_money_0;
            private String effective_money_1;
            private String effective_money_2;

            public String getHou_area_type() {
                return hou_area_type;
            }

            public String getEffective_money_0() {
                return effective_money_0;
            }

            public String getEffective_money_1() {
                return effective_money_1;
            }

            public String getEffective_money_2() {
                return effective_money_2;
            }
        }

        public static class DetailDownListBean {

            private String chase_month;
            /**
             * Count of sold rooms for chase_month, still as text.
             */
            private String effective_money_removeNum;
            /**
             * A share such as "12.50%": the last character is the unit.
             */
            private String effective_money_removeRate;

            public String getChase_month() {
                return chase_month;
            }

            public String getEffective_money_removeNum() {
                return effective_money_removeNum;
            }

            public String getEffective_money_removeRate() {
                return effective_money_removeRate;
            }
        }
    }
}
