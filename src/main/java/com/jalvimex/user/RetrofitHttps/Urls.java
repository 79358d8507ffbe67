/*
 * Holds the server root and the relative path of each API endpoint as constants, read by the
 * Retrofit interface annotations and by GetDataFromServer when it builds Retrofit. No path has a
 * leading slash, so each one appends to BASE_URL rather than replacing its /api/ segment. Names do
 * not always match paths: carTon is index/tonList, LoginCode is sms/send, applyHesuan is
 * user/agree, userZcOrderList is home/zcOrderList and userAuth is user/user_auth.
 */
package com.jalvimex.user.RetrofitHttps;

/**
 * Only static constants. The path strings are compile-time constants, as annotation arguments
 * require, while the two base values are computed when the class loads.
 */
public class Urls {
    /**
     * Retrofit in GetDataFromServer is built on BASE_URL, not this one. The system property
     * jalvimex.server, when set, replaces the default server.
     */
    public static final String BASE_URL_ = System.getProperty("jalvimex.server", "https://app.example");
    public static final String BASE_URL = BASE_URL_ + "/api/";

    /**
     * Banner
     */
    public static final String banner ="home/banner";


    /**
     * 登录
     */
    public static final String login ="user/login";
    /**
     * 手机快捷登录
     */
    public static final String mobilelogin ="user/mobilelogin";
    /**
     * 注册
     */
    public static final String register ="user/register";
    /**
     * 确定修改密码
     */
    public static final String resetpwd ="user/resetpwd";

    /**
     * 登录验证码
     */
    public static final String LoginCode ="sms/send";

    /**
     * banner详情
     */
    public static final String bannerDetail ="home/banner_detail";

    /**
     * 接单列表
     */
    public static final String userTaskList ="home/userTaskList";
    /**
     * 任务详情
     */
    public static final String taskDetail ="home/taskDetail";
    /**
     * 接受拒绝
     */
    public static final String taskAct ="home/taskAct";
    /**
     * 个人信息
     */
    public static final String profile ="user/profile";


    /**
     * 保存RegID
     */
    public static final String saveRegID ="user/saveRegID";

    /**
     * 系统配置
     */
    public static final String system_info ="index/system_info";
    /**
     * 客户端配置
     */
    public static final String config ="index/client_app_config";
    /**
     * 车辆类型
     */
    public static final String carTypeList ="index/carTypeList";
    /**
     * 车辆列表
     */
    public static final String carlist ="index/carlist";

    /**
     * 车长吨位
     */
    public static final String carTon ="index/tonList";
    /**
     * 计量方式
     */
    public static final String skuList ="index/skuList";
    /**
     * 挑选司机
     */
    public static final String pitchList ="index/pitchList";
    /**
     * 装运类别
     */
    public static final String zyType ="index/zyType";
    /**
     * 确认码
     */
    public static final String confirmCode ="home/confirmCode";
    /**
     * 装运单列表
     */
    public static final String userZcOrderList ="home/zcOrderList";
    /**
     * 装运单详情
     */
    public static final String userZcOrderDetail ="home/zcOrderDetail";
    /**
     * 开关规则
     */
    public static final String setTask ="home/setTask";
    /**
     * 消息数量
     */
    public static final String getMsgCount ="index/getMsgCount";
    /**
     * 消息列表
     */
    public static final String msgList ="index/msgList";
    /**
     * 投诉与建议
     */
    public static final String feedback ="user/feedback";

    /**
     * 文件上传
     */
    public static final String upload ="common/upload";
    /**
     * 支付配置
     */
    public static final String payConfig ="index/payConfig";
    /**
     * 银行卡列表
     */
    public static final String bankList ="user/bankList";
    /**
     * 提现
     */
    public static final String withdraw ="user/withdraw";
    /**
     * 用户认证
     */
    public static final String userAuth ="user/user_auth";
    /**
     *
     * 钱包
     */
    public static final String moneyLog ="user/moneyLog";

    /**
     * 消息
     */
    public static final String msg_look ="index/msg_look";
    /**
     *
     *账户信息
     */
    public static final String user_money ="user/user_money";

    /**
     *
     *个人信息
     */
    public static final String userinfo ="user/userinfo";

    /**
     *
     *月对合
     */
    public static final String month_list ="user/month_list";
    /**
     *
     *对合单
     */
    public static final String dateheList ="user/datehe_list";

    /**
     *
     *历史月对合
     */
    public static final String hesuan_list ="user/hesuan_list";

    /**
     *
     *提出争议
     */
    public static final String refuse ="user/refuse";
    /**
     *
     *确认对合
     */
    public static final String applyHesuan ="user/agree";

    /**
     *
     *检查版本
     */
    public static final String appVersion ="index/appVersion";
}
