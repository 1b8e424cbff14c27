/*
 * Holds an envelope of code, flag and msg whose DataBean carries int counts, a removealRate string
 * and a two-level list of HousesBean records. Houses are grouped as a list of inner lists, so each
 * record is reached by an outer index and then an inner index. The classes only store values; no
 * count is derived from the houses list or checked against it.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

public class Xk100 {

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
         * controlCount, saleableCount and soldCount are set independently of houses, so they keep
         * whatever the setters gave and are not recomputed when the list changes.
         */
        private int controlCount;
        /**
         * Kept as text, so any numeric use needs parsing by the caller.
         */
        private String removealRate;
        private int saleableCount;
        private int soldCount;
        /**
         * Outer list of inner lists: houses.get(1).get(0) is the first record of the second group;
         * either level may be null or empty, and getHouses returns the stored list itself.
         */
        private List<List<HousesBean>> houses;

        public int getControlCount() {
            return controlCount;
        }

        public String getRemovealRate() {
            return removealRate;
        }

        public int getSaleableCount() {
            return saleableCount;
        }

        public int getSoldCount() {
            return soldCount;
        }

        public List<List<HousesBean>> getHouses() {
            return houses;
        }

        public void setControlCount(int controlCount) {
            this.controlCount = controlCount;
        }

        public void setRemovealRate(String removealRate) {
            this.removealRate = removealRate;
        }

        public void setSaleableCount(int saleableCount) {
            this.saleableCount = saleableCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
        }

        public void setHouses(List<List<HousesBean>> houses) {
            this.houses = houses;
        }

        /**
         * Compared with the HousesBean in Xk200, this one also carries is_deleted; the other
         * fields share names and types.
         */
        public static class HousesBean {

            /**
             * hou_area and hou_total are doubles while hou_price is an int, so a price with a
             * fractional part cannot be held here.
             */
            private double hou_area;
            private int hou_floor;
            private String hou_no;
            private int hou_price;
            private double hou_total;
            private int is_deleted;
            private int sid;
            /**
             * status, sid, hou_floor and is_deleted read 0 until set, so 0 also stands for an
             * unset value.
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

            public int getIs_deleted() {
                return is_deleted;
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

            public void setIs_deleted(int is_deleted) {
                this.is_deleted = is_deleted;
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
