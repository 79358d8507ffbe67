/*
 * A LitePal-stored pair of int id and name; toString prints both, and id doubles as LitePal's row
 * key.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class zyTypeBean extends LitePalSupport implements Serializable {

    public int id;
    public String name;

    @Override
    public String toString() {
        return "zyTypeBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
