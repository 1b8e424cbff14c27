/*
 * Holds an envelope of code, flag and msg plus a list of DataBean records, each with three int
 * fields and two String fields for one type entry. The classes only store values through their
 * accessors and perform no checks.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

public class Type {

    private String code;
    private boolean flag;
    private String msg;
    /**
     * Null until setData is called; an empty list and an unset list are different states for any
     * caller that iterates it.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the nested classes in Result, neither Type nor this class implements Serializable.
     */
    public static class DataBean {

        private int co_id;
        /**
         * An int, so an unset value reads 0, the same as an explicit 0.
         */
        private int is_deleted;
        private int sid;
        private String type_img;
        private String type_name;

        public int getCo_id() {
            return co_id;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public int getSid() {
            return sid;
        }

        public String getType_img() {
            return type_img;
        }

        public String getType_name() {
            return type_name;
        }

        public void setCo_id(int co_id) {
            this.co_id = co_id;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
