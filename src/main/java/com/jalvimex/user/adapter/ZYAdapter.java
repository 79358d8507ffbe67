/*
 * Shows work types as a single-choice list of check boxes, where the row whose layout position
 * equals poin is checked.
 */
package com.jalvimex.user.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.zyTypeBean;

public class ZYAdapter extends BaseQuickAdapter<zyTypeBean, BaseViewHolder> {
    public ZYAdapter() {
        super(R.layout.item_zytype);
    }

    /**
     * As an int field this starts at 0, so the first row shows as checked until setPoin is called.
     */
    int poin;
       public void setPoin(int poin) {
        this.poin = poin;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, zyTypeBean item) {
        CheckBox cb = helper.getView(R.id.cb_zy);
        cb.setText(item.name);
        // An index outside the list leaves every box unchecked.
        if (poin==helper.getLayoutPosition()){
            cb.setChecked(true);
        }else {
            cb.setChecked(false);
        }
    }
}
