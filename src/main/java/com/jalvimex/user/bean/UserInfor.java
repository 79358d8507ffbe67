/*
 * Holds a user's profile and session values as a LitePal model that can also be passed around as
 * Serializable. CenterFragment reads the first stored row to fill its header. Fastjson fills a
 * fresh instance from the "info" response, and update(1) copies it into the stored row. Logout
 * deletes every row. Integer fields are boxed, so a JSON key that is absent stays null rather than
 * 0.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class UserInfor extends LitePalSupport implements Serializable{
    /**
     * LitePal uses this id field as the row key; update(1) in CenterFragment targets the row where
     * it equals 1.
     */
    public long id;
    public String ids;
    public String username;
    public String nickname;
    public String mobile;
    public String avatar;
    public Integer score;
    public String type;
    public String token;
    public Integer  user_id;
    public Integer createtime;
    public Integer expiretime;
    public Integer expires_in;
    public String auth_type;
    public String avatar_url;
    public String encry_mobile;
    public String fr_mobile;
    public String id_card;
    public String is_auth;
    public String license_img;
    public String license_img_url;
    public String truename;
    public String url;
    public String user_money;

    @Override
    public String toString() {
        // Prints ids under the label id; the long id key is not included.
        return "UserInfor{" +
                "id=" + ids +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", score=" + score +
                ", type='" + type + '\'' +
                ", token='" + token + '\'' +
                ", user_id=" + user_id +
                ", createtime=" + createtime +
                ", expiretime=" + expiretime +
                ", expires_in=" + expires_in +
                ", auth_type='" + auth_type + '\'' +
                ", avatar_url='" + avatar_url + '\'' +
                ", encry_mobile='" + encry_mobile + '\'' +
                ", fr_mobile='" + fr_mobile + '\'' +
                ", id_card='" + id_card + '\'' +
                ", is_auth='" + is_auth + '\'' +
                ", license_img='" + license_img + '\'' +
                ", license_img_url='" + license_img_url + '\'' +
                ", truename='" + truename + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
