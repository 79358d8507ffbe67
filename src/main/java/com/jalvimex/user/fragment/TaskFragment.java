/*
 * Shows a home screen of rentable cars with a banner carousel. It paints first from LitePal-cached
 * rows, or from bundled JSON, and then asks BasePresenter for fresh data under string tags. Each
 * reply comes back through MessageSuccess, which switches on the tag, replaces the matching cached
 * table and redraws the banner or car list; MsgCount and info are requested again on every
 * onStart. Tapping a car opens RentCarActivity unless the cached user's is_auth is "0", in which
 * case a full-width dialog offers the personal data screen instead. Tapping a banner requests a
 * detail record whose reply opens WebActivity.
 */
package com.jalvimex.user.fragment;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.JSONUtils;
import com.jalvimex.user.Utils.MyDialog;
import com.jalvimex.user.Utils.PhotoUri.AppUtils;
import com.jalvimex.user.activity.MessageRemindActivity;
import com.jalvimex.user.activity.PersonalDataActivity;
import com.jalvimex.user.activity.RentCarActivity;
import com.jalvimex.user.activity.WebActivity;
import com.jalvimex.user.adapter.TaskAdapter;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.BannerDetailBean;
import com.jalvimex.user.bean.CarListBean;
import com.jalvimex.user.bean.ConfigBean;
import com.jalvimex.user.bean.DataCardDTO;
import com.jalvimex.user.bean.UserInfor;
import com.jalvimex.user.bean.bannerDto;
import com.jalvimex.user.bean.zyTypeBean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class TaskFragment extends Fragment implements BaseMessageView {

    /**
     * Unread-message badge, looked up by id rather than bound, and shown only while a MsgCount
     * reply reports a positive count.
     */
    TextView msg_num;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_search)
    TextView tvOrderSearch;

    /**
     * Hands each banner entry to Glide; the String cast holds because the only setImages call, in
     * Banner(), passes the image strings collected from bannerDto rows.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load((String) path)
                    .into(imageView);
        }
    }

    BasePresenter basePresenter;
    RecyclerView recyclerView;
    TaskAdapter taskAdapter;
    /**
     * Car list sent to RentCarActivity as the "bean" extra; each carlist reply replaces it
     * wholesale, so it matches what the adapter shows.
     */
    CarListBean taskbean;

    /**
     * Built later in onViewCreated; shown instead of opening a car when the user's is_auth is "0".
     */
    MyDialog mMyDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Only the first cached config row is read; with no rows, the title, tips and logo keep
        // their layout defaults.
        List<ConfigBean> list = LitePal.findAll(ConfigBean.class);
        if (list.size() > 0) {
            tvTitle.setText(list.get(0).client_nav_desc);
            tvOrderSearch.setText(list.get(0).zc_tips);
            AppUtils.GlidImg(getActivity(), ivLogo, list.get(0).client_nav_logo);
        }

        msg_num = view.findViewById(R.id.msg_num);


        banner = view.findViewById(R.id.banner);
        // Registers this fragment as the presenter's message view so replies to the tagged
        // requests below arrive in MessageSuccess.
        basePresenter = new BasePresenter();
        basePresenter.setMessageView(getActivity(), this);

        List<bannerDto> bannerlist = new ArrayList<>();

        bannerlist = LitePal.findAll(bannerDto.class);
        Log.e("的范德萨发顺丰2", "Banner: " + bannerlist.size());

        // Cached banners are drawn at once; the "banner" reply redraws the carousel with server
        // data.
        Banner(bannerlist);

        basePresenter.getBanner(getActivity(), "banner");
        basePresenter.getzyType("zyType");

        recyclerView = view.findViewById(R.id.recyclerView);

        taskAdapter = new TaskAdapter();
        recyclerView.setAdapter(taskAdapter);

        // The list renders from the cache first and otherwise falls back to bundled carddata.json,
        // which is also saved so the next start finds cached rows; the carlist reply then
        // overwrites either source.
        List<DataCardDTO> cachedCars = LitePal.findAll(DataCardDTO.class);
        if (cachedCars.size() > 0) {
            taskbean = new CarListBean();
            taskbean.setData(cachedCars);
            taskAdapter.setNewData(cachedCars);
        } else {
            // No cached cars yet: fall back to the bundled default list
            taskbean = new CarListBean();
            CarListBean bundledCars = JSON.parseObject(JSONUtils.getOriginalFundData("carddata.json"), CarListBean.class);
            taskbean.setData(bundledCars.data);
            LitePal.saveAll(taskbean.data);
            taskAdapter.setNewData(bundledCars.data);
        }

        basePresenter.getcarlist("carlist");

        // mMyDialog is still null at this point but is assigned further down this method, before
        // any tap can reach the listener. The "name" extra comes from the tapped adapter row,
        // while "bean" carries the whole list.
        taskAdapter.setOnItemClickListener((adapter, view1, position) -> {
            UserInfor userInfor = LitePal.findAll(UserInfor.class).get(0);
            if (TextUtils.equals("0", userInfor.is_auth)) {
                mMyDialog.show();
            } else {
                startActivity(new Intent(getActivity(), RentCarActivity.class).putExtra("bean", taskbean).putExtra("statu", 0).putExtra("name", taskAdapter.getData().get(position).name));
            }
        });

        view.findViewById(R.id.iv_new).setOnClickListener(v -> startActivity(new Intent(getActivity(), MessageRemindActivity.class)));

        // Used to stretch the dialog's root layout to the full screen width.
        int scrrenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth(); // 屏幕宽度

        View myView = getLayoutInflater().inflate(R.layout.dialog_home, null);
        mMyDialog = new MyDialog(getActivity(), myView, true, true);

        LinearLayout mainlayout = myView.findViewById(R.id.mainlayout);
        ViewGroup.LayoutParams linearParams = mainlayout
                .getLayoutParams(); // 取控件当前的布局参数
        linearParams.width = scrrenWidth; // 控件的宽设成屏幕宽度
        mainlayout.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件

        myView.findViewById(R.id.iv_delete).setOnClickListener(v -> mMyDialog.dismiss());
        myView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            mMyDialog.dismiss();
            startActivity(new Intent(getActivity(), PersonalDataActivity.class).putExtra("statu", 1));
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Badge count and user profile are refreshed on each onStart, so they catch up after
        // returning from other screens.
        basePresenter.getgetMsgCount("MsgCount");
        basePresenter.getuserinfo("info");
    }

    Banner banner;

    /**
     * Rebuilds the carousel from the given rows: one image URL and one blank title per row,
     * keeping titles aligned with images even though nothing is shown as a title. Called with
     * cached rows at startup and again with each banner reply.
     */
    private void Banner(List<bannerDto> banbean) {
        ArrayList<String> listtitle = new ArrayList<>();
        List<String> list = new ArrayList<>();
        for (bannerDto bean : banbean) {
            list.add(bean.image);
            listtitle.add("");
        }
        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(listtitle);
        //设置轮播间隔，开启自动轮播
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER)
                //设置banner点击事件
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        HashMap<String, Object> map = new HashMap<>();
                        // The click position indexes the same list the images came from, and bid
                        // holds the server id copied in when the rows were saved.
                        map.put("id", banbean.get(position).bid);
                        basePresenter.getbannerDetail(getActivity(), "detail", map);
                    }
                })
                //启动轮播图
                .start();

    }

    @Override
    public void MessageSuccess(String TAG, JSONObject jsonObject) {

        // A code of 0 ends handling for every tag: the server msg is toasted and no cache or view
        // changes.
        if (jsonObject.getInteger("code") == 0) {
            BaseActivity.toast(jsonObject.getString("msg"));
            return;
        }

        if (TextUtils.equals("banner", TAG)) {
            List<bannerDto> bannerlist = JSON.parseArray(jsonObject.getJSONArray("data").toJSONString(), bannerDto.class);
            // The table is cleared and refilled so stale banners disappear; id is copied into bid
            // before saving because a stored row's id is LitePal's own key.
            LitePal.deleteAll(bannerDto.class);
            for (bannerDto bean : bannerlist) {
                bean.bid = bean.id;
                bean.save();
            }
            Banner(bannerlist);
        } else if (TextUtils.equals("detail", TAG)) {
            BannerDetailBean detailbean = JSON.parseObject(jsonObject.toString(), BannerDetailBean.class);
            startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title", detailbean.data.title).putExtra("content", detailbean.data.content));
        } else if (TextUtils.equals("carlist", TAG)) {
            // The whole reply is parsed as CarListBean, replacing taskbean; server ids are kept in
            // cardid for the same reason as bid.
            taskbean = JSON.parseObject(jsonObject.toString(), CarListBean.class);
            LitePal.deleteAll(DataCardDTO.class);
            for (DataCardDTO bean : taskbean.data) {
                bean.cardid = bean.id;
                bean.save();
            }
            LitePal.saveAll(taskbean.data);
            taskAdapter.setNewData(taskbean.data);
        } else if (TextUtils.equals("zyType", TAG)) {
            // zyType rows are only cached here, never displayed; the old table is cleared before
            // the new rows are parsed and saved.
            LitePal.deleteAll(zyTypeBean.class);
            List<zyTypeBean> zytype = JSON.parseArray(jsonObject.getJSONArray("data").toString(), zyTypeBean.class);
            for (zyTypeBean bean : zytype) {
                bean.save();
            }
        } else if (TextUtils.equals(TAG, "MsgCount")) {

            // For example, a msg_count of 3 shows the badge reading "3", while 0 hides it even
            // though its text is still set to "0".
            int msg_count = jsonObject.getJSONObject("data").getInteger("msg_count");
            msg_num.setVisibility(msg_count > 0 ? View.VISIBLE : View.GONE);
            msg_num.setText(msg_count + "");
        } else if (TextUtils.equals(TAG, "info")) {

            // Server profile fields are written over the first cached UserInfor row by its LitePal
            // id, and that is the row the is_auth check in the item click reads.
            List<UserInfor> beans = LitePal.findAll(UserInfor.class);
            UserInfor bean = beans.get(0);

            UserInfor newbean = JSON.parseObject(jsonObject.getJSONObject("data").toString(), UserInfor.class);
            BaseActivity.loge("object=" + jsonObject);
            BaseActivity.loge("bean:" + newbean.toString());
            newbean.update(bean.id);

        }

    }
}
