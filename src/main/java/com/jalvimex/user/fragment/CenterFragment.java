/*
 * Shows the stored user's profile page. It fills avatar, nickname, phone and verification state
 * from the first locally stored UserInfor row, then refreshes them from the server each time the
 * fragment starts. A BasePresenter created in onViewCreated sends requests tagged "info" and
 * "appVersion"; answers come back through MessageSuccess, which dispatches on that tag. Menu rows
 * open other activities. The about, rules, privacy and agreement rows and the support dialog read
 * their text from the first cached ConfigBean. Logout and account cancellation delete stored
 * UserInfor rows, finish activities and open login.
 */
package com.jalvimex.user.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppUpdateInfoListener;
import com.cretin.www.cretinautoupdatelibrary.interfaces.MD5CheckListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.hb.dialog.myDialog.MyAlertDialog;
import com.jalvimex.user.MyAppliction;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.BigDecimalUtils;
import com.jalvimex.user.Utils.ButtomDialog;
import com.jalvimex.user.Utils.MyDialog;
import com.jalvimex.user.Utils.PhotoUri.AppUtils;
import com.jalvimex.user.activity.ChangePasswordActivity;
import com.jalvimex.user.activity.FeedbackActivity;
import com.jalvimex.user.activity.LoginActivity;
import com.jalvimex.user.activity.LookingJobActivity;
import com.jalvimex.user.activity.MyCarVerificationActivity;
import com.jalvimex.user.activity.MyWalletActivity;
import com.jalvimex.user.activity.PersonalDataActivity;
import com.jalvimex.user.activity.SettingActivity;
import com.jalvimex.user.activity.WebActivity;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.AppVersionBean;
import com.jalvimex.user.bean.ConfigBean;
import com.jalvimex.user.bean.UserInfor;

import java.util.List;

import org.litepal.LitePal;

/**
 * Implements BaseMessageView so the presenter can deliver each JSON response to MessageSuccess
 * together with the tag it was requested under.
 */
public class CenterFragment extends Fragment implements BaseMessageView {

