package com.jalvimex.user.bean;

import java.io.Serializable;

/**
 * The point picked in MapActivity, with its address and contact.
 */
public class Mapbean implements Serializable {

    public String end_province;
    public String end_city;
    public String end_district;
    public String end_address;
    public String contact_name;
    public String contact_tel;
    public double end_lng;
    public double end_lat;
}
