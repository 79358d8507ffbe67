/*
 * Parse target for the app version reply: data holds the client version, its description and the
 * Android download links.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

public class AppVersionBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public String client_app_version;
        public String client_app_desc;
        public String client_android_link;
        public String driver_android_link;
    }
}
