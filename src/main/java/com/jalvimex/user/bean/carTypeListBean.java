/*
 * Response envelope carrying a list of entries, each holding id, name, car_id, weigh and Integer
 * timestamps; both levels are Serializable.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;
import java.util.List;

public class carTypeListBean implements Serializable {

    public String msg;
    public String time;
    public Integer code;
    public List<DataDTO> data;

    public static class DataDTO implements Serializable{

        public Integer id;
        public String name;
        public Integer car_id;
        public Integer weigh;
        public Integer createtime;
        public Integer updatetime;
    }
}
