/*
 * Parse target for a month list reply: each row gives a month, finished and total counts, and its
 * start and end dates.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;
import java.util.List;

public class MonthListBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public List<ListDTO> list;

        public static class ListDTO implements Serializable {

            public String month;
            /**
             * Integer counts stay null when absent, so unboxing them needs a check.
             */
            public Integer finished;
            public Integer total;
            public String start_date;
            public String end_date;
        }
    }
}
