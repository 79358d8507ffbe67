package com.jalvimex.user.base;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives each reply body, tagged with the type string the caller gave the presenter.
 */
public interface BaseMessageView {
    void MessageSuccess(String type, JSONObject body);
}
