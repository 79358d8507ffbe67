/*
 * Lets the user pick a destination on an AMap map and returns it, with a contact name and phone,
 * to the calling screen. Each way of choosing a point (the first location fix, a map tap, the
 * locate button, or a tapped search result) goes through startJumpAnimation. That method recenters
 * the camera, drops an animated pin and starts an asynchronous reverse geocode.
 * onRegeocodeSearched then fills the address fields that the confirm button copies into a Mapbean
 * along with the coordinates. Keyword search runs a PoiSearch whose results are listed in a
 * LocationWindow, which calls back into onItemClick.
 */
package com.jalvimex.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalvimex.user.LiteBean.LookJobListBean;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.AppUtils;
import com.jalvimex.user.Utils.LocationUtils;
import com.jalvimex.user.Utils.LocationWindow;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.bean.Mapbean;
import com.jalvimex.user.bean.UserInfor;

import java.util.List;

import org.litepal.LitePal;

/**
 * Acts as its own listener for map taps, POI search results, LocationWindow item taps and geocoder
 * results, so all callbacks land on this one instance and share its fields.
 */
public class MapActivity extends BaseActivity implements AMap.OnMapClickListener, PoiSearch.OnPoiSearchListener, LocationWindow.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.keyWord)
    AutoCompleteTextView searchText;//搜索框

    @BindView(R.id.tv_addrress)
    TextView tvAddrress;//当前定位详细地址

    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.et_phone)
    EditText etPhone;


    private MapView mapView;
    private AMap aMap;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult; // poi返回的结果
    private String keyWord = "";


    /**
     * Built once in setContentView with this activity as its click listener; onPoiSearched fills
     * it and onItemClick receives its picks.
     */
    private LocationWindow locationWindow;

    /**
     * Set only by onRegeocodeSearched, so they stay null until a reverse geocode for some point
     * has returned.
     */
    String end_city;
    String end_district;
    String end_address;
    String end_province;

    /**
     * Written by startJumpAnimation as soon as a point is chosen, before its address arrives, so
     * briefly they can describe a newer point than the end_* strings.
     */
    double end_lng;
    double end_lat;

    /**
     * Optional "bean" extra; when present its contact fields prefill the two inputs.
     */
    LookJobListBean detailBean;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        // Reads the first stored UserInfor, so at least one row must exist or get(0) throws; 110
        // is passed as the sequence argument.
        JPushInterface.setAlias(this, 110, "" + LitePal.findAll(UserInfor.class).get(0).user_id);

        detailBean = (LookJobListBean) getIntent().getSerializableExtra("bean");

        ((TextView) findViewById(R.id.appTitle)).setText("选择位置");
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 必需要写 初始化之前
        locationWindow = new LocationWindow(this, this);
        init();

        Log.e("第三方第三方", "setContentView: ");

        // Prefill happens after init(), and only when the caller supplied a bean; otherwise both
        // inputs start empty.
        if (detailBean != null) {
            Log.e("第三方第三方", "setContentView: "+detailBean);
            etPhone.setText(""+detailBean.contact_tel);
            etPeople.setText(""+detailBean.contact_name);
        }
    }

    /**
     * The null check keeps the map from being set up twice if init() is called again.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();

        }

    }

    private void setUpMap() {

        //设置点击监听
        aMap.setOnMapClickListener(this);

        // The geocoder is created before the location request below, because each located point
        // calls getFromLocationAsyn on it.
        try {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // The first fix drops the pin at the user's position, which also triggers a reverse
        // geocode to fill the address.
        LocationUtils.start(this, new LocationUtils.onLocationListener() {
            @Override
            public void getData(AMapLocation location) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                startJumpAnimation(latLng);//将marker跳动
            }
        });

    }

    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }


    /**
     * These overrides forward each lifecycle event to the MapView, which needs them to manage its
     * own resources.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        startJumpAnimation(latLng);//将marker跳动
    }


    /**
     * Holds only the latest pin; aMap.clear() in startJumpAnimation removes the earlier one from
     * the map first.
     */
    Marker growMarker = null;

    //marker从屏幕上方落下
    public void startJumpAnimation(LatLng latLng) {

        // Clearing first keeps at most one pin on the map, whichever point was chosen last.
        aMap.clear();
        changeCamera(
//                latLng 地图所要显示中心点
//                15  地图缩放级别
//                30  俯仰角
//                0 航向，指南针所显示的方向
                CameraUpdateFactory.newCameraPosition(new CameraPosition(
                        latLng, 15f, 30f, 0)));

        //传参
        end_lng = latLng.longitude;
        // Only the coordinates are saved here; the address arrives later through
        // onRegeocodeSearched.
        end_lat = latLng.latitude;
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within a 200-metre radius of the point, using AMap coordinates.
        RegeocodeQuery rquery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(rquery);

        // The later icon() call sets the purple pin image, replacing the default marker set just
        // before it.
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.purple_pin))
                .position(latLng);

        growMarker = aMap.addMarker(markerOption);

        //根据屏幕建立一个Projection，用于将经纬度与点转化
        Projection proj = aMap.getProjection();
        // Finds the screen point 125dp above the pin and converts it back to a LatLng to use as
        // the animation target.
        Point markerPoint = proj.toScreenLocation(latLng);
        markerPoint.y -= dip2px(this, 125);
        LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        Animation animation = new TranslateAnimation(startLatLng);

        //创建自定义差值器（跳动的效果）
        Interpolator interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float v) {
                double y = v;
                // Fraction curve: v=0 gives 0, v=0.5 gives 0.5, v=0.75 gives about 0.067, v=1
                // gives 0. The pin moves halfway toward startLatLng and falls back onto latLng,
                // dropping faster than it rose.
                return y <= 0.5F ? (float) (0.5F - 2.0D * (0.5F - y) * (0.5F - y)) : (float) (0.5F - Math.sqrt((v - 0.5F) * (1.5F - v)));
            }
        };
        animation.setInterpolator(interpolator);
        // The whole rise and fall takes 600 ms.
        animation.setDuration(600);

        growMarker.setAnimation(animation);
        growMarker.startAnimation();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.0, 125dp gives
     * 250.5 and then 250 px, and at density 1.5 it gives 188 px.
     */
    private static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    private GeocodeSearch geocoderSearch;

    /*逆地理编码*/
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A missing result or address leaves the previous address fields and label unchanged.
        if (result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        end_province = result.getRegeocodeAddress().getProvince();
        end_city = result.getRegeocodeAddress().getCity();
        end_district = result.getRegeocodeAddress().getDistrict();
        end_address = result.getRegeocodeAddress().getFormatAddress();
        tvAddrress.setText(end_address);
    }

    /*地理编码*/
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Click handler for the confirm, locate and search views; the ViewBinding class routes all
     * three here.
     */
    @OnClick({R.id.tv_sure, R.id.iv_dingwei, R.id.searchButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String phone = etPhone.getText().toString().trim();
                String people = etPeople.getText().toString().trim();

                // The trimmed phone must be exactly 11 characters; for example "1381234567" (10
                // characters) is rejected.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    toast("请填写正确手机号");
                    return;
                }

                if (TextUtils.isEmpty(people)) {
                    toast("请填写联系人");
                    return;
                }

                // Address fields are copied as they stand, so they are null if no reverse geocode
                // has returned yet.
                Mapbean mapbean = new Mapbean();
                mapbean.end_province = end_province;
                mapbean.end_city = end_city;
                mapbean.end_district = end_district;
                mapbean.end_address = end_address;
                mapbean.contact_tel = phone;
                mapbean.contact_name = people;
                mapbean.end_lng = end_lng;
                mapbean.end_lat = end_lat;
                Intent intent = new Intent();
                intent.putExtra("mapbean", mapbean);
                // The caller receives the Mapbean under "mapbean" with RESULT_OK, and this screen
                // closes.
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.iv_dingwei:
                // Asks for a fresh location fix and re-centers the pin on it, the same way as at
                // startup.
                LocationUtils.start(this, new LocationUtils.onLocationListener() {
                    @Override
                    public void getData(AMapLocation location) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        startJumpAnimation(latLng);//将marker跳动
                    }
                });
                break;

            case R.id.searchButton:
                // Exceptions from building the search, including AMapException, are only printed;
                // no message is shown to the user.
                try {
                    searchButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * 按钮搜索
     */
    public void searchButton() throws AMapException {
        // An empty keyword only shows a toast; any other keyword starts a new search that replaces
        // the stored query.
        keyWord = AppUtils.checkEditText(searchText);
        if ("".equals(keyWord)) {
            toast("请输入搜索关键字");
            return;
        } else {
            doSearchQuery();
        }
    }


    protected void doSearchQuery() throws AMapException {


        currentPage = 0;
        // Empty type and city strings make the search nationwide, and setCityLimit(false) below
        // keeps results from being limited to a city.
        query = new PoiSearch.Query(keyWord, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        query.setCityLimit(false);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索

    }


    /**
     * Stays 0 in this class, so only the first page of up to 100 POIs is requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Only code 1000 counts as success; any other code is shown in the toast.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果


                // Results belonging to an older query than the current one are dropped, so a slow
                // earlier search cannot overwrite newer results.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    Log.e("的复方丹参s", "onItemClick: " + poiItems.size());
                    if (poiItems.size() == 0) {
                        toast("对不起，没有搜索到相关数据！");
                        return;
                    }

                    // A non-empty page is shown as a list; tapping an entry leads to onItemClick.
                    locationWindow.showList(poiItems);

                }
            } else {
                toast("对不起，没有搜索到相关数据！");
            }
        } else {
            toast("对不起，没有搜索到相关数据！" + rcode);

        }
    }

    @Override
    public void onItemClick(PoiItem item) {
        // A chosen POI is handled like a map tap: pin, camera and reverse geocode all move to its
        // coordinates.
        startJumpAnimation(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()));

    }
}