    /**
     * Created in onViewCreated; onStart depends on it, which works because the fragment lifecycle
     * calls onViewCreated before onStart.
     */
    BasePresenter basePresenter;
    ImageView ivAvar;
    /**
     * Settings row whose right-hand text and colour show verification state; it is set from the
     * cached user and again from each "info" response.
     */
    SuperTextView my_data;
    TextView tvPhone;
    TextView tvNickname;
    /**
     * Holds the cached row read in onViewCreated; MessageSuccess parses into a local of the same
     * name, so this field is not refreshed.
     */
    UserInfor user;
    /**
     * The public no-argument constructor lets the system recreate the fragment, for example after
     * a configuration change.
     */
    public CenterFragment(){}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_center, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        basePresenter = new BasePresenter();
        // Passes the hosting activity and this fragment, the BaseMessageView whose MessageSuccess
        // receives the tagged responses.
        basePresenter.setMessageView(getActivity(),this);
        my_data = view.findViewById(R.id.my_data);
        ivAvar = view.findViewById(R.id.iv_avar);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvNickname = view.findViewById(R.id.tv_nickname);
        //跳转我的资料
        view.findViewById(R.id.iv_avar).setOnClickListener(v -> {
            // The avatar and the my_data row both open PersonalDataActivity; only the statu extra
            // differs, 0 here and 1 there.
            startActivity(new Intent(getActivity(), PersonalDataActivity.class).putExtra("statu",0));
        });
        //跳转设置
        view.findViewById(R.id.iv_set).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
        //跳转我的资料
        view.findViewById(R.id.my_data).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PersonalDataActivity.class).putExtra("statu",1));
        });
        //跳转看工作
        view.findViewById(R.id.my_device).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), LookingJobActivity.class));
        });

        //跳转意见反馈
        view.findViewById(R.id.my_feed).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        });
        //修改密码
        view.findViewById(R.id.st_pass).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
        });
        //我的核销
        view.findViewById(R.id.my_hexiaos).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyCarVerificationActivity.class));
        });
        //版本更新
        view.findViewById(R.id.st_updata).setOnClickListener(v -> {
            // Only sends the request; whether to update is decided when the "appVersion" response
            // reaches MessageSuccess.
            basePresenter.getappVersion("appVersion");
        });
        //平台客服
        view.findViewById(R.id.my_service).setOnClickListener(v -> {
            kefuButton();
        });
        //关于我们
        view.findViewById(R.id.staboutus).setOnClickListener(v -> {
            // Reads the cached ConfigBean rows on each tap; with none saved the tap does nothing,
            // otherwise only the first row is used.
            List<ConfigBean> beans = LitePal.findAll(ConfigBean.class);
            if (beans.isEmpty()) return;
            // WebActivity receives a title and the matching ConfigBean text; the privacy and
            // agreement rows below repeat this with client_ysxy and client_yhxy.
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title","关于我们").putExtra("content",beans.get(0).client_aboutus));
        });
        //用户守则
        view.findViewById(R.id.my_shouze).setOnClickListener(v -> {
            List<ConfigBean> beans = LitePal.findAll(ConfigBean.class);
            if (beans.isEmpty()) return;
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title","用户守则").putExtra("content",beans.get(0).client_yhsz));
        });
        //跳转钱包
        view.findViewById(R.id.my_wallet).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyWalletActivity.class));
        });
        //隐私协议
        view.findViewById(R.id.yinsi).setOnClickListener(v -> {
            List<ConfigBean> beans = LitePal.findAll(ConfigBean.class);
            if (beans.isEmpty()) return;
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title","隐私政策").putExtra("content",beans.get(0).client_ysxy));
        });
        //用户协议
        view.findViewById(R.id.xieyi).setOnClickListener(v -> {
            List<ConfigBean> beans = LitePal.findAll(ConfigBean.class);
            if (beans.isEmpty()) return;
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title","用户协议").putExtra("content",beans.get(0).client_yhxy));
        });
        //退出登录
        view.findViewById(R.id.tv_loginout).setOnClickListener(v -> {
            View dialogView;
            // Full display width in pixels, applied below to the dialog's root layout so the
            // dialog spans the screen.
            int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            dialogView = getLayoutInflater().inflate(R.layout.dialog_login_out,null);
            MyDialog dialog = new MyDialog(getActivity(),dialogView,true,true);
            LinearLayout mainlayout = dialogView.findViewById(R.id.mainlayout);
            ViewGroup.LayoutParams params = mainlayout.getLayoutParams();
            params.width =  width;
            mainlayout.setLayoutParams(params);
            dialogView.findViewById(R.id.tvCancel).setOnClickListener(v12 -> {
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.tvSure).setOnClickListener(v1 -> {
                // The stored user rows are deleted first, so any later
                // LitePal.findAll(UserInfor.class), such as the one in this fragment's
                // onViewCreated, returns an empty list.
                LitePal.deleteAll(UserInfor.class);
                LitePal.getDatabase();
                // Screens are finished through BaseActivity.finishAll before LoginActivity is
                // started from this fragment, and the dialog is dismissed last.
                BaseActivity.finishAll();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                dialog.dismiss();
            });
            dialog.show();
        });
        //注销账号
        view.findViewById(R.id.tv_zhuxiao).setOnClickListener(v -> {
            new MyAlertDialog(getActivity())
                    .builder()
                    .setTitle("提示")
                    .setMsg("注销后账号将不存在")
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseActivity.toast("注销成功等待后端审核");
                            // Same clearing order as logout: stored user rows deleted,
                            // BaseActivity.finishAll, then LoginActivity; the toast is shown
                            // first.
                            LitePal.deleteAll(UserInfor.class);
                            BaseActivity.finishAll();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        });

        // Requires at least one stored UserInfor row: with an empty table, get(0) throws
        // IndexOutOfBoundsException and setup stops here.
        List<UserInfor> infor = LitePal.findAll(UserInfor.class);
        user = infor.get(0);
        AppUtils.GlidCro(getActivity(),ivAvar,user.avatar_url);
        tvNickname.setText("昵称"+user.nickname);
        tvPhone.setText(user.mobile);
        // Only the exact string "1" counts as verified; any other value, including null, gives the
        // unverified text, since TextUtils.equals handles null.
        my_data.setRightString(TextUtils.equals("1",user.is_auth)?"已认证":"未认证");
        // The same is_auth test picks homecolor or red_pale; MessageSuccess repeats both lines, so
        // a change to the rule must be made in both places.
        my_data.setRightTextColor(my_data.getResources().getColor(TextUtils.equals("1",user.is_auth)? R.color.homecolor:R.color.red_pale));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including when the user comes back from another activity, so the
        // header is refreshed from the server's data under the "info" tag.
        basePresenter.getuserinfo("info");
    }

    @Override
    public void MessageSuccess(String tag, JSONObject object) {
        // A code of 0 is handled as failure, and only its msg is toasted; any other value goes to
        // the tag switch. A missing code makes getInteger return null, and intValue() then throws.
        if (object.getInteger("code").intValue() == 0){
            BaseActivity.toast(object.getString("msg"));
        }else {
            switch (tag){
                case "info":
                    // Fastjson parses the data object into a new UserInfor, which is then shown
                    // with the same rules as in onViewCreated.
                    UserInfor user = JSON.parseObject(object.getJSONObject("data").toString(), UserInfor.class);
                    my_data.setRightString(TextUtils.equals("1",user.is_auth)?"已认证":"未认证");
                    my_data.setRightTextColor(my_data.getResources().getColor(TextUtils.equals("1",user.is_auth)? R.color.homecolor:R.color.red_pale));
                    AppUtils.GlidCro(getActivity(),ivAvar,user.avatar_url);
                    tvNickname.setText("昵称:："+user.nickname);
                    tvPhone.setText(user.mobile);
                    // update(1) writes the new values into the stored row whose id is 1 instead of
                    // saving another row, so the next onViewCreated reads them.
                    user.update(1);
                    break;
                case "appVersion":
                    // The full response is parsed, not only data, because AppVersionBean reaches
                    // the version fields through its own data member.
                    AppVersionBean bean = JSON.parseObject(object.toString(),AppVersionBean.class);
                    // Compares the installed versionName with the server's client_app_version
                    // through BigDecimalUtils.subs; only the sign of the result is used.
                    double versionDiff = BigDecimalUtils.subs(com.jalvimex.user.Utils.AppUtils.getVersionName(getActivity()), bean.data.client_app_version);
                    // A negative difference is taken to mean the server version is newer and opens
                    // the update flow with its description, version and download link; zero or
                    // positive only toasts.
                    if (versionDiff<0) {
                        update(bean.data.client_app_desc, bean.data.client_app_version, bean.data.client_android_link);
                    }else {
                        BaseActivity.toast("已是最新版本，不需要更新");
                    }
                    break;
            }
        }

    }

    //平台客服
    private void kefuButton() {
        // Shows nothing when no ConfigBean is stored; the dialog offers the first row's pt_mobile
        // for copying.
        List<ConfigBean> beans = LitePal.findAll(ConfigBean.class);
        if (beans.isEmpty()) return;
        View dialogView;
        dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.view_kefu,null);
        ButtomDialog dialog = new ButtomDialog(getActivity(),dialogView,true,true);
        TextView tv_phone = dialogView.findViewById(R.id.tv_phone);
        // Concatenating with an empty string converts pt_mobile to text whatever its type; a null
        // value would appear as "null".
        tv_phone.setText(beans.get(0).pt_mobile+"");
        dialogView.findViewById(R.id.tv_fuzhi).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) MyAppliction.context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies pt_mobile itself, captured by the lambda, through the clipboard service
            // obtained from the application context, then closes the dialog.
            cm.setPrimaryClip(ClipData.newPlainText("Label", beans.get(0).pt_mobile));
            BaseActivity.toast("复制成功");
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 版本更新
     */
    private void update(String updateLog,String versionName,String url) {
        // Only the download url, version name and update log come from the server response; the
        // file size, version code, MD5 string and force flag are fixed values here.
        DownloadInfo downloadInfo = new DownloadInfo()
                .setApkUrl(url)
                .setFileSize(31338250L)    /*apk 大小，字节*/
                .setProdVersionCode(2222)
                .setProdVersionName(versionName)
                .setMd5Check("68919BF998C29DA3F5BD2C0346281AC0")
                .setForceUpdateFlag(0)
                .setUpdateLog(updateLog);              /*apk的描述信息、更新日志*/

        AppUpdateUtils.getInstance().getUpdateConfig().setUiThemeType(301); /*设置主题*/

        AppUpdateUtils.getInstance().getUpdateConfig().setNeedFileMD5Check(false);         /*文件是否需要MD5校验*/

        AppUpdateUtils.getInstance().getUpdateConfig().setDataSourceType(10);

        AppUpdateUtils.getInstance().getUpdateConfig().setAutoDownloadBackground(false);

        AppUpdateUtils.getInstance().getUpdateConfig().setShowNotification(true);                 /*是否显示通知栏*/


        // The info and download callbacks only write to the log under one tag; the MD5 callbacks
        // show toasts through getActivity().
        AppUpdateUtils.getInstance()
                .addAppUpdateInfoListener(new AppUpdateInfoListener() {
                    @Override
                    public void isLatestVersion(boolean isLatest) {
                        Log.e("HHHHHHHHHHHHHHH","isLatest:"+isLatest);
                    }
                })
                .addAppDownloadListener(new AppDownloadListener() {
                    @Override
                    public void downloading(int progress) {
                        Log.e("HHHHHHHHHHHHHHH","progress:"+progress);
                    }

                    @Override
                    public void downloadFail(String msg) {
                        Log.e("HHHHHHHHHHHHHHH","msg:"+msg);
                    }

                    @Override
                    public void downloadComplete(String path) {
                        Log.e("HHHHHHHHHHHHHHH","path:"+path);
                    }

                    @Override
                    public void downloadStart() {
                        Log.e("HHHHHHHHHHHHHHH","start");
                    }

                    @Override
                    public void pause() {

                    }

                    @Override
                    public void reDownload() {

                    }
                }).addMd5CheckListener(new MD5CheckListener() {
            @Override
            public void fileMd5CheckFail(String originMD5, String localMD5) {
                Toast.makeText(getActivity(), "检验失败 ---> originMD5：" + originMD5 + "  localMD5：" + localMD5, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fileMd5CheckSuccess() {
                Toast.makeText(getActivity(), "文件MD5校验成功", Toast.LENGTH_SHORT).show();
            }
        })
                .checkUpdate(downloadInfo);
    }
}
