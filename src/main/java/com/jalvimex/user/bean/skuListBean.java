/*
 * Response envelope whose data is a list of entries holding id, type_id, weigh and a specs string,
 * all Serializable.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;
import java.util.List;

public class skuListBean implements Serializable {

    public String msg;
    public String time;
    public Integer code;
    public List<DataDTO> data;

    public static class DataDTO  implements Serializable{

        public Integer id;
        public Integer type_id;
        public Integer weigh;
        public String specs;
    }
}
