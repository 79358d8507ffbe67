/*
 * Shows a popup with a RecyclerView of POI results at the bottom of the activity. The adapter is
 * created with the window and kept for its whole life. Each showList call replaces the adapter's
 * data and shows the popup again. The popup's width and height are fixed when it is constructed.
 */
package com.jalvimex.user.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.jalvimex.user.adapter.LocationAdapter;

import java.util.List;

/**
 * Lists POI search results in the lower half of the screen. Choosing one ("选择") hands it to the
 * listener and closes the list.
 */
public class LocationWindow extends PopupWindow {
    private final Activity activity;
    private final LocationAdapter adapter = new LocationAdapter();

    public interface OnClickListener {
        void onItemClick(PoiItem item);
    }

    public LocationWindow(Activity activity, OnClickListener listener) {
        super(activity);
        this.activity = activity;
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is half the display height, taken once at construction. For example, a 2000
        // px tall display gives a 1000 px popup, whatever the number of results.
        setHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        // A background drawable is set along with outside touchability, so a touch outside the
        // popup dismisses it; older platform versions need a background for that to work.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // Only child-view clicks reach this code. A tap on a part of the row that the adapter has
        // not registered as a clickable child selects nothing.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            listener.onItemClick(adapter.getItem(position));
            dismiss();
        });
    }

    public void showList(List<PoiItem> list) {
        adapter.setNewData(list);
        // The popup is anchored to the decor view, so the activity window must already be attached
        // when this is called. The 0,0 offsets place it flush with the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
