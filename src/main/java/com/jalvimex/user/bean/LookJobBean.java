/*
 * Parse target whose data.list holds LookJobListBean rows from the LiteBean package.
 */
package com.jalvimex.user.bean;

import com.jalvimex.user.LiteBean.LookJobListBean;

import java.io.Serializable;
import java.util.List;

public class LookJobBean implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable {

        public List<LookJobListBean> list;
    }
}
