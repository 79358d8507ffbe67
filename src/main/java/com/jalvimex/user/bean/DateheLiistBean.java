/*
 * Parse target for a list reply: data.list holds rows, and each row has a sequence number, a name
 * and a list of children entries.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;
import java.util.List;

public class DateheLiistBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public List<ListDTO> list;

        public static class ListDTO implements Serializable {

            /**
             * Integer, so it stays null when the reply omits it.
             */
            public Integer xuhao;
            public String name;
            public List<ChildrenDTO> children;

            /**
             * type 0 whole day, 1 morning, else afternoon; status "0".."3" must be present; boo is
             * the client-side check flag.
             */
            public static class ChildrenDTO implements Serializable {

                /**
                 * The Integer id stays null when it is absent, while the int fields type and state
                 * default to 0.
                 */
                public Integer id;
                public int type;
                public String status;
                public int state;
                public boolean boo;
            }
        }
    }
}
