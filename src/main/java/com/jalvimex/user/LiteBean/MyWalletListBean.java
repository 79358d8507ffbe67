/*
 * Holds one wallet log entry (type, money, description, time, memo) as a LitePal-storable,
 * serializable record.
 */
package com.jalvimex.user.LiteBean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class MyWalletListBean extends LitePalSupport implements Serializable {

    public Integer id;
    public String type;
    public String money;

    public String typeDesc;

    public String createtime;
    public String memo;
}
