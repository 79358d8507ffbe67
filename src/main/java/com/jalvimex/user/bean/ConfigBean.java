/*
 * Configuration strings stored through LitePal: LitePalSupport gives the class save and query
 * methods, and Serializable lets it travel in an intent.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ConfigBean extends LitePalSupport implements Serializable {

    public String client_ysxy;
    public String client_yhxy;
    public String client_aboutus;
    public String client_yhsz;
    public String pt_mobile;
    public String client_nav_desc;
    public String client_nav_logo;
    public String zc_tips;
}
