/*
 * Holds one job-list row as a public-field record that LitePal can store as a table row and that
 * Java serialization can carry, for example in an Intent extra. The class has no logic of its own
 * besides a debug toString. Integer and Double fields are boxed, so an absent value stays null.
 * The four coordinate fields are primitive doubles, so they read 0.0 until set.
 */
package com.jalvimex.user.LiteBean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * LitePalSupport supplies the save and delete calls, and this class adds only data.
 */
public class LookJobListBean extends LitePalSupport implements Serializable {
    public Integer id;
    public Integer ids;
    public Integer confirm_code;
    public Integer user_id;
    public String name;
    public Integer car_id;
    public Integer car_type_id;
    public Integer sku_id;
    public String pitch;
    public Integer num;
    public String mileage;
    public String type;
    public String type_num;
    /**
     * Prices here are kept as text (total_price, jc_price, type_price). Only service_amount is
     * numeric, so the text prices must be parsed before they can be combined with it.
     */
    public String total_price;
    public Double service_amount;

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
     * Primitive, unlike the String coordinates in MYcarVerListBean. A missing value therefore
     * reads as 0.0 rather than null and cannot be told apart from a real zero.
     */
    public double end_lng;
    public double end_lat;
    public String start_province;
    public String start_city;
    public String start_district;
    public String start_address;
    public double start_lng;
    public double start_lat;
    public String pay_type;
    public String pay_rate;
    public String contact_tel;
    public String contact_name;
    public String createtime;
    public String is_buy;
    public String is_del;
    public String is_on;
    public String is_off;
    public String car_type_name;
    public String sku_specs;
    public String car_name;

    @Override
    public String toString() {
        // Labels the dump ListDTO rather than the class name and leaves out ids, total_price and
        // is_buy. The double coordinates are printed inside quotes like the text fields, for
        // example end_lng='0.0' when unset.
        return "ListDTO{" +
                "id=" + id +
                ", confirm_code=" + confirm_code +
                ", user_id=" + user_id +
                ", name='" + name + '\'' +
                ", car_id=" + car_id +
                ", car_type_id=" + car_type_id +
                ", sku_id=" + sku_id +
                ", pitch='" + pitch + '\'' +
                ", num=" + num +
                ", mileage='" + mileage + '\'' +
                ", type='" + type + '\'' +
                ", type_num=" + type_num +
                ", weight='" + weight + '\'' +
                ", dzwtckg='" + dzwtckg + '\'' +
                ", dzgy='" + dzgy + '\'' +
                ", zy_type='" + zy_type + '\'' +
                ", jctime='" + jctime + '\'' +
                ", jc_price='" + jc_price + '\'' +
                ", type_price='" + type_price + '\'' +
                ", fybh='" + fybh + '\'' +
                ", ycyq='" + ycyq + '\'' +
                ", cdms='" + cdms + '\'' +
                ", remark='" + remark + '\'' +
                ", end_province='" + end_province + '\'' +
                ", end_city='" + end_city + '\'' +
                ", end_district='" + end_district + '\'' +
                ", end_address='" + end_address + '\'' +
                ", end_lng='" + end_lng + '\'' +
                ", end_lat='" + end_lat + '\'' +
                ", start_province='" + start_province + '\'' +
                ", start_city='" + start_city + '\'' +
                ", start_district='" + start_district + '\'' +
                ", start_address='" + start_address + '\'' +
                ", start_lng='" + start_lng + '\'' +
                ", start_lat='" + start_lat + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", pay_rate='" + pay_rate + '\'' +
                ", contact_tel='" + contact_tel + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", createtime='" + createtime + '\'' +
                ", updatetime=" + updatetime +
                ", is_del='" + is_del + '\'' +
                ", is_on='" + is_on + '\'' +
                ", is_off='" + is_off + '\'' +
                ", car_type_name='" + car_type_name + '\'' +
                ", sku_specs='" + sku_specs + '\'' +
                ", car_name='" + car_name + '\'' +
                ", service_amount=" + service_amount +
                '}';
    }
    /**
     * Declared after toString, which still reads it because field order does not matter to method
     * bodies. Unlike createtime, which is text, it is held as an Integer.
     */
    public Integer updatetime;


    /**
     * Explicit no-argument constructor, the form that LitePal queries and reflection-based JSON
     * mapping use to create instances.
     */
    public LookJobListBean() {
    }
}
