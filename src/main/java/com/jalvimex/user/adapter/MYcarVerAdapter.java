/*
 * Binds each vehicle order to an item_mycar row by building display strings from the bean's string
 * fields, then styles the action button and status label by coop_status. The type field picks the
 * billing unit: "1" counts days, "2" counts months, and any other value shows the mileage instead.
 * Clicks on tvStatu and tv_status go to the library's child-click listener, so the host screen
 * handles the actions.
 */
package com.jalvimex.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.LiteBean.MYcarVerListBean;
import com.jalvimex.user.R;

public class MYcarVerAdapter extends BaseQuickAdapter<MYcarVerListBean, BaseViewHolder> {
    public MYcarVerAdapter() {
        super(R.layout.item_mycar);
    }

    @Override
    protected void convert(BaseViewHolder helper, MYcarVerListBean item) {
        // Both views are registered on every bind, so the host can tell the action button from the
        // secondary status view by view id.
        helper.addOnClickListener(R.id.tvStatu);
        helper.addOnClickListener(R.id.tv_status);
        String typenum="";
        if (TextUtils.equals(item.type,"1")) {

        }
        if (TextUtils.equals(item.type,"2")){

        }
        if (TextUtils.equals(item.type,"1")){
        }
        if (TextUtils.equals(item.type,"3")){
            typenum = item.weight ;
        }else {
            typenum = item.type_num;
        }
        // The pitch segment appears only when pitch is non-empty: specs "20t", empty pitch and num
        // "2" give "20t/2台", while pitch "5m" gives "20t/5m/2台".
        String pitchPart =  TextUtils.isEmpty(item.pitch)?"":item.pitch + "/" ;
        String spec = item.specs+"/"+pitchPart+item.num+"台";

        String type = TextUtils.equals(item.type,"3")?"运输":"";
        helper.setText(R.id.tv_title,"【"+item.car_name+"】"+type+spec);
        helper.setText(R.id.tv_num,"编号："+item.order_no);
        // Worked example: type "2" with type_num "3" yields "月班/3月", and type "3" with mileage
        // "12" yields "运输/12千米".
        String workType = TextUtils.equals(item.type, "1") ? "台班" : TextUtils.equals(item.type, "2") ? "月班" : "运输";
        String workAmount = TextUtils.equals(item.type, "1") ? item.type_num+"天" : TextUtils.equals(item.type, "2") ? item.type_num+"月": item.mileage+"千米";
        helper.setText(R.id.tv_work,"作业量： "+workType+"/"+workAmount+","+item.specs+item.num+"台");
        helper.setText(R.id.tv_money,"支付金额： "+item.type_price+"元");
        helper.setText(R.id.tvaddress,"作业地址： "+item.end_address);
        // Rows are recycled, so tv_status is hidden on every bind, and only case "2" may show it
        // again.
        helper.setGone(R.id.tv_status,false);
        // A coop_status outside "1" to "4" changes none of tvStatu's text, its background or
        // statu, so a recycled row keeps what its last item set.
        switch (item.coop_status){
            case "1":  //洽谈中

                helper.setText(R.id.tvStatu,"洽谈合作");
                helper.setBackgroundRes(R.id.tvStatu, R.drawable.shape_red_15);
                helper.setText(R.id.statu,"洽谈中");

                break;
            case "2": //已谈成  联系司机

                helper.setText(R.id.tvStatu,"联系司机");
                helper.setText(R.id.statu,"已谈成");
                helper.setBackgroundRes(R.id.tvStatu,R.drawable.shape_blue_15);
                // The extra status view shows only for agreed orders of type "1" or "2".
                helper.setGone(R.id.tv_status,TextUtils.equals(item.type,"1")||TextUtils.equals(item.type,"2"));
                break;
            case "3": //未谈成

                helper.setText(R.id.tvStatu," ");
                // A single space and a transparent background leave the action button blank for
                // finished negotiations.
                helper.setBackgroundRes(R.id.tvStatu, R.color.transparent);
                helper.setText(R.id.statu,"未谈成");
                break;
            case "4": //已超时

                helper.setText(R.id.tvStatu," ");
                helper.setBackgroundRes(R.id.tvStatu, R.color.transparent);
                helper.setText(R.id.statu,"已超时");
                break;

        }

    }
}
