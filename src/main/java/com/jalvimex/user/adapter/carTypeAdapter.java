/*
 * Shows vehicle types as a single-choice list of check boxes: setPoin records the chosen layout
 * position and rebinds all rows, and convert checks only the matching row.
 */
package com.jalvimex.user.adapter;

import android.util.Log;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.carTypeListBean;

public class carTypeAdapter extends BaseQuickAdapter<carTypeListBean.DataDTO, BaseViewHolder> {
    public carTypeAdapter() {
        super(R.layout.item_zytype);
    }
    /**
     * Starts at 0, so the first type shows as checked before any choice is made.
     */
    int poin = 0;
    public void setPoin(int poin) {
        this.poin = poin;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, carTypeListBean.DataDTO item) {
        CheckBox cb = helper.getView(R.id.cb_zy);
        cb.setText(item.name);
        // Writes the row position and the selected index to the error-level log on every bind.
        Log.e(helper.getLayoutPosition()+"梵蒂冈股份","风格的非官方: "+poin);
        // Every row is explicitly set checked or unchecked, so a recycled box never keeps its old
        // state.
        if (poin==helper.getLayoutPosition()){
            cb.setChecked(true);
        }else {
            cb.setChecked(false);
        }
    }
}
