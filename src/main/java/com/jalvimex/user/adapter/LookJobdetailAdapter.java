/*
 * Renders detail rows as a title line and a content line, each prefixed with two spaces.
 */
package com.jalvimex.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.JobDetailBean;

public class LookJobdetailAdapter extends BaseQuickAdapter<JobDetailBean, BaseViewHolder> {
    public LookJobdetailAdapter() {
        super(R.layout.item_job_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobDetailBean item) {
        helper.setText(R.id.tv_title,"  "+item.title);
        helper.setText(R.id.tv_content,"  "+item.content);
        TextView tv=helper.getView(R.id.tv_content);
        // type 0 shows the content in the color333333 resource; any other type uses homecolor.
        tv.setTextColor(item.type==0? mContext.getResources().getColor(R.color.color333333):mContext.getResources().getColor(R.color.homecolor));
    }
}
