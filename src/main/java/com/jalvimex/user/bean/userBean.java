/*
 * Response envelope whose data wraps a single UserInfor under the userinfo key.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

public class userBean implements Serializable {

    public String msg;
    public String time;
    public DataDTO data;
    public Integer code;

    public static class DataDTO implements Serializable {

        public UserInfor userinfo;
    }


}
