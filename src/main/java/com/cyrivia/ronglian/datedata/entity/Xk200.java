/*
 * Holds an envelope of code, flag and msg whose DataBean carries controlCount, soldCount and a
 * flat list of HousesBean records. The classes only store values through accessors, and the two
 * counts are not derived from the houses list.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

public class Xk200 {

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

        /**
         * The counts are doubles here, unlike the int counts in Xk100, so moving them into int
         * code needs an explicit cast that truncates, e.g. 12.0 becomes 12 and 12.7 also becomes
         * 12.
         */
        private double controlCount;
        private double soldCount;
        /**
         * A single flat list, so houses.get(3) is the fourth record directly; it is null until
         * setHouses and returned by reference.
         */
        private List<HousesBean> houses;

        public double getControlCount() {
            return controlCount;
        }

        public double getSoldCount() {
            return soldCount;
        }

        public List<HousesBean> getHouses() {
            return houses;
        }

        public void setControlCount(double controlCount) {
            this.controlCount = controlCount;
        }

        public void setSoldCount(double soldCount) {
            this.soldCount = soldCount;
        }

        public void setHouses(List<HousesBean> houses) {
            this.houses = houses;
        }

        /**
         * Same fields as the HousesBean in Xk100 except is_deleted, which is absent here.
         */
        public static class HousesBean {

            private double hou_area;
            private int hou_floor;
            private String hou_no;
            /**
             * Price is an int while area and total are doubles, so mixing them in arithmetic
             * promotes the result to double.
             */
            private int hou_price;
            private double hou_total;
            private int sid;
            /**
             * Reads 0 until set, the same as an explicit 0 status.
             */
            private int status;

            public double getHou_area() {
                return hou_area;
            }

            public int getHou_floor() {
                return hou_floor;
            }

            public String getHou_no() {
                return hou_no;
            }

            public int getHou_price() {
                return hou_price;
            }

            public double getHou_total() {
                return hou_total;
            }

            public int getSid() {
                return sid;
            }

            public int getStatus() {
                return status;
            }

            public void setHou_area(double hou_area) {
                this.hou_area = hou_area;
            }

            public void setHou_floor(int hou_floor) {
                this.hou_floor = hou_floor;
            }

            public void setHou_no(String hou_no) {
                this.hou_no = hou_no;
            }

            public void setHou_price(int hou_price) {
                this.hou_price = hou_price;
            }

            public void setHou_total(double hou_total) {
                this.hou_total = hou_total;
            }

            public void setSid(int sid) {
                this.sid = sid;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
