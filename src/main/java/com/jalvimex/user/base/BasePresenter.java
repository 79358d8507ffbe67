/*
 * Turns each public call into one Retrofit request and hands it to send, which enqueues it. send
 * passes a non-null body to messageView together with the caller's type string, so one view can
 * tell its replies apart. Error responses and failures produce no callback. token() reads the
 * first stored user on every call. getBanner and getbannerDetail take their activity as an
 * argument and send no token, but they still reply through the stored messageView.
 */
package com.jalvimex.user.base;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.RetrofitHttps.GetDataFromServer;
import com.jalvimex.user.RetrofitHttps.GetDataFromServerInterface;
import com.jalvimex.user.bean.UserInfor;

import java.util.HashMap;

import okhttp3.MultipartBody;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works like LoginPresenter: each method sends one request and hands a non-null body to
 * messageView under the caller's type string. Requests that need it carry the stored user's token,
 * so a user must be logged in. setMessageView must run first.
 */
public class BasePresenter {
    /**
     * The context used to build the service; set only by setMessageView.
     */
    Activity activity;
    /**
     * Receives every reply; send calls it without a null check, so it must be set before any reply
     * arrives.
     */
    BaseMessageView messageView;

    public void setMessageView(Activity activity, BaseMessageView messageView) {
        this.activity = activity;
        this.messageView = messageView;
    }

    /**
     * Reads the stored user on each call, so a newly saved token is used at once; an empty table
     * makes get(0) throw.
     */
    static String token() {
        return LitePal.findAll(UserInfor.class).get(0).token;
    }

    /**
     * Static, so that subclasses and the banner methods can build the service from any context.
     */
    static GetDataFromServerInterface service(Context context) {
        return GetDataFromServer.getInstance(context).getService();
    }

    GetDataFromServerInterface service() {
        return service(activity);
    }

    /**
     * A null body (non-2xx) and a failure are dropped without a callback, unlike LoginPresenter's
     * sign-in requests.
     */
    void send(String type, Call<JSONObject> call) {
        // enqueue returns at once, so callers must not expect state set by the reply straight
        // after the call.
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() == null) {
                    return;
                }
                // Retrofit on Android delivers this callback on the main thread, so the view may
                // touch its widgets here.
                messageView.MessageSuccess(type, response.body());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

    public void getBanner(Activity activity, String type) {
        // Sent without a token.
        send(type, service(activity).getBanner());
    }

    public void getbannerDetail(Activity activity, String type, HashMap<String, Object> map) {
        send(type, service(activity).bannerDetail(map));
    }

    public void getappVersion(String type) {
        // Sent without a token.
        send(type, service().getappVersion());
    }

    public void getzyType(String type) {
        send(type, service().getzyType(token()));
    }

    public void getcarlist(String type) {
        send(type, service().getcarlist(token()));
    }

    public void getgetMsgCount(String type) {
        send(type, service().getgetMsgCount(token()));
    }

    public void getuserinfo(String type) {
        send(type, service().getuserinfo(token()));
    }

    public void getuser_money(String type) {
        send(type, service().getuser_money(token()));
    }

    public void getbankList(String type) {
        send(type, service().getbankList(token()));
    }

    public void getupload(String type, MultipartBody.Part file) {
        send(type, service().getupload(token(), file));
    }

    public void getfeedback(String type, HashMap<String, Object> map) {
        send(type, service().getfeedback(token(), map));
    }

    public void gettaskDetail(String type, HashMap<String, Object> map) {
        send(type, service().gettaskDetail(token(), map));
    }

    public void getuserTaskList(String type, HashMap<String, Object> map) {
        send(type, service().getuserTaskList(token(), map));
    }

    public void setTask(String type, HashMap<String, Object> map) {
        send(type, service().setTask(token(), map));
    }

    public void getmsgList(String type, HashMap<String, Object> map) {
        send(type, service().getmsgList(token(), map));
    }

    /**
     * Marks a message read; no caller handles the reply.
     */
    public void getmsgLook(HashMap<String, Object> map) {
        send("msgLook", service().getmsgLook(token(), map));
    }

    public void getsystem_info(String type, HashMap<String, Object> map) {
        send(type, service().system_info(token(), map));
    }

    /**
     * Raw map: callers pass both String and Object values.
     */
    public void getconfirmCode(String type, HashMap map) {
        send(type, service().getconfirmCode(token(), map));
    }

    public void getuserZcOrderList(String type, HashMap<String, Object> map) {
        send(type, service().getuserZcOrderList(token(), map));
    }

    public void userZcOrderDetail(String type, HashMap<String, Object> map) {
        send(type, service().getuserZcOrderDetail(token(), map));
    }

    /**
     * Raw map: the caller's values are Strings.
     */
    public void getmoneyLog(String type, HashMap map) {
        send(type, service().getmoneyLog(token(), map));
    }

    public void getmonth_list(String type, HashMap<String, Object> map) {
        send(type, service().getmonth_list(token(), map));
    }

    public void dateheList(String type, HashMap<String, Object> map) {
        send(type, service().dateheList(token(), map));
    }

    public void gethesuan_list(String type, HashMap<String, Object> map) {
        send(type, service().gethesuan_list(token(), map));
    }

    public void getapplyHesuan(String type, HashMap<String, Object> map) {
        send(type, service().getapplyHesuan(token(), map));
    }

    public void getrefuse(String type, HashMap<String, Object> map) {
        send(type, service().getrefuse(token(), map));
    }

    public void getprofile(String type, HashMap<String, Object> map) {
        send(type, service().getprofile(token(), map));
    }

    public void getuserAuth(String type, HashMap<String, Object> map) {
        send(type, service().getuserAuth(token(), map));
    }

    public void getwithdraw(String type, HashMap<String, Object> map) {
        send(type, service().getwithdraw(token(), map));
    }
}
