/*
 * Binds message rows on a SuperTextView: the content goes in the bottom-left slot, an unread
 * marker follows is_look, and the type string picks the heading and icon. Eleven type codes are
 * mapped, covering system notices, work reminders, new tasks, won orders, and deal or removal
 * notices for rentals and used vehicles.
 */
package com.jalvimex.user.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.MsgListDTO;

public class msgAdapter extends BaseQuickAdapter<MsgListDTO, BaseViewHolder> {
    public msgAdapter() {
        super(R.layout.item_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListDTO item) {
        SuperTextView stv1 = helper.getView(R.id.stv);
        stv1.setLeftBottomString(item.content);
        // The unread marker is visible only when is_look is exactly "0".
        helper.setGone(R.id.unres, TextUtils.equals(item.is_look,"0"));
        ImageView iv = helper.getView(R.id.iv_title);
        Log.e(TAG, "convert: "+item.type );
        // A type not listed here leaves the icon and heading from the item this recycled row
        // showed before.
        switch (item.type){
            // System, start-work, accounting and order-won notices share the ic_kai icon.
            case "system":
                iv.setImageResource(R.mipmap.ic_kai);
                stv1.setLeftString("系统公告");
                break;
            case "kg":
                iv.setImageResource(R.mipmap.ic_kai);
                stv1.setLeftString("开工提醒");
                break;
            case "hesuan":
                iv.setImageResource(R.mipmap.ic_kai);
                stv1.setLeftString("计工核算提醒");
                break;
            case "new_task":
                iv.setImageResource(R.mipmap.ic_xin);
                stv1.setLeftString("找车信息");
                break;
            case "grad_success":
                iv.setImageResource(R.mipmap.ic_kai);
                stv1.setLeftString("抢单成功");
                break;
            // Buyer-side deals use ic_buy and seller-side deals use ic_mai, for both rental
            // ("zc_") and used-vehicle ("esc_") codes.
            case "zc_success_buy":
                iv.setImageResource(R.mipmap.ic_buy);
                stv1.setLeftString("租车买家成交");
                break;
            case "zc_success_sale":
                iv.setImageResource(R.mipmap.ic_mai);
                stv1.setLeftString("租车卖家成交");
                break;
            // Forced removal notices for rentals and used vehicles share the ic_xia icon.
            case "zc_off":
                iv.setImageResource(R.mipmap.ic_xia);
                stv1.setLeftString("租车强制下架");
                break;
            case "esc_success_buy":
                iv.setImageResource(R.mipmap.ic_buy);
                stv1.setLeftString("二手车买家成交");
                break;
            case "esc_success_sale":
                iv.setImageResource(R.mipmap.ic_mai);
                stv1.setLeftString("二手车卖家成交");
                break;
            case "esc_off":
                iv.setImageResource(R.mipmap.ic_xia);
                stv1.setLeftString("二手车强制下架");
                break;
        }
    }
}
