/*
 * Holds one type's day-by-day case counts for the current month as a list of (case_day, case_num)
 * rows.
 */
package com.cyrivia.ronglian.datedata.entity;

import java.util.List;

/**
 * The daily case counts of one type for the current month.
 */
public class Month {

    private String code;
    private boolean flag;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The day stays as the server's text; a missing case_num reads 0.
         */
        private String case_day;
        private int case_num;

        public String getCase_day() {
            return case_day;
        }

        public int getCase_num() {
            return case_num;
        }
    }
}
