/*
 * Binds one time slot of a work date: its duration label, a check icon, a status icon, a
 * background colour per status and an optional request label. The parent sets poin before the data
 * arrives, and convert applies it to each item's boo flag, so a bulk select or clear takes effect
 * as rows bind.
 */
package com.jalvimex.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.DateheLiistBean;

public class AccountDayChildAdapter extends BaseQuickAdapter<DateheLiistBean.DataDTO.ListDTO.ChildrenDTO, BaseViewHolder> {
    public AccountDayChildAdapter() {
        super(R.layout.item_accoun);
    }
    /**
     * Same meaning as in AccountDayAdapter: 1 selects status "1" items, 0 clears every item, -1
     * keeps each boo.
     */
    int poin=-1;

    public void setPoin(int poin) {
        this.poin = poin;
    }

    @Override
    protected void convert(BaseViewHolder holder, DateheLiistBean.DataDTO.ListDTO.ChildrenDTO item) {
        // Registers the check icon for the item-child clicks handled by AccountDayAdapter.
        holder.addOnClickListener(R.id.iv_time_after);
        // type 0 is a whole day, 1 is a morning half day, and any other value is an afternoon half
        // day.
        holder.setText(R.id.tv_time_after,"工程时间:"+(item.type==0?"一天-1天":item.type==1?"上午-0.5天":"下午-0.5天"));
        // Writes into the item, so the choice stays after the mode goes back to -1.
        if (poin==1){
            if (TextUtils.equals(item.status,"1")){
                item.boo=true;
            }
        }else if (poin==0){
            item.boo=false;
        }
        holder.setImageResource(R.id.iv_time_after,item.boo?R.mipmap.account_yes_check:R.mipmap.account_not_check);
        // Statuses "1", "3" and "2" each pick an icon; any other status passes 0.
        holder.setImageResource(R.id.tv_poin,TextUtils.equals(item.status,"1")?R.mipmap.ic_acc_march:
                TextUtils.equals(item.status,"3")?R.mipmap.ic_acc_fail:
                        TextUtils.equals(item.status,"2")?R.mipmap.ic_acc_suc:0);
        // The request label is used only for status "1" or "2" and is shown only when state is 1
        // or 2; state 2 gets the other text and the red background.
        if (TextUtils.equals(item.status,"1")||TextUtils.equals(item.status,"2")){
            holder.setGone(R.id.tv_agin,item.state==1||item.state==2);
        holder.setText(R.id.tv_agin,item.state==2?"申请没干":"申请干了");
            holder.setBackgroundRes(R.id.tv_agin,TextUtils.equals(item.status,"1")?R.drawable.shape_green:0);
        holder.setBackgroundRes(R.id.tv_agin,item.state==2?R.drawable.shape_red_20:R.drawable.shape_green);
        }else {
            holder.setGone(R.id.tv_agin,false);
        }


        // Only status "1" slots show the check icon, so only they can be toggled.
        holder.setGone(R.id.iv_time_after,TextUtils.equals(item.status,"1"));
        // A status outside "0" to "3" sets no colour here.
        switch (item.status){
            case "0":
                holder.setBackgroundColor(R.id.rl_time_after,mContext.getResources().getColor(R.color.colorFAFAFA));
                break;
            case "1":
                holder.setBackgroundColor(R.id.rl_time_after,mContext.getResources().getColor(R.color.white));
                break;
            case "2":
                holder.setBackgroundColor(R.id.rl_time_after,mContext.getResources().getColor(R.color.textred));
                break;
            case "3":
                holder.setBackgroundColor(R.id.rl_time_after,mContext.getResources().getColor(R.color.yellow));
                break;
        }


    }
}
