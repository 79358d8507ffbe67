/*
 * Parse target for one order's detail: data holds the order fields, almost all of them as strings
 * in the form the reply gives them.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

public class LookDetailBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public Integer id;
        public String createtime;
        public String car_name;
        public String car_type_name;
        public String sku_specs;
        public String pitch;
        /**
         * id and num are the only fields that are not String; both are null when absent, so
         * unboxing them would throw.
         */
        public Integer num;
        public String type;
        public String type_num;
        public String mileage;
        public String name;
        public String zy_type;
        public String weight;
        public String dzwtckg;
        public String dzgy;
        public String fybh;
        public String pay_type;
        public String pay_rate;
        public String jctime;
        public String type_price;
        public String jc_price;
        public String total_price;
        public String ycyq;
        public String cdms;
        public String remark;
        public String start_address;
        public String end_address;
        public String contact_tel;
        public String contact_name;
    }
}
