/*
 * Parse target for a message detail reply whose data holds only the content string.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

public class MsgDetailBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public String content;
    }
}
