package com.jalvimex.user.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal replaces id with its own row id on save, so the server id is kept in cardid.
 */
public class DataCardDTO extends LitePalSupport implements Serializable {

    public Integer id;
    public int cardid;
    public String name;
    public String image;
}
