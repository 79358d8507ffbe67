// Stand-in for AMap's PoiSearch (com.amap.api.services.poisearch): no AMap web service can be reached, so a
// keyword search hands on to the platform Geocoder's getFromLocationName on a background thread; the listener
// is called on the main thread with code 1000 (the list may be empty), or with 1804 when the lookup fails.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** keyword, a category (not used: the platform Geocoder has none) and a city ("" for the whole country). */
    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;
        boolean cityLimit;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** True keeps results to the query's city. */
        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Thread(() -> {
            PoiResult result = null;
            try {
                String name = (query.cityLimit ? query.city + " " : "") + query.keyword;
                List<Address> list = new Geocoder(context).getFromLocationName(name, query.pageSize * (query.pageNum + 1));
                ArrayList<PoiItem> pois = new ArrayList<>();
                for (int i = query.pageSize * query.pageNum; list != null && i < list.size(); i++) {
                    Address a = list.get(i);
                    if (a.hasLatitude() && a.hasLongitude()) {
                        pois.add(new PoiItem(new LatLonPoint(a.getLatitude(), a.getLongitude()),
                                a.getFeatureName() != null ? a.getFeatureName() : query.keyword, a.getAddressLine(0)));
                    }
                }
                result = new PoiResult(query, pois);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PoiResult r = result;
            new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(r, r == null ? 1804 : 1000));
        }).start();
    }
}
