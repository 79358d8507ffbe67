/*
 * Lists AMap POI search results by title and snippet. A tap on btn_switch reaches the hosting
 * screen, with the row position, through the adapter's item-child click listener.
 */
package com.jalvimex.user.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.user.R;

public class LocationAdapter extends BaseQuickAdapter<PoiItem,BaseViewHolder> {
    public LocationAdapter(){
        super(R.layout.item_location);
    }


    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.addOnClickListener(R.id.btn_switch);
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_desc,item.getSnippet());



    }


}
