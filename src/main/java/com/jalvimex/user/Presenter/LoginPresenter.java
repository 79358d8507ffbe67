/*
 * Wraps the login-screen requests. Each public method builds a call on the shared Retrofit service
 * from GetDataFromServer, enqueues it, and reports back through the single BaseMessageView in
 * messageView. The caller's type string travels unchanged to MessageSuccess, so one view can route
 * many replies through one method. Calls are asynchronous, and with the callback executor set in
 * GetDataFromServer their callbacks run on the main thread. Replies can therefore arrive in any
 * order relative to the calls.
 */
package com.jalvimex.user.Presenter;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.RetrofitHttps.GetDataFromServer;
import com.jalvimex.user.base.BaseMessageView;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method sends one request and hands a non-null body to messageView, tagged with the caller's
 * type string. Login, register, reset and code requests that end without a body (an error status
 * or a network failure) hand on failed() instead. setMessageView must run before any response
 * arrives, otherwise the callback throws NullPointerException.
 */
public class LoginPresenter {
    /**
     * Read at the moment each callback fires, so replacing it while requests are in flight sends
     * their replies to the new view.
     */
    BaseMessageView messageView;

    /** A reply marked failed (code 0), as the server marks one, for a request that got no body. */
    static JSONObject failed() {
        // Builds a fresh object on each call, so a receiver that edits it cannot change later
        // failure replies.
        JSONObject body = new JSONObject();
        body.put("code", 0);
        body.put("msg", "网络请求失败，请稍后重试");
        return body;
    }

    public void setMessageView(BaseMessageView messageView) {
        this.messageView = messageView;
    }
    /**
     * Here token is sent as the "token" header, not used as a tag. The response is never passed on
     * to messageView.
     */
    public void getsaveRegID(Activity activity , String token , HashMap<String, Object> map){
        // getInstance also checks connectivity and may show a toast before the call is queued.
        GetDataFromServer.getInstance(activity).getService()
                .getsaveRegID(token,map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }
    /**
     * Quick login: posts map to the mobilelogin endpoint, not to login, which getloginpass uses.
     */
    public void getLogin(Activity activity , String type , HashMap<String, Object> map){
        GetDataFromServer.getInstance(activity).getService()
                .mobilelogin(map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Retrofit calls onResponse for any HTTP status, and body() is null for
                        // non-2xx statuses and for 204 or 205 replies, so all of those land here.
                        if (response.body() == null) {
                            messageView.MessageSuccess(type, failed());
                            return;
                        }
                        // Passes the server's reply on as is, whatever its code field says;
                        // deciding success is left to the view.
                        messageView.MessageSuccess(type, response.body());

                        // Logs the whole reply at error level, after it has been delivered.
                        Log.e("登录", "@@11=" + response.body());
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        // Reached on network errors, timeouts and body conversion failures. The
                        // view sees the same code-0 shape as a reply without a body.
                        messageView.MessageSuccess(type, failed());
                    }
                });
    }
    /**
     * Password login through the login endpoint, handled exactly as in getLogin.
     */
    public void getloginpass(Activity activity , String type , HashMap<String, Object> map){
        GetDataFromServer.getInstance(activity).getService()
                .login(map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.body() == null) {
                            messageView.MessageSuccess(type, failed());
                            return;
                        }
                        messageView.MessageSuccess(type, response.body());

                        Log.e("登录", "@@11=" + response.body());
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        messageView.MessageSuccess(type, failed());
                    }
                });
    }
    /**
     * Registration, with reply handling the same as in getLogin.
     */
    public void getregister(Activity activity , String type , HashMap<String, Object> map){
        GetDataFromServer.getInstance(activity).getService()
                .register(map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.body() == null) {
                            messageView.MessageSuccess(type, failed());
                            return;
                        }
                        messageView.MessageSuccess(type, response.body());

                        Log.e("登录", "@@11=" + response.body());
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        messageView.MessageSuccess(type, failed());
                    }
                });
    }
    /**
     * Password reset, with reply handling the same as in getLogin.
     */
    public void getresetpwd(Activity activity , String type , HashMap<String, Object> map){
        GetDataFromServer.getInstance(activity).getService()
                .resetpwd(map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.body() == null) {
                            messageView.MessageSuccess(type, failed());
                            return;
                        }
                        messageView.MessageSuccess(type, response.body());

                        Log.e("登录", "@@11=" + response.body());
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        messageView.MessageSuccess(type, failed());
                    }
                });
    }
    public void getCode(Activity activity , String type , HashMap<String, Object> map){
        // Writes type=1 into the caller's own map, replacing any type entry it held. That same map
        // object becomes the request body, so the caller sees the change. This key is unrelated to
        // the type parameter, which only tags the reply.
        map.put("type",1);
        GetDataFromServer.getInstance(activity).getService()
                .LoginCode(map)
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.body() == null) {
                            messageView.MessageSuccess(type, failed());
                            return;
                        }
                        messageView.MessageSuccess(type, response.body());

                        Log.e("登录", "@@11=" + response.body());
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        messageView.MessageSuccess(type, failed());
                    }
                });
    }
    /**
     * Fetches client config with no token and no body. A null body or a failure is dropped without
     * calling the view, so a caller waiting on this tag gets no reply in those cases.
     */
    public void getconfig(Activity activity , String type ){
        GetDataFromServer.getInstance(activity).getService()
                .getconfig()
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        if (response.body() == null) {
                            return;
                        }
                        messageView.MessageSuccess(type, response.body());

                        Log.e("登录", "@@11=" + response.body());
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                    }
                });
    }
}
