/*
 * Renders monthly-billing work dates as a flat list with the same check, status icon and request
 * label scheme as the daily slots, but each row is a single item. The icon click goes to the
 * hosting screen's item-child listener. Setting poin and refreshing checks or clears every row
 * whose status is not "0".
 */
package com.jalvimex.user.adapter;

import android.text.TextUtils;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.HesuanListBean;

public class AccountMonthAdapter extends BaseQuickAdapter<HesuanListBean.DataDTO.ListDTO, BaseViewHolder> {
    public AccountMonthAdapter() {
        super(R.layout.item_account_month);
    }

    /**
     * 1 checks, 0 unchecks and -1 keeps boo; this applies to every status except "0".
     */
    int poin=-1;

    public void setPoin(int poin) {
        this.poin = poin;
    }

    @Override
    protected void convert(BaseViewHolder holder, HesuanListBean.DataDTO.ListDTO item) {
        holder.addOnClickListener(R.id.iv_time_after);
        holder.setText(R.id.tv_poin,item.xuhao+"");
        SuperTextView superTextView=holder.getView(R.id.tv_item);
        superTextView.setLeftBottomString("工期：包月（1天）");
        superTextView.setLeftTopString("工程日期："+item.date);
        // Status "0" rows leave the check image untouched. Unlike the daily slots, mode 1 here
        // also checks status "2" and "3" rows.
        if (!TextUtils.equals(item.status,"0")){
            if (poin==1){
                item.boo=true;
            }else if (poin==0){
                item.boo=false;
            }
            holder.setImageResource(R.id.iv_time_after,item.boo?R.mipmap.account_yes_check:R.mipmap.account_not_check);
        }



        holder.setImageResource(R.id.iv_poin,TextUtils.equals(item.status,"1")?R.mipmap.ic_acc_march:
                TextUtils.equals(item.status,"3")?R.mipmap.ic_acc_fail:
                        TextUtils.equals(item.status,"2")?R.mipmap.ic_acc_suc:0);
        // The label is visible only for status "1" or "2" with state 1 or 2; state 2 switches to
        // the other text and the red shape.
        if (TextUtils.equals(item.status,"1")||TextUtils.equals(item.status,"2")){
            holder.setGone(R.id.tv_agin,item.state==1||item.state==2);
            holder.setText(R.id.tv_agin,item.state==2?"申请没干":"申请干了");
            holder.setBackgroundRes(R.id.tv_agin,TextUtils.equals(item.status,"1")?R.drawable.shape_green:0);
            holder.setBackgroundRes(R.id.tv_agin,item.state==2?R.drawable.shape_red_20:R.drawable.shape_green);
        }else {
            holder.setGone(R.id.tv_agin,false);
        }
        // The check icon is visible only for status "1", even though boo is set for other statuses
        // too.
        holder.setGone(R.id.iv_time_after,TextUtils.equals(item.status,"1"));
        // "1" and "3" share a background; unlisted statuses set none.
        switch (item.status){
            case "0":
                holder.setBackgroundRes(R.id.ll_bg,R.drawable.shape_acc_t2_5);
                break;
            case "1":
            case "3":
                holder.setBackgroundRes(R.id.ll_bg,R.drawable.shape_acc_t1_5);

                break;
            case "2":
                holder.setBackgroundRes(R.id.ll_bg,R.drawable.shape_acc_t3_5);
                break;


        }
    }
}
