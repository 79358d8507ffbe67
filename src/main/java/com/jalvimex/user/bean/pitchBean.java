/*
 * Response envelope with a Serializable list of entries, each having Integer id and weigh plus
 * String name and pitch.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;
import java.util.List;

public class pitchBean implements Serializable {

    public String msg;
    public String time;
    public Integer code;
    public List<DataDTO> data;

    public static class DataDTO implements Serializable{

        public Integer id;
        public String name;
        public String pitch;
        public Integer weigh;
    }
}
