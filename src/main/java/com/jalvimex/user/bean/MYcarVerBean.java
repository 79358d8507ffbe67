/*
 * Parse target whose data.list holds MYcarVerListBean rows from the LiteBean package.
 */
package com.jalvimex.user.bean;

import com.jalvimex.user.LiteBean.MYcarVerListBean;

import java.io.Serializable;
import java.util.List;

public class MYcarVerBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public List<MYcarVerListBean> list;
    }
}
