/*
 * Lists billing months, each showing the month number with a month suffix, finished over total
 * (for example 3/10), and its start and end dates joined by a "to" word.
 */
package com.jalvimex.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.MonthListBean;

public class AccountMonthListAdapter extends BaseQuickAdapter<MonthListBean.DataDTO.ListDTO, BaseViewHolder> {

    public AccountMonthListAdapter() {
        super(R.layout.item_accoun_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MonthListBean.DataDTO.ListDTO item) {
        holder.setText(R.id.tv_time,item.month+"月");
        holder.setText(R.id.tv_statu,"已完成："+item.finished+"/"+item.total);
        holder.setText(R.id.tv_times,item.start_date+"至"+item.end_date);
    }
}
