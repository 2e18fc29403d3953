/*
 * Shows a Baidu map centred on the user's location and lets the user search for places by keyword.
 * Location fixes arrive through MyLocationListenner, which sets the location data, recentres the
 * map on the first fix and records the city. Typing in editSearch then asks for suggestions within
 * that city; they fill keyWordPoiData and the list shown while the box has focus. Tapping a
 * suggestion starts a nearby search around its point and resets the search panel. The focus
 * listener, the back key and backSearchLinelayout keep isFocus and the panel's visibility in step.
 */
package com.gx.gxonline.ui.activity.mapactivity;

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

// 地图主界面
public class MapMainActivity extends BaseActivity {

    @InjectView(R.id.bmapView)
    MapView mMapView;
    BaiduMap mBaiduMap;

    /**
     * Kept so onDestroy can unregister the same instance that initData registered.
     */
    MyLocationListenner listener;
    private MyLocationListenner myListener;
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Last fix received, stored even when it is null.
     */
    BDLocation mlocation;
    String mCity;
    /**
     * Replaced by a new instance on every nearby search.
     */
    private PoiSearch keyPoiSearch;
    LocationService locationService;

    @InjectView(R.id.address_title_layout)
    LinearLayout layout;
    @InjectView(R.id.search_name)
    EditText editSearch;
    @InjectView(R.id.line_search_poi)
    LinearLayout lineSearchPoi;
    @InjectView(R.id.list_search_poi)
    ListView listSearchPoi;
    /**
     * Created on the first non-null suggestion result and bound to keyWordPoiData itself, so that
     * list must be changed in place with clear and addAll, never reassigned, and then followed by
     * notifyDataSetChanged.
     */
    private SuggestAddressAdapter suggestAdapter;
    private List<SuggestionResult.SuggestionInfo> keyWordPoiData;//模糊查询出来的数据
    private boolean isFocus;//输入框是否处于聚焦状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener dereferences editSearch and listSearchPoi, which must already be set when
        // it runs.
        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_main_layout;
    }

    @Override
    public void initData() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        locationService = new LocationService(this);
        listener = new MyLocationListenner();
        // Registered before start() so the first fix already reaches the listener.
        locationService.registerListener(listener);
        locationService.start();// 定位SDK
        // Focus goes to the title layout so editSearch starts unfocused and the suggestion panel
        // stays hidden; isFocus is set to match.
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        isFocus = false;
        // Must exist before any suggestion result or list tap, because both read it.
        keyWordPoiData = new ArrayList<>();
    }

    /**
     * 初始化相关事件监听
     */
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

    /**
     * 搜索指定附近关键字
     *
     * @param position
     */
    private void doSearchNearByKeyName(int position) {
        if (keyWordPoiData != null) {
            // Guards against a tap past the end of the list, e.g. position 3 when the list holds
            // three items at indices 0 to 2.
            if (keyWordPoiData.size() > position) {
                SuggestionResult.SuggestionInfo info = keyWordPoiData.get(position);
                if (info != null && !StringUtils.isEmpty(info.key)) {
                    // Passed straight to the nearby search; page 0 leaves the SDK's default page
                    // size in place.
                    int radius = 1000;
                    nearByKeyNamePoiSearch(info.key, info.pt, radius, 0);
                    // Runs after the search has started. It empties the box, and the resulting
                    // empty afterTextChanged sends no new suggestion request.
                    backSearchLinelayout();
                }
            }
        }
    }

    /**
     * 周边搜索
     *
     * @param keyWord
     * @param location
     * @param radius
     * @param page
     */
    private void nearByKeyNamePoiSearch(@NonNull String keyWord,
                                        LatLng location, int radius, int page) {
        // A fresh PoiSearch on each call; its listener is attached before searchNearby so the
        // result has a receiver.
        keyPoiSearch = PoiSearch.newInstance();
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        keyPoiSearch.setOnGetPoiSearchResultListener(new GetPoiSearchListener());
        poiNearbySearchOption.location(location);
        poiNearbySearchOption.keyword(keyWord);
        poiNearbySearchOption.radius(radius);
        // Only pages after the first set a capacity of 15, and the only caller passes 0.
        if (page > 0) {
            poiNearbySearchOption.pageCapacity(15);
        }
        keyPoiSearch.searchNearby(poiNearbySearchOption);
    }

    /**
     * 查询poi关键字数据查询结果回调接口
     */
    public class GetPoiSearchListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult result) {
            if (result.getAllPoi() == null) {

            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {
        }
    }

    /**
     * 输入框聚焦、失焦监听
     */
    public class SearchOnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean isFocus) {
            // The panel is visible exactly while the search box has focus.
            if (isFocus) {
                lineSearchPoi.setVisibility(View.VISIBLE);
            } else {
                lineSearchPoi.setVisibility(View.GONE);
            }
            // The parameter shadows the field, hence the qualified name; onKeyDown reads this
            // value.
            MapMainActivity.this.isFocus = isFocus;
        }
    }

    /**
     * 定位监听
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stored before the null check, so mlocation can become null.
            mlocation = bdLocation;
            if (bdLocation == null || mMapView == null) {
                return;
            }
            //构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())    // 设置定位数据的精度信息，单位：米
                    .direction(100f).latitude(bdLocation.getLatitude())    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix moves the camera, centring on it at zoom level 18; later fixes
            // only update the location data.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(ll, 18);
                mBaiduMap.animateMapStatus(u);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // The city is taken from any fix that has one; until it is set, typing in the
            // search box does not request suggestions.
            if (bdLocation.getCity() != null) {
                mCity = bdLocation.getCity();
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation == null || mMapView == null) {
                return;
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same listener instance as the one registered in initData; the service is stopped after
        // it is removed.
        locationService.unregisterListener(listener); //注销掉监听
        locationService.stop(); //停止定位服务
        mBaiduMap.setMyLocationEnabled(false);
        // The suggestion search is created lazily, so it exists only if a non-empty keyword was
        // typed while a city was known.
        if (keyWordsPoiSearch != null) {
            keyWordsPoiSearch.destroy();
        }
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
    }

    /**
     * 搜索框编写监听
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the box itself rather than s and trims it, so a box holding only spaces sends
            // nothing.
            String strKey = editSearch.getText().toString().trim();
            if (!strKey.equals("")) {
                if (!StringUtils.isEmpty(mCity)) {
                    //搜索地理位置
                    if (keyWordsPoiSearch == null) {
                        // One SuggestionSearch is reused for all keystrokes, but its result
                        // listener is set again on every change.
                        keyWordsPoiSearch = SuggestionSearch.newInstance();
                    }
                    keyWordsPoiSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
                        @Override
                        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                            // Cleared first so each result replaces the previous list rather than
                            // extending it.
                            keyWordPoiData.clear();
                            // With no suggestions, the emptied list is shown through the existing
                            // adapter, if there is one, and a toast reports that there is no data.
                            if (suggestionResult.getAllSuggestions() == null) {
                                if (suggestAdapter != null) {
                                    suggestAdapter.notifyDataSetChanged();
                                }
                                Toast.makeText(getApplicationContext(), "暂无数据信息", Toast.LENGTH_LONG).show();
                            } else {
                                keyWordPoiData.addAll(suggestionResult.getAllSuggestions());
                                // The first non-null result creates the adapter over
                                // keyWordPoiData; later results only notify it.
                                if (suggestAdapter == null) {
                                    suggestAdapter = new SuggestAddressAdapter(getApplicationContext(), keyWordPoiData);
                                    listSearchPoi.setAdapter(suggestAdapter);
                                } else {
                                    suggestAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                    // Suggestions are limited to the city taken from the location fixes.
                    keyWordsPoiSearch.requestSuggestion((new SuggestionSearchOption()).keyword(strKey).city(mCity));
                }
            }
        }
    };
    /**
     * Declared after the watcher, but the watcher reads it only when text changes, after
     * construction has finished.
     */
    private SuggestionSearch keyWordsPoiSearch;

    /**
     * 点击返回按钮回调方法
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search box is focused, back closes the search panel and is consumed instead of
        // leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFocus) {
            backSearchLinelayout();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回并恢复搜索相关数据
     */
    private void backSearchLinelayout() {
        // Undoes the search state: it hides the panel, empties the box (the empty text sends no
        // request), drops the suggestions and moves focus back to the title layout as initData
        // does.
        lineSearchPoi.setVisibility(View.GONE);
        editSearch.setText("");
        editSearch.clearFocus();
        keyWordPoiData.clear();
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        isFocus = false;
    }
}
