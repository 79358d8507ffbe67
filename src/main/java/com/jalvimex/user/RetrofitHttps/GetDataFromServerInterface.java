/*
 * Declares every HTTP endpoint the app calls, for Retrofit to implement in GetDataFromServer. Each
 * method's path is a constant from Urls, resolved against Urls.BASE_URL. Each method returns an
 * unstarted Call<JSONObject> that the caller enqueues or executes. POST bodies are the caller's
 * HashMap, which Gson writes as one JSON object, and every String header parameter is sent as the
 * token HTTP header. Annotation values must be compile-time constants; the Urls paths are static
 * final String literals, so they qualify.
 */
package com.jalvimex.user.RetrofitHttps;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface GetDataFromServerInterface {


    /**
     * 首页Banner
     */
    @GET(Urls.banner)
    public Call<JSONObject> getBanner();

    /**
     * 登录
     */
    @POST(Urls.login)
    public Call<JSONObject> login(@Body HashMap<String, Object> map);
    /**
     * 快捷登录
     */
    @POST(Urls.mobilelogin)
    public Call<JSONObject> mobilelogin(@Body HashMap<String, Object> map);

    /**
     * 注册
     */
    @POST(Urls.register)
    public Call<JSONObject> register(@Body HashMap<String, Object> map);
    /**
     * 修改密码
     */
    @POST(Urls.resetpwd)
    public Call<JSONObject> resetpwd(@Body HashMap<String, Object> map);

    /**
     * 验证码发送
     */
    @POST(Urls.LoginCode)
    Call<JSONObject> LoginCode(@Body HashMap<String, Object> map);
    /**
     * banner详情
     */

    @POST(Urls.bannerDetail)
    Call<JSONObject> bannerDetail(@Body HashMap<String, Object> map);

    /**
     * 接单列表
     */
    @POST(Urls.userTaskList)
    Call<JSONObject> getuserTaskList(@Header("token") String header, @Body HashMap<String, Object> map);

    /**
     * 任务详情
     */
    @POST(Urls.taskDetail)
    Call<JSONObject> gettaskDetail(@Header("token") String header, @Body HashMap<String, Object> map);

    /**
     * 接收拒绝
     */

    @POST(Urls.taskAct)
    Call<JSONObject> gettaskAct(@Header("token") String header, @Body HashMap<String, Object> map);

    /**
     * 个人信息
     */

    @POST(Urls.profile)
    Call<JSONObject> getprofile(@Header("token") String header, @Body HashMap<String, Object> map);


    /**
     * 保存RegID
     */

    @POST(Urls.saveRegID)
    Call<JSONObject> getsaveRegID(@Header("token") String header, @Body HashMap<String, Object> map);

    /**
     * 系统配置提交
     */
    @POST(Urls.system_info)
    Call<JSONObject> system_info(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 获取客户端配置
     */
    @GET(Urls.config)
    Call<JSONObject> getconfig();
    /**
     * 车辆类型
     */
    @POST(Urls.carTypeList)
    Call<JSONObject> getcarTypeList(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 车辆获取
     */
    @GET(Urls.carlist)
    Call<JSONObject> getcarlist(@Header("token") String token);
    /**
     * 获取吨位车长
     */
    @POST(Urls.carTon)
    Call<JSONObject> getcarTon(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 计量方式
     */
    @POST(Urls.skuList)
    Call<JSONObject> getskuList(@Header("token") String header, @Body HashMap<String, Object> map);

    /**
     * 挑选司机
     */
    @POST(Urls.pitchList)
    Call<JSONObject> getpitchList(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 装运类别
     */
    @POST(Urls.zyType)
    Call<JSONObject> getzyType(@Header("token") String header);
    /**
     * 确认码
     */
    @POST(Urls.confirmCode)
    Call<JSONObject> getconfirmCode(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 装运单列表
     */
    @POST(Urls.userZcOrderList)
    Call<JSONObject> getuserZcOrderList(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 订单详情
     */
    @POST(Urls.userZcOrderDetail)
    Call<JSONObject> getuserZcOrderDetail(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 开关规则
     */
    @POST(Urls.setTask)
    Call<JSONObject> setTask(@Header("token") String header, @Body HashMap<String, Object> map);

    /**
     * 获取消息数量
     */
    @POST(Urls.getMsgCount)
    Call<JSONObject> getgetMsgCount(@Header("token") String header);

    /**
     * 消息列表
     */
    @POST(Urls.msgList)
    Call<JSONObject> getmsgList(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 投诉与建议
     */
    @POST(Urls.feedback)
    Call<JSONObject> getfeedback(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 文件上传
     */
    @Multipart

    @POST(Urls.upload)
    Call<JSONObject> getupload(@Header("token") String header, @Part MultipartBody.Part file);

    /**
     * 支付信息
     */

    @POST(Urls.payConfig)
    Call<JSONObject> getpayConfig(@Header("token") String header);

    /**
     * 获取银行卡列表
     */
    @POST(Urls.bankList)
    Call<JSONObject> getbankList(@Header("token") String header);
    /**
     * 提现
     */

    @POST(Urls.withdraw)
    Call<JSONObject> getwithdraw(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 用户认证
     */

    @POST(Urls.userAuth)
    Call<JSONObject> getuserAuth(@Header("token") String header, @Body HashMap<String, Object> map);

    /**
     * 钱包
     */

    @POST(Urls.moneyLog)
    Call<JSONObject> getmoneyLog(@Header("token") String header, @Body HashMap<String, Object> map);



    /**
     * 查看消息
     */

    @POST(Urls.msg_look)
    Call<JSONObject> getmsgLook(@Header("token") String header, @Body HashMap<String, Object> map);




    /**
     * 账户信息
     */

    @POST(Urls.user_money)
    Call<JSONObject> getuser_money(@Header("token") String header);

    /**
     * 个人信息
     */

    @POST(Urls.userinfo)
    Call<JSONObject> getuserinfo(@Header("token") String header);



    /**
     * 月对合
     */

    @POST(Urls.month_list)
    Call<JSONObject> getmonth_list(@Header("token") String header, @Body HashMap<String, Object> map);

    /**
     * 对合单
     */

    @POST(Urls.dateheList)
    Call<JSONObject> dateheList(@Header("token") String header, @Body HashMap<String, Object> map);



    /**
     * 获取历史月对合
     */

    @POST(Urls.hesuan_list)
    Call<JSONObject> gethesuan_list(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 确认对合
     */

    @POST(Urls.applyHesuan)
    Call<JSONObject> getapplyHesuan(@Header("token") String header, @Body HashMap<String, Object> map);


    /**
     * 提出争议
     */

    @POST(Urls.refuse)
    Call<JSONObject> getrefuse(@Header("token") String header, @Body HashMap<String, Object> map);
    /**
     * 检查版本
     */

    @POST(Urls.appVersion)
    Call<JSONObject> getappVersion();

}
