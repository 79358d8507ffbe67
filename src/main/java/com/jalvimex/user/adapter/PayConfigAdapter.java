/*
 * Lists payment configuration options as numbered rows, each with an input field whose trimmed
 * text is written back into that item's num. The point field marks the one selected row, and
 * setPoint stores it and rebinds every row. While point is -1, each bind clears the item's num.
 */
package com.jalvimex.user.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.payConfigBean;

public class PayConfigAdapter extends BaseQuickAdapter<payConfigBean.DataDTO, BaseViewHolder> {
    public PayConfigAdapter() {
        super(R.layout.item_payconfig);
    }
    /**
     * -1 means no row is selected; any other value is a layout position.
     */
    int point = -1;
    public void setPoint(int point) {
        this.point = point;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, payConfigBean.DataDTO item) {
        // Numbering comes from the layout position plus one, so the first row reads "1、" followed
        // by the name.
        helper.setText(R.id.title,(helper.getLayoutPosition()+1)+"、"+item.name);
        // The content view is visible only when is_rate equals "2".
        helper.setGone(R.id.content, TextUtils.equals("2",item.is_rate));
        EditText etContent = helper.getView(R.id.et_content);
        // A reused row drops the watcher of the item it showed before, kept in its tag.
        etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
        // A fresh watcher captures the item of this bind, so typed text lands in the item the row
        // now shows. Keeping it in the tag lets the next bind remove it.
        etContent.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input that is only whitespace is stored as an empty string; otherwise the
                // trimmed text is stored.
                if (TextUtils.isEmpty(s.toString().trim())){
                    item.num = "";
                }else {
                    item.num = s.toString().trim();
                }
            }
        });
        etContent.addTextChangedListener((TextWatcher) etContent.getTag());
        // This assigns the field directly, so the EditText's visible text and the watcher are not
        // touched.
        if(point==-1) {
            item.num = "";
        }

        // The selected row gets a blue title and a visible iv_xuan marker; every other row is
        // reset to color666666 with the marker hidden.
        if (point==helper.getLayoutPosition()){
            helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.blue));
            helper.setVisible(R.id.iv_xuan,true);



        }else {
            helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.color666666));
            helper.setVisible(R.id.iv_xuan,false);
        }
    }
}
