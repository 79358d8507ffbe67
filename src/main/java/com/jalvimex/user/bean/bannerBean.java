/*
 * Banner list response that also stores each banner locally when its data is set.
 */
package com.jalvimex.user.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePal;

public class bannerBean implements Serializable {

    public String msg;
    public String time;
    public List<bannerDto> data;
    public Integer code;

    public List<bannerDto> getData() {
        return data;
    }

    /**
     * Empties the bannerDto table, then saves each item, so stored rows mirror the latest list;
     * null data throws in the loop.
     */
    public void setData(List<bannerDto> data) {
        LitePal.deleteAll(bannerDto.class);
        for (bannerDto dto:data
             ) {
            dto.save();
        }
        this.data = data;
    }
}
