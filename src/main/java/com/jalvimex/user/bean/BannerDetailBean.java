/*
 * Parse target for a banner detail reply whose data holds a title and its content.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

public class BannerDetailBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public String title;
        public String content;
    }
}
