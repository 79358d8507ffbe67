package com.jalvimex.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * setData stays a plain setter: fastjson calls it while parsing.
 */
public class CarListBean implements Serializable {

    public List<DataCardDTO> data;

    public void setData(List<DataCardDTO> data) {
        this.data = data;
    }
}
