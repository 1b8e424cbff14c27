/*
 * Holds an envelope of code, flag and msg whose DataBean carries three lists: apart_list,
 * area_list and money_list. Each entry in every list has an int status with a status_name text
 * plus a value and a rate for that status. Nothing in these classes ties the three lists together,
 * so any matching across them, for example by status, is up to the caller. The classes only store
 * and return values and compute nothing.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

public class Xktj {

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
        private List<ApartListBean> apart_list;
        private List<AreaListBean> area_list;
        /**
         * All three lists are null until set and returned as the stored objects, so a caller's
         * edit to one list is visible through this bean.
         */
        private List<MoneyListBean> money_list;

        public List<ApartListBean> getApart_list() {
            return apart_list;
        }

        public List<AreaListBean> getArea_list() {
            return area_list;
        }

        public List<MoneyListBean> getMoney_list() {
            return money_list;
        }

        public void setApart_list(List<ApartListBean> apart_list) {
            this.apart_list = apart_list;
        }

        public void setArea_list(List<AreaListBean> area_list) {
            this.area_list = area_list;
        }

        public void setMoney_list(List<MoneyListBean> money_list) {
            this.money_list = money_list;
        }

        /**
         * apart_num is an int count while apart_rate is text, so the rate is not computed from the
         * count here and may disagree with it.
         */
        public static class ApartListBean {

            private int apart_num;
            private String apart_rate;
            /**
             * status is a primitive int that reads 0 until set, so 0 cannot signal an absent
             * status.
             */
            private int status;
            private String status_name;

            public int getApart_num() {
                return apart_num;
            }

            public String getApart_rate() {
                return apart_rate;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setApart_num(int apart_num) {
                this.apart_num = apart_num;
            }

            public void setApart_rate(String apart_rate) {
                this.apart_rate = apart_rate;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }
        }

        /**
         * Mirrors ApartListBean with hou_area in place of apart_num as the measured value.
         */
        public static class AreaListBean {

            /**
             * Both area_rate and hou_area are strings, kept as given without parsing or rounding.
             */
            private String area_rate;
            private String hou_area;
            private int status;
            private String status_name;

            public String getArea_rate() {
                return area_rate;
            }

            public String getHou_area() {
                return hou_area;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setArea_rate(String area_rate) {
                this.area_rate = area_rate;
            }

            public void setHou_area(String hou_area) {
                this.hou_area = hou_area;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }
        }

        /**
         * Same shape as the other two entry types: a status pair plus a value and a rate, here
         * effective_money and money_rate, both as text.
         */
        public static class MoneyListBean {

            private String effective_money;
            private String money_rate;
            /**
             * Like the other entries, status_name is set separately from status, so nothing keeps
             * the two consistent.
             */
            private int status;
            private String status_name;

            public String getEffective_money() {
                return effective_money;
            }

            public String getMoney_rate() {
                return money_rate;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setEffective_money(String effective_money) {
                this.effective_money = effective_money;
            }

            public void setMoney_rate(String money_rate) {
                this.money_rate = money_rate;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }
        }
    }
}
