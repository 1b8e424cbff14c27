/*
 * Carries one room's detail reply, with houses expected to hold exactly that room so readers use
 * houses.get(0), plus the lists of hold and rate discounts offered on it. Every field is read-only
 * and comes from mapping the reply, so a missing list is null and a missing number is 0 or 0.0.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

/**
 * One room (houses holds just that room) with the hold and rate discounts offered on it.
 */
public class Detail {

    private String code;
    private boolean flag;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HousesBean> houses;
        private List<HoldBean> hold;
        private List<RateBean> rate;

        public List<HousesBean> getHouses() {
            return houses;
        }

        public List<HoldBean> getHold() {
            return hold;
        }

        public List<RateBean> getRate() {
            return rate;
        }

        public static class HousesBean {

            /**
             * Room number as text, so leading zeros or letters survive.
             */
            private String hou_no;
            private double hou_area;
            /**
             * Unit price is an int while area and total are doubles, so any fraction in the price
             * is not kept here.
             */
            private int hou_price;
            private double hou_total;
            private String memo;
            /**
             * The chase fields describe the sale of the room, and chase_date stays as the server's
             * text, not a parsed date.
             */
            private double chase_money;
            private double chase_price;
            /**
             * Discount amount as a double; it reads 0.0 both when none was given and when the key
             * is absent.
             */
            private double preferential_money;
            private String chase_date;
            private String chase_man;

            public String getHou_no() {
                return hou_no;
            }

            public double getHou_area() {
                return hou_area;
            }

            public int getHou_price() {
                return hou_price;
            }

            public double getHou_total() {
                return hou_total;
            }

            public String getMemo() {
                return memo;
            }

            public double getChase_money() {
                return chase_money;
            }

            public double getChase_price() {
                return chase_price;
            }

            public double getPreferential_money() {
                return preferential_money;
            }

            public String getChase_date() {
                return chase_date;
            }

            public String getChase_man() {
                return chase_man;
            }
        }

        public static class HoldBean {

            /**
             * Discount figure as text, labelled by discount_name.
             */
            private String discount_hold;
            private String discount_name;

            public String getDiscount_hold() {
                return discount_hold;
            }

            public String getDiscount_name() {
                return discount_name;
            }
        }

        public static class RateBean {

            /**
             * Rate discount as text; any unit such as a percent sign stays in the string.
             */
            private String discount_rate;
            private String discount_name;

            public String getDiscount_rate() {
                return discount_rate;
            }

            public String getDiscount_name() {
                return discount_name;
            }
        }
    }
}
