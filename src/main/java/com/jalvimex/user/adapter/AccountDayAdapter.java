/*
 * Shows one row per work date, each with its own nested list of time slots bound by
 * AccountDayChildAdapter. The outer poin value is handed to each row's child adapter when the row
 * binds, so setting it and refreshing selects or clears slots across the rows. Tapping a slot's
 * check icon toggles its boo flag and posts an EventBus Message telling whether every status "1"
 * slot in that row is now checked.
 */
package com.jalvimex.user.adapter;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;
import com.jalvimex.user.bean.DateheLiistBean;

import org.greenrobot.eventbus.EventBus;

public class AccountDayAdapter extends BaseQuickAdapter<DateheLiistBean.DataDTO.ListDTO, BaseViewHolder> {
    public AccountDayAdapter() {
        super(R.layout.item_account_day);
    }
    /**
     * Select mode copied into the child adapters: 1 checks the status "1" slots, 0 clears every
     * slot, -1 leaves each slot's boo as it is.
     */
    int poin=-1;

    public void setPoin(int poin) {
        this.poin = poin;
    }

    @Override
    protected void convert(BaseViewHolder holder, DateheLiistBean.DataDTO.ListDTO item) {
        holder.setText(R.id.tv_poin,item.xuhao+"");
        SuperTextView superTextView=holder.getView(R.id.tv_item);
        superTextView.setLeftBottomString("工期：台班（0.5天）");
        superTextView.setLeftTopString("工程日期："+item.name);
        RecyclerView recyclerView=holder.getView(R.id.recyclerview);
        // A new child adapter is made on each bind, so the click listener below refers to this
        // row's slots only.
        AccountDayChildAdapter accountDayChildAdapter = new AccountDayChildAdapter();
        recyclerView.setAdapter(accountDayChildAdapter);
        accountDayChildAdapter.setPoin(poin);
        accountDayChildAdapter.setNewData(item.children);
        accountDayChildAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Message msg = new Message();

            if (view.getId() == R.id.iv_time_after) {
                if (TextUtils.equals(accountDayChildAdapter.getItem(position).status,"0")){
                    return;
                }
                // Both modes go back to -1 so that rebinding the clicked slot keeps its toggled
                // flag instead of reapplying a bulk select or clear.
                poin=-1;
                accountDayChildAdapter.setPoin(-1);
                // With poin just set to -1, this reduces to flipping boo.
                accountDayChildAdapter.getItem(position).boo= poin==1||(poin == -1 && !accountDayChildAdapter.getItem(position).boo);

                accountDayChildAdapter.notifyItemChanged(position);
                msg.arg1 = 1;
                Log.e("都是否定的",accountDayChildAdapter.getItem(position).boo+"convert: "+(getstatu(item)?1:-1));
                // obj is 1 when every status "1" slot of this row is checked and -1 otherwise;
                // arg1 is always 1 here.
                msg.obj = getstatu(item)?1:-1;
                EventBus.getDefault().post(msg);
            }
        });

    }
    /**
     * Returns false at the first status "1" child whose boo is false, and true otherwise,
     * including a row with no status "1" children. Example: statuses "1","2" with boo true,false
     * gives true.
     */
    private boolean getstatu(DateheLiistBean.DataDTO.ListDTO item){
        Log.e("都是否定的","sizesize: "+item.children.size());
        for (DateheLiistBean.DataDTO.ListDTO.ChildrenDTO child:item.children) {
            Log.e("都是否定的",child.status+"getstatu: "+child.boo);
            if (TextUtils.equals(child.status,"1")){
                if (!child.boo){
                    return false;
                }
            }

        }
        return true;
    }
}
