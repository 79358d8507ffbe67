/*
 * Serializable wrapper whose data field holds a nested DataDTO that carries a list of
 * MyWalletListBean rows.
 */
package com.jalvimex.user.bean;

import com.jalvimex.user.LiteBean.MyWalletListBean;

import java.io.Serializable;
import java.util.List;

public class MyWalletBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public List<MyWalletListBean> list;
    }
}
