/*
 * Shows a task card per row: the name as text and the image URL loaded into a square image view
 * through AppUtils.GlidImg.
 */
package com.jalvimex.user.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.PhotoUri.AppUtils;
import com.jalvimex.user.Utils.SquareImageView;
import com.jalvimex.user.bean.DataCardDTO;

public class TaskAdapter extends BaseQuickAdapter<DataCardDTO,BaseViewHolder> {

    public TaskAdapter() {
        super(R.layout.item_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataCardDTO item) {
        helper.setText(R.id.tvname,item.name);
        SquareImageView simg = helper.getView(R.id.simg);
        // mContext is cast to Activity, so the list must be hosted with an Activity context; any
        // other context throws ClassCastException.
        AppUtils.GlidImg((Activity) mContext,simg,item.image);
    }
}
