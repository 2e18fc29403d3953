/*
 * Shows a Baidu map centred on the device location, with a keyword search over suggested places.
 * LocationService fixes arrive in MyLocationListenner, which puts the position on the map,
 * animates to it once and records the city. Focusing the search field opens a suggestion list, and
 * each edit requests suggestions for that city into a list shared with SuggestAddressAdapter.
 * Picking a suggestion starts a nearby POI search around its point and closes the search panel.
 * isFocus links the focus listener to onKeyDown, and the map view is sent the activity's resume,
 * pause and destroy events.
 */
package com.gx.gxonline.ui.activity.nearby;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.nearby.SuggestAddressAdapter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.MapHelp.LocationService;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MapMainActivity extends BaseActivity {

    @InjectView(R.id.bmapView)
    MapView mMapView;
    @InjectView(R.id.address_title_layout)
    LinearLayout layout;
    @InjectView(R.id.search_name)
    EditText editSearch;
    @InjectView(R.id.line_search_poi)
    LinearLayout lineSearchPoi;
    @InjectView(R.id.list_search_poi)
    ListView listSearchPoi;
    LocationService locationService;
    BaiduMap mBaiduMap;
    MyLocationListenner listener;
    //是否是第一次定位
    boolean isFirstLoc = true;
    private MyLocationListenner myListener;
    /**
     * Mirrors the search field's focus; SearchOnFocusChangeListener and backSearchLinelayout write
     * it, and onKeyDown reads it.
     */
    private boolean isFocus;
    private SuggestAddressAdapter suggestAdapter;
    /**
     * The same list instance is given to SuggestAddressAdapter, so it is changed in place with
     * clear and addAll and then followed by notifyDataSetChanged.
     */
    private List<SuggestionResult.SuggestionInfo> keyWordPoiData;
    /**
     * Null until a location fix reports a city; the suggestion watcher sends nothing before then.
     */
    String mCity;
    BDLocation mlocation;
    private SuggestionSearch keyWordsPoiSearch;
    private PoiSearch keyPoiSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners use the injected editSearch and listSearchPoi, so this must run after
        // super.onCreate has bound the views.
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_main_layout;
    }

    @Override
    public void initData() {
        //获取地图控件引用
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        locationService = new LocationService(this);
        listener = new MyLocationListenner();
        // The listener is registered before start so that fixes from the start are delivered to
        // it.
        locationService.registerListener(listener);    //注册监听函数
        locationService.start();
        // Moves initial focus to the title layout so the search field is not focused at launch and
        // the suggestion panel stays hidden.
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        isFocus = false;
        keyWordPoiData = new ArrayList<>();
    }

    private void initListener() {
        editSearch.setOnFocusChangeListener(new SearchOnFocusChangeListener());
        editSearch.addTextChangedListener(watcher);
        listSearchPoi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                doSearchNearByKeyName(position);
            }
        });
    }

    private void doSearchNearByKeyName(int position) {
        // Ignores positions outside the current suggestions. For example, with 3 suggestions,
        // position 3 fails 3 > 3 and does nothing.
        if(keyWordPoiData!= null&&keyWordPoiData.size()>position){
            SuggestionResult.SuggestionInfo info = keyWordPoiData.get(position);
            if(info!= null&&!StringUtils.isEmpty(info.key)){
                // Searches within radius 1000 of the suggestion's point; a capacity of 0 means no
                // page capacity is set on the option.
                int radius = 1000;
                nearByKeyNamePoiSearch(info.key,info.pt,radius,0);
                backSearchLinelayout();
            }
        }
    }

    private void nearByKeyNamePoiSearch(@NonNull String keyName, LatLng latLng, int radius, int pageCapacity) {
        // A new PoiSearch is made for each search, and its results go to GetPoiSearchListener.
        keyPoiSearch = PoiSearch.newInstance();
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        keyPoiSearch.setOnGetPoiSearchResultListener(new GetPoiSearchListener());
        nearbySearchOption.location(latLng);
        nearbySearchOption.keyword(keyName);
        nearbySearchOption.radius(radius);
        // Any positive argument sets a capacity of 15, not the value passed in.
        if(pageCapacity > 0){
            nearbySearchOption.pageCapacity(15);
        }
        keyPoiSearch.searchNearby(nearbySearchOption);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String strKey = editSearch.getText().toString().trim();
            // Suggestions need a city, so nothing is requested until a location fix has set
            // mCity.
            if (!strKey.equals("") && !StringUtils.isEmpty(mCity)) {
                // Created on the first usable keystroke and reused afterwards; onDestroy destroys
                // it.
                if (keyWordsPoiSearch == null) {
                    keyWordsPoiSearch = SuggestionSearch.newInstance();
                }
                // The result listener is set again on every edit and replaces the previous one.
                // Each result clears the shared list first. When there are no suggestions, a toast
                // is shown and the list is refreshed empty. The adapter is attached only on the
                // first result that has data.
                keyWordsPoiSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
                    @Override
                    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                        keyWordPoiData.clear();
                        if (suggestionResult.getAllSuggestions() == null) {
                            Toast.makeText(getApplicationContext(), "暂无数据信息", Toast.LENGTH_LONG).show();
                            if (suggestAdapter != null) {
                                suggestAdapter.notifyDataSetChanged();
                            }
                        } else {
                            keyWordPoiData.addAll(suggestionResult.getAllSuggestions());
                            if (suggestAdapter == null) {
                                suggestAdapter = new SuggestAddressAdapter(getApplicationContext(), keyWordPoiData);
                                listSearchPoi.setAdapter(suggestAdapter);
                            } else {
                                suggestAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                keyWordsPoiSearch.requestSuggestion((new SuggestionSearchOption())
                        .keyword(strKey)
                        .city(mCity));
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is given the activity's resume and pause so it follows the activity
        // lifecycle.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and map location display before destroying the suggestion search,
        // and the map view last.
        locationService.unregisterListener(listener); //注销掉监听
        locationService.stop(); //停止定位服务
        mBaiduMap.setMyLocationEnabled(false);
        if (keyWordsPoiSearch != null) {
            keyWordsPoiSearch.destroy();
        }
        mMapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack = false;
        // A back press while the search field has focus only closes the search panel and is
        // consumed; any other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFocus) {
            backSearchLinelayout();
            isBack = true;
        } else {
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }

    private void backSearchLinelayout() {
        // Clearing the text fires the watcher, but an empty key sends no request. Moving focus to
        // the layout makes the focus listener hide the panel as well.
        lineSearchPoi.setVisibility(View.GONE);
        editSearch.setText("");
        editSearch.clearFocus();
        keyWordPoiData.clear();
        if (suggestAdapter != null) {
            suggestAdapter.notifyDataSetChanged();
        }
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        isFocus = false;
    }

    /**
     * Receives fixes from LocationService, shows each one as the map's location marker and keeps
     * the latest city in mCity.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stored before the null check, so mlocation can become null.
            mlocation = location;
            if (location == null || mMapView == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix moves the camera, to the fix at zoom 18; later fixes update just
            // the location marker.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 18);
                mBaiduMap.animateMapStatus(mapStatusUpdate);

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            //初始化定位或城市，默认定位城市
            if (location.getCity() != null) {
                mCity = location.getCity();
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation != null && mMapView == null) {
            }
        }

        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {

        }
    }
    public class SearchOnFocusChangeListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The suggestion panel is visible exactly while the search field has focus.
            if (hasFocus) {
                lineSearchPoi.setVisibility(View.VISIBLE);
            } else {
                lineSearchPoi.setVisibility(View.GONE);
            }
            isFocus = hasFocus;
        }
    }
    /**
     * Receives the callbacks of the PoiSearch made in nearByKeyNamePoiSearch.
     */
    public class GetPoiSearchListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if(poiResult.getAllPoi() == null){

            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }
}
