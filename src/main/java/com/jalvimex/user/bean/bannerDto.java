/*
 * Banner item saved as a LitePal row.
 */
package com.jalvimex.user.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class bannerDto extends LitePalSupport implements Serializable {

    /**
     * Gson fills bid from JSON id, leaving id for LitePal.
     */
    @SerializedName("id")
    public Integer bid;
    public Integer  id;
    public String image;

}
