/*
 * Holds a reply envelope of a code string, a boolean flag, a message and one DataBean payload,
 * with DataBean carrying a list of RateBean entries. All three classes only store and return
 * values through getters and setters, and nothing is validated, copied or computed. Each class
 * implements Serializable, so a whole Result with its nested beans can be serialized together,
 * provided the List object set into rate is serializable too.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the serialization id is
 * computed from the class structure and changes when fields or methods are added, removed or
 * renamed.
 */
public class Result implements Serializable {

    private String code;
    /**
     * As a primitive boolean, flag reads false until set, so an unset flag and an explicit false
     * look the same; its bean accessor is isFlag rather than getFlag.
     */
    private boolean flag;
    private String msg;
    /**
     * Stays null until setData is called, so a chained call like getData().getLoan() needs a null
     * check first.
     */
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

    /**
     * Every amount, price, area and count here is a String, so values are kept exactly as given
     * with no parsing or rounding; a caller doing arithmetic must parse them and handle null or
     * non-numeric text itself.
     */
    public static class DataBean implements Serializable {

        private String discount_hold;
        private String discount_name;
        private String hou_area;
        private String hou_no;
        private String hou_price;
        private String hou_total;
        private String loan;
        private String monthMoney;
        private String paymentMoney;
        private String yhMoney;
        private String zhprice;
        /**
         * The getter hands back the same list object that setRate stored, so adding to or removing
         * from the returned list changes this bean's contents.
         */
        private List<RateBean> rate;

        public String getDiscount_hold() {
            return discount_hold;
        }

        public String getDiscount_name() {
            return discount_name;
        }

        public String getHou_area() {
            return hou_area;
        }

        public String getHou_no() {
            return hou_no;
        }

        public String getHou_price() {
            return hou_price;
        }

        public String getHou_total() {
            return hou_total;
        }

        public String getLoan() {
            return loan;
        }

        public String getMonthMoney() {
            return monthMoney;
        }

        public String getPaymentMoney() {
            return paymentMoney;
        }

        public String getYhMoney() {
            return yhMoney;
        }

        public String getZhprice() {
            return zhprice;
        }

        public List<RateBean> getRate() {
            return rate;
        }

        public void setDiscount_hold(String discount_hold) {
            this.discount_hold = discount_hold;
        }

        public void setDiscount_name(String discount_name) {
            this.discount_name = discount_name;
        }

        public void setHou_area(String hou_area) {
            this.hou_area = hou_area;
        }

        public void setHou_no(String hou_no) {
            this.hou_no = hou_no;
        }

        public void setHou_price(String hou_price) {
            this.hou_price = hou_price;
        }

        public void setHou_total(String hou_total) {
            this.hou_total = hou_total;
        }

        public void setLoan(String loan) {
            this.loan = loan;
        }

        public void setMonthMoney(String monthMoney) {
            this.monthMoney = monthMoney;
        }

        public void setPaymentMoney(String paymentMoney) {
            this.paymentMoney = paymentMoney;
        }

        public void setYhMoney(String yhMoney) {
            this.yhMoney = yhMoney;
        }

        public void setZhprice(String zhprice) {
            this.zhprice = zhprice;
        }

        public void setRate(List<RateBean> rate) {
            this.rate = rate;
        }

        /**
         * Pairs a discount_name with a discount_rate, both as text; the same discount_name field
         * name also appears on DataBean, and the two are set independently.
         */
        public static class RateBean implements Serializable {

            private String discount_name;
            private String discount_rate;

            public String getDiscount_name() {
                return discount_name;
            }

            public String getDiscount_rate() {
                return discount_rate;
            }

            public void setDiscount_name(String discount_name) {
                this.discount_name = discount_name;
            }

            public void setDiscount_rate(String discount_rate) {
                this.discount_rate = discount_rate;
            }
        }
    }
}
