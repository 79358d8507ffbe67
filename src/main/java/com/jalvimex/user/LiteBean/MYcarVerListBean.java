/*
 * Holds one vehicle-related order row for LitePal storage and Java serialization, as public fields
 * with no methods. It repeats most of the job-list fields but keeps coordinates and service_amount
 * as text. It adds order, user-profile and car details such as order_no, pay_price, nickname,
 * avatar, specs and coop_status.
 */
package com.jalvimex.user.LiteBean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class MYcarVerListBean extends LitePalSupport implements Serializable {

    public Integer id;
    public Integer car_type_id;
    public Integer ids;

    public Integer order_id;
    public String order_no;
    public String pay_price;

    public String name;
    public Integer sku_id;
    public String pitch;
    public Integer num;
    public String mileage;
    public String type;
    public String type_num;
    public String weight;
    public String dzwtckg;
    public String dzgy;
    public String zy_type;
    public String jctime;
    public String jc_price;
    public String type_price;
    public String fybh;
    public String ycyq;
    public String cdms;
    public String remark;
    public String end_province;
    public String end_city;
    public String end_district;
    public String end_address;
    /**
     * Coordinates are Strings here, so readers must parse them, and a missing one is null rather
     * than 0.0.
     */
    public String end_lng;
    public String end_lat;
    public String start_province;
    public String start_city;
    public String start_district;
    public String start_address;
    public String start_lng;
    public String start_lat;
    public String pay_type;
    public String pay_rate;
    public String contact_tel;
    public String contact_name;
    public String createtime;
    public String is_buy;
    public String is_del;
    public String is_on;
    public String is_off;
    /**
     * Text here, while LookJobListBean holds it as a Double.
     */
    public String service_amount;

    public String nickname;
    public String avatar;

    public Integer car_id;
    public String car_name;
    public String specs;
    public String coop_status;
    public String car_type_name;

    public String mobile;

    public Integer user_id;
    public Integer updatetime;

}
