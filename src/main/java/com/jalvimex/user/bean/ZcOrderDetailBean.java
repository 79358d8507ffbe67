/*
 * Models a response envelope (msg, time, code) whose data is one order record with nested user and
 * task objects. Every level implements Serializable, so the whole tree can be put into an Intent
 * or Bundle. Types follow the JSON as sent: several numeric-looking values such as prices,
 * coordinates and times are Strings, while ids and updatetime are Integer, so any arithmetic needs
 * parsing first.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

public class ZcOrderDetailBean implements Serializable {

    public String msg;
    public String time;
    public DataDTO data;
    public Integer code;

    /**
     * The order itself; user_info and zc_task are nested objects and stay null when the response
     * omits them.
     */
    public static class DataDTO  implements Serializable{

        public Integer id;
        public Integer user_id;
        public Integer zc_task_id;
        public Integer fb_user_id;
        public String order_no;
        public String pay_price;
        public String status;
        public String pay_type;
        public String paytime;
        public String createtime;
        public Integer updatetime;
        public String expire_time;
        public String is_del;
        public String is_plat;
        public String coop_status;
        public String coop_end_time;
        public String coop_fail_time;
        public String is_overtime;
        public Integer confirm_code;
        public UserInfoDTO user_info;
        public ZcTaskDTO zc_task;

        public static class UserInfoDTO  implements Serializable{

            public Integer id;
            public String url;
            public String mobile;
            public String nickname;
        }

        /**
         * Task record attached to the order; the start_* and end_* fields describe two places,
         * each with province, city, district, address and lat/lng, all kept as strings.
         */
        public static class ZcTaskDTO  implements Serializable{

            public Integer id;
            public Integer car_id;
            public String car_name;
            public Integer car_type_id;
            public String car_type_name;
            public String cdms;
            public String contact_name;
            public String contact_tel;
            public String createtime;
            public String dzgy;
            public String dzwtckg;
            public String end_address;
            public String end_city;
            public String end_district;
            public String end_lat;
            public String end_lng;
            public String end_province;
            public String fybh;
            public String is_buy;
            public String is_del;
            public String is_off;
            public String is_on;
            public String jc_price;
            public String jctime;
            public String mileage;
            public String name;
            public Integer num;
            public String pay_rate;
            public String pay_type;
            public String pitch;
            public String remark;
            public String service_amount;
            public Integer sku_id;
            public String specs;
            public String start_address;
            public String start_city;
            public String start_district;
            public String start_lat;
            public String start_lng;
            public String start_province;
            public String total_price;
            public String type;
            public String type_num;
            public String type_price;
            public Integer updatetime;
            public Integer user_id;
            public String weight;
            public String ycyq;
            public String zy_type;
        }
    }
}
