/*
 * Shows one wallet log entry per row by copying its memo, amount, creation time and type
 * description straight into item_log_money text views, with no formatting.
 */
package com.jalvimex.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.LiteBean.MyWalletListBean;
import com.jalvimex.user.R;

public class MoneyLogAdapter extends BaseQuickAdapter<MyWalletListBean, BaseViewHolder> {
    public MoneyLogAdapter() {
        super(R.layout.item_log_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletListBean item) {

        helper.setText(R.id.title,item.memo);
        helper.setText(R.id.num,item.money);
        helper.setText(R.id.time,item.createtime);
        helper.setText(R.id.statu,item.typeDesc);
    }
}
