/*
 * Response envelope with a list of options, each Serializable and printable.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;
import java.util.List;

public class payConfigBean implements Serializable {

    public String msg;
    public String time;
    public Integer code;
    public List<DataDTO> data;
    /**
     * Starts at -1, which is not a valid list index.
     */
    public int point = -1;
    public static class DataDTO implements Serializable {

        @Override
        public String toString() {
            return "DataDTO{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", is_rate='" + is_rate + '\'' +
                    ", weigh='" + weigh + '\'' +
                    '}';
        }

        public Integer id;
        public String name;
        public String is_rate;
        public String weigh;
        /**
         * Defaults to an empty string rather than null; toString leaves it out.
         */
        public String num = "";
    }
}
