/*
 * Renders label and value pairs of an order's details in item_order rows, prefixing both texts
 * with two spaces.
 */
package com.jalvimex.user.adapter;

import android.content.res.Resources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.OrderBean;

public class OrderdetailAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    public OrderdetailAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_title,"  "+item.title);
        helper.setText(R.id.tv_content,"  "+item.content);
        Resources resources = mContext.getResources();
        // A type of 0 draws the value in color333333, and any other type draws it in homecolor.
        helper.setTextColor(R.id.tv_content,item.type==0? resources.getColor(R.color.color333333):resources.getColor(R.color.homecolor));
    }
}
