/*
 * Parse target for a list reply whose data.list rows carry an id, a sequence number, a date and a
 * status, plus a local boolean.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;
import java.util.List;

public class HesuanListBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public List<ListDTO> list;

        /**
         * status "0".."3" must be present; boo is the client-side check flag.
         */
        public static class ListDTO implements Serializable {

            public Integer id;
            public Integer xuhao;
            public String date;
            public String status;
            /**
             * state is an int and defaults to 0 when the reply omits it, while id and xuhao stay
             * null.
             */
            public int state;
            public boolean boo;
        }
    }
}
