/*
 * Shows the user's posted jobs, building a title and a workload line from the item's type, specs,
 * pitch and count, plus a switch to list or delist the job. A user toggle is undone at once and
 * applied only when the confirmation dialog's confirm button is pressed. Confirming passes the new
 * is_on to the adapter's single BasePresenter under "setTask" and flips item.is_on locally. The
 * presenter's reply callback is set again in convert on every bind. Items with is_buy "1" hide the
 * switch and show an overlay instead.
 */
package com.jalvimex.user.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.LiteBean.LookJobListBean;
import com.jalvimex.user.R;
import com.jalvimex.user.RetrofitHttps.NetUtils;
import com.jalvimex.user.Utils.MyDialog;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;

import java.util.HashMap;

public class LookJobAdapter extends BaseQuickAdapter<LookJobListBean, BaseViewHolder> {
    Activity context;
    /**
     * One presenter is shared by all rows.
     */
    BasePresenter basePresenter = new BasePresenter();

    public LookJobAdapter(Activity context) {
        super(R.layout.item_look_job);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LookJobListBean item) {
        helper.addOnClickListener(R.id.tv_bianji);
        helper.addOnClickListener(R.id.sw);
        // type "1" and "2" pick two labels; any other value falls to the third.
        String workType=TextUtils.equals(item.type,"1")?"台班":TextUtils.equals(item.type,"2")?"月班":"运输";
        String specsPart=TextUtils.isEmpty(item.sku_specs)?"":item.sku_specs+"/";
        // Empty specs or pitch are dropped along with their slash. For example, specs "A", an
        // empty pitch and num 2 give "A/2" plus the unit.
        String spec=specsPart+(TextUtils.isEmpty(item.pitch)?"":item.pitch+"/")+item.num+"台";
        helper.setText(R.id.tv_title,"【"+item.car_name+"】"+(TextUtils.equals(item.type,"3")?"运输":"")+spec);
        helper.setText(R.id.tv_id,"编号  "+item.ids);
        helper.setText(R.id.tv_time,"发布时间："+item.createtime);
        // type "1" counts type_num in days and "2" counts it in months; anything else shows
        // mileage in kilometres.
        String workAmount=TextUtils.equals(item.type,"1")?item.type_num+"天":TextUtils.equals(item.type,"2")?item.type_num+"月":item.mileage+"千米";
        RelativeLayout iv_off = helper.getView(R.id.iv_off);

        helper.setText(R.id.tv_job_time,"作业量： "+workType+"/"+workAmount+","+item.sku_specs+item.num+"台");
        helper.setText(R.id.tv_money,"服务金额  "+item.type_price+"元");
        helper.setText(R.id.tv_addrress,"作业地址  "+item.end_address);
        Switch swithch=helper.getView(R.id.sw);
        // This runs before the new listener is attached, so a recycled view's old listener still
        // fires; the isPressed check stops it.
        swithch.setChecked(TextUtils.equals("1",item.is_on));
        swithch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("第三方士大夫", buttonView.isPressed()+"onCheckedChanged: "+isChecked);
                // Only a touch on the switch gets past here; setChecked calls from code, including
                // those below, return.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Undoes the visual toggle until the user confirms.
                swithch.setChecked(!isChecked);
                WindowManager windowManager = context.getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                int width = display.getWidth();
                LayoutInflater inflater = context.getLayoutInflater();
                // Reuses a generic dialog layout, stretched to the display width and restyled so
                // that only the confirm button shows in the bottom row.
                View dialogview = inflater.inflate(R.layout.dialog_login_out, null);
                MyDialog dialog = new MyDialog(context, dialogview, true, true);
                LinearLayout mainLayout = dialogview.findViewById(R.id.mainlayout);
                ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();
                layoutParams.width = width;
                mainLayout.setLayoutParams(layoutParams);
                dialogview.findViewById(R.id.rl_top).setVisibility(View.VISIBLE);
                dialogview.findViewById(R.id.tvSure).setBackgroundResource(R.drawable.shape_login_button);
                ((TextView) dialogview.findViewById(R.id.tvSure)).setTextColor(Color.WHITE);
                dialogview.findViewById(R.id.tvCancel).setVisibility(View.GONE);
                ((TextView) dialogview.findViewById(R.id.tvContent)).setText("你是否确定要上架/下架该商品处理");


                // tv_cancel, not the hidden tvCancel, closes the dialog without changes, leaving
                // the switch reverted.
                dialogview.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                dialogview.findViewById(R.id.tvSure).setOnClickListener(v -> {
                    // When offline, shows a toast, closes the dialog, and leaves both the switch
                    // and the item unchanged.
                    if (!NetUtils.isConnected(mContext)) {
                        BaseActivity.toast("暂无网络");
                        dialog.dismiss();
                        return;
                    }
                    swithch.setChecked(isChecked);
                    // "1" becomes "2"; any other value becomes "1".
                    String newIsOn = TextUtils.equals("1", item.is_on) ? "2" : "1";
                    HashMap<String, Object> parameter = new HashMap<>();

                    parameter.put("id", item.ids);
                    parameter.put("is_on", newIsOn);
                    basePresenter.setTask("setTask", parameter);
                    // Set as the request is handed over, without waiting for a reply.
                    item.is_on = newIsOn;
                    dialog.dismiss();
                    // The overlay and the down icon follow the new value right away instead of
                    // waiting for a rebind.
                    if (!TextUtils.equals("1", item.is_on)) {
                        iv_off.setVisibility(View.VISIBLE);
                        helper.setImageResource(R.id.iv_status_img, R.mipmap.icon_alread_down);
                    } else {
                        iv_off.setVisibility(View.GONE);
                    }

                });
                dialog.show();
            }
        });
        // Reply handling shows the "msg" field of the response as a toast.
        basePresenter.setMessageView((Activity) mContext, new BaseMessageView() {
            @Override
            public void MessageSuccess(String type, JSONObject data) {
                BaseActivity.toast(data.getString("msg"));
            }
        });
        ImageView iv_status_img = helper.getView(R.id.iv_status_img);
            // Bought items hide the switch, so they can't be toggled.
            if (TextUtils.equals(item.is_buy,"1")) {
                swithch.setVisibility(View.GONE);
            }else {
                swithch.setVisibility(View.VISIBLE);
            }
        // The overlay shows for bought items or for is_on "2". An is_on value other than "1" or
        // "2" leaves the switch off and the overlay hidden.
        if (TextUtils.equals(item.is_buy,"1")) {
                iv_off.setVisibility(View.VISIBLE);
                iv_status_img.setImageResource(R.mipmap.ic_isoffss);
            }else {
            if (TextUtils.equals("2", item.is_on)) {
                iv_off.setVisibility(View.VISIBLE);
                iv_status_img.setImageResource(R.mipmap.icon_alread_down);
            } else {
                iv_off.setVisibility(View.GONE);
            }
        }
    }
}
