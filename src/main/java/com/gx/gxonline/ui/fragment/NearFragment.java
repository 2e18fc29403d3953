/*
 * Shows a Baidu map of nearby service halls with a bottom-sheet list, plus a keyword search around
 * the user's position. Once the location permissions are held, a LocationService listener waits
 * for the first fix that names a city, centres the map on it, stops the service and asks
 * NearbyPresenter for nearby halls, whose answer arrives in onNearbySuccess. Typing in the search
 * box requests city-scoped suggestions, and picking one or pressing the IME search key runs a
 * PoiSearch around the last fix. Both result paths end in updateInfosOverlay, which refills
 * nearDatas, the list adapter's backing list, and redraws the map markers. The map view follows
 * the fragment's resume, pause and destroy-view callbacks.
 */
package com.gx.gxonline.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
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
import com.example.m_frame.entity.Model.nearby.NearbyInfo;
import com.example.m_frame.utils.DividerGridItemDecoration;
import com.example.m_frame.utils.ToastUtils;
import com.example.m_frame.utils.TypeChange;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.nearby.MapSearchAdapter;
import com.gx.gxonline.adapter.nearby.SuggestAddressAdapter;
import com.gx.gxonline.contract.nearby.NearbyContract;
import com.gx.gxonline.interfaces.MyClickListener;
import com.gx.gxonline.presenter.nearby.NearbyPresenter;
import com.gx.gxonline.ui.activity.nearby.HallDetailsActivity;
import com.gx.gxonline.ui.activity.nearby.NavigationActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.BaiDuMapHelp;
import com.gx.gxonline.utils.MapHelp.LocationService;
import com.gx.gxonline.utils.MapHelp.OverlayInfoWindoHelp;
import com.gx.gxonline.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the presenter's view, the marker info-window click target, the AndPermission result
 * listener and the list item click listener, so all four callback paths land in this one instance.
 */
public class NearFragment extends BaseFragment implements NearbyContract.View, OverlayInfoWindoHelp.OnOverInfosClickListener, PermissionListener, MyClickListener {


    private long exitTime;
    @InjectView(R.id.bar_btnright)
    ImageView barRight;
    @InjectView(R.id.bmapView)
    MapView mMapView;
    @InjectView(R.id.search_name)
    EditText editSearch;
    @InjectView(R.id.address_title_layout)
    LinearLayout layout;
    @InjectView(R.id.line_search_poi)
    LinearLayout lineSearchPoi;

    @InjectView(R.id.list_search_poi)
    ListView listSearchPoi;
    @InjectView(R.id.list_near)
    RecyclerView listNear;
    @InjectView(R.id.tv_search_total)
    TextView tvSearchTotal;
    @InjectView(R.id.line_search_result)
    LinearLayout lineSearchResult;
    @InjectView(R.id.bar_title)
    TextView tvTitle;
    @InjectView(R.id.line_search_total)
    LinearLayout lineSearchToal;
    @InjectView(R.id.img_cancle)
    ImageView imgSearchCancle;
    @InjectView(R.id.anchor_panel)
    android.widget.FrameLayout anchorPanel;

    @InjectView(R.id.img_location)
    ImageView imgLocation;


    String mCity;
    /**
     * Label used in the result count text. It is set to a fixed hall label for presenter results
     * and to the typed term for keyword searches, so it must be set before the results are
     * refreshed.
     */
    String keyName;
    /**
     * Last fix delivered by the location listener, including null or fixes without a city. Code
     * that dereferences it must check for null first.
     */
    BDLocation mlocation;
    /**
     * Scratch points reused by updateInfosOverlay for each distance computation; afterwards they
     * hold the last item's values.
     */
    LatLng mlatlng;
    LatLng otherLatlng;

    MyLocationListenner listener;
    private PoiSearch keyPoiSearch;
    private SuggestionSearch keyWordsPoiSearch;
    /**
     * Backing list of suggestAdapter. It is cleared and refilled in place when suggestions arrive.
     */
    private List<SuggestionResult.SuggestionInfo> keyWordPoiData;

    LinearLayoutManager lineSearchManager;

    NearbyInfo.DataBean tempNear;

    TranslateAnimation mHiddenAction;
    TranslateAnimation mShowAction;

    LocationService locationService;


    BaiduMap mBaiduMap;

    private boolean isFocus;

    private MapSearchAdapter nearAdapter;

    private SuggestAddressAdapter suggestAdapter;

    OverlayInfoWindoHelp overlayInfoWindoHelp;

    /**
     * True until a usable fix has been handled. The refresh button sets it back, so the next fix
     * centres the map again and reloads halls.
     */
    boolean isFirstLoc = true;

    NearbyPresenter presenter;

    /**
     * Reused wrapper around tempNearDatas, so keyword POI results can go through the same
     * updateInfosOverlay path as presenter results.
     */
    NearbyInfo tempNearbyInfo = new NearbyInfo();

    BottomSheetBehavior bottomSheetBehavior;


    private List<NearbyInfo.DataBean> tempNearDatas = new ArrayList<>();
    /**
     * Created in initUI before initAdapter hands it to MapSearchAdapter. updateInfosOverlay clears
     * and refills it in place and then notifies the adapter.
     */
    private List<NearbyInfo.DataBean> nearDatas;

    /**
     * REQUEST_CODE_LOCATION is matched in onSucceed, and REQUEST_CODE_SETTING is passed to the
     * settings dialog in onFailed.
     */
    private final int REQUEST_CODE_LOCATION = 400;
    private final int REQUEST_CODE_SETTING = 300;


    /**
     * Order matters here. The lists and presenter must exist before initAdapter, and mBaiduMap
     * must be set before the overlay helper is built and before location can start. The title
     * layout then takes focus, so the search box does not start focused and hide the bottom sheet.
     */
    @Override
    protected void initUI() {
        tvTitle.setText(getResources().getString(R.string.nearby_title));
        barRight.setVisibility(View.VISIBLE);
        barRight.setImageResource(R.mipmap.bj_xz);
        imgSearchCancle.setVisibility(View.VISIBLE);
        keyWordPoiData = new ArrayList<>();
        nearDatas = new ArrayList<>();
        presenter = new NearbyPresenter(this);
        initAdapter();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        overlayInfoWindoHelp = new OverlayInfoWindoHelp(getActivity(), mBaiduMap);
        overlayInfoWindoHelp.setOnOverInfosClickListener(this);
        overlayInfoWindoHelp.addMarkClikWithInfoWindowListener();
        mBaiduMap.setMyLocationEnabled(true);
        getPictureFormLocation();
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        isFocus = false;
        initListener();
        initAnimation();
        initAnchor();

    }


    /**
     * The sheet starts collapsed and not hideable. The search box focus listener toggles hideable
     * when it hides the sheet and when it restores it.
     */
    private void initAnchor() {
        bottomSheetBehavior = BottomSheetBehavior.from(anchorPanel);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }


    /**
     * Because of the null check, repeated calls from the permission check, onSucceed and getNearBy
     * create and register only one service and listener.
     */
    private void initLocation() {
        if (locationService == null) {
            locationService = new LocationService(getActivity());
            listener = new MyLocationListenner();
            locationService.registerListener(listener);
            locationService.start();
        }
    }

    @Override
    public void beforeCreateView() {
        super.beforeCreateView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.map_main_layout;
    }

    /**
     * initAdapter does its work only while nearAdapter is null, so calling it here and from initUI
     * sets up the RecyclerView once.
     */
    @Override
    public void initData() {
        initAdapter();
    }


    private void initAdapter() {
        if (nearAdapter == null) {
            nearAdapter = new MapSearchAdapter(getActivity(), nearDatas);
            lineSearchManager = new LinearLayoutManager(getActivity());
            nearAdapter.setMyClickListener(this);
            listNear.setLayoutManager(lineSearchManager);
            listNear.setItemAnimator(new DefaultItemAnimator());
            listNear.addItemDecoration(new DividerGridItemDecoration(getActivity()));
            listNear.setAdapter(nearAdapter);
        }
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
        // Back while the search box has focus closes the search instead of leaving the screen;
        // returning true consumes the key.
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && isFocus) {
                    backSearchLinelayout("");
                    return true;
                }

                return false;
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank or whitespace-only input shows a toast and starts no search. Returning
                // false afterwards lets the IME carry on with its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = editSearch.getText().toString();
                    if (StringUtils.isEmpty(search.trim()))
                        ToastUtils.show(getActivity(), "请先输入搜索内容!");
                    else {
                        doSearchKeyName(search);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Click target for the four views wired by the view injector; the line_search_total case does
     * nothing.
     */
    @OnClick({R.id.bar_btnright, R.id.img_cancle, R.id.img_location, R.id.line_search_total})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnright:
                // Refresh only acts once the first fix has stopped the service. Resetting
                // isFirstLoc makes the next fix centre the map and reload halls, and the presenter
                // callbacks then call cancel() to end the dialog.
                if (locationService != null&&locationService.isStoped()) {
                    setDialog("刷新数据", true);
                    isFirstLoc = true;
                    locationService.start();
                }
                break;
            case R.id.img_cancle:
                backSearchLinelayout("");
                break;
            case R.id.img_location:
                // Centres on the last fix; finishMyLocationMap does nothing for a null fix.
                finishMyLocationMap(mlocation);
                break;
            case R.id.line_search_total:
                break;
        }
    }

    /**
     * The show animation slides a view up from one own-height below into place, and the hide
     * animation slides it down by the same distance, each over 500 ms.
     */
    private void initAnimation() {
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
    }

    @Override
    public void onNearbySuccess(NearbyInfo info) {
        cancel();
        updateInfosOverlay(info);
    }

    @Override
    public void onNearbyError(String msg) {
        cancel();
        if (StringUtils.isEmpty(msg))
            msg = "加载失败!";
        ShowToast.showToast(getActivity(), msg);
    }

    /**
     * Stamps each item with its distance from the last fix, sorts the items ascending, copies them
     * into nearDatas and redraws both the list and the markers. For example, distances 2.1, 0.4
     * and 1.3 become 0.4, 1.3, 2.1. Without a fix every distance is 0, and because
     * Collections.sort is stable the items keep their received order. A null info or a null data
     * list leaves the current list and markers as they are.
     */
    private void updateInfosOverlay(NearbyInfo info) {
        if (info != null && info.getData() != null) {
            for (NearbyInfo.DataBean temp : info.getData()) {
                if (mlocation != null) {
                    mlatlng = new LatLng(mlocation.getLatitude(), mlocation.getLongitude());
                    // Item coordinates arrive as strings and are converted with TypeChange before
                    // the distance is computed.
                    otherLatlng = new LatLng(TypeChange.stringToDouble(temp.getLatitude()), TypeChange.stringToDouble(temp.getLongitude()));
                    temp.setMyDistance(BaiDuMapHelp.getDoubleDis(otherLatlng, mlatlng));
                } else
                    temp.setMyDistance(0);

            }
            //排序
            Collections.sort(info.getData(), new Comparator<NearbyInfo.DataBean>() {
                @Override
                public int compare(NearbyInfo.DataBean u1, NearbyInfo.DataBean u2) {
                    return new Double(u1.getMyDistance()).compareTo(new Double(u2.getMyDistance()));
                }
            });
            nearDatas.clear();
            nearDatas.addAll(info.getData());
            refreshNearby();
            overlayInfoWindoHelp.addInfosOverlay(info.getData(), null);
        }
    }

    @Override
    public void onOverInfosClicke(View view, Object object) {
        NearbyInfo.DataBean info = (NearbyInfo.DataBean) object;
        switch (view.getId()) {
            case R.id.line_title:
                if (!info.isBaiduPoi()) {
                    Intent it = new Intent(getActivity(), HallDetailsActivity.class);
                    it.putExtra("NearbyBean", info);
                    startActivity(it);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The size check guards against a position left over from before nearDatas was refilled.
     * Tapping a row zooms the map to level 18 on that item and collapses an expanded sheet so the
     * map shows; the go-here button opens navigation.
     */
    @Override
    public void onMyClick(View view, int position) {
        if (nearDatas != null && nearDatas.size() > position) {
            NearbyInfo.DataBean info = nearDatas.get(position);
            switch (view.getId()) {
                case R.id.line_item:
                    if (info != null) {
                        LatLng point = new LatLng(info.getLatitudeDouble(), info.getLongitudeDouble());
                        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(point, 18);
                        mBaiduMap.animateMapStatus(u);
                        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    break;
                case R.id.line_gohere:
                    if (nearDatas != null && nearDatas.size() > position)
                        onStartNavigation(info);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Each callback stores the fix first, even an unusable one, so mlocation may be null or lack a
     * city afterwards. A fix is dropped once onDestroyView has nulled mMapView. On the first
     * usable fix the service is stopped, so later fixes arrive only after the refresh button
     * restarts it.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            mlocation = location;
            if (location == null || mMapView == null || StringUtils.isEmpty(location.getCity())) {
                cancel();
                return;
            }
            setMyLocation();
            if (isFirstLoc) {
                isFirstLoc = false;
                finishMyLocationMap(location);
                locationService.stop();
                getNearBy();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

        public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation == null || mMapView == null) {
                return;
            }
        }
    }

    /**
     * Repeats the listener's usability checks, so it can be called on its own. The heading is
     * fixed at 100, and the accuracy circle uses the fix radius.
     */
    private void setMyLocation() {
        if (mlocation != null && mMapView != null && !StringUtils.isEmpty(mlocation.getCity())) {
            MyLocationData locData = new MyLocationData.Builder().accuracy(mlocation.getRadius()).direction(100).latitude(mlocation.getLatitude()).longitude(mlocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
        }
    }

    /**
     * With no fix, it runs the permission check again; initLocation does nothing if a service
     * already exists.
     */
    private void getNearBy() {
        if (mlocation == null) {
            cancel();
            ShowToast.showToast(getActivity(), "定位失败!");
            getPictureFormLocation();
        } else {
            // The label shown in the result count; the halls within 3 km of the fix, first page of
            // 15, come back in onNearbySuccess.
            keyName = "服务大厅";
            presenter.nearby(mlocation.getLongitude(), mlocation.getLatitude(), "3", "1", "15");
        }
    }


    /**
     * Zooms to level 15 on the fix. mCity, which the suggestion search needs, is only updated from
     * a fix that names a city.
     */
    public void finishMyLocationMap(BDLocation location) {
        if (location != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            if (location.getCity() != null)
                mCity = location.getCity();
        }
    }


    /**
     * Runs the keyword search for the tapped suggestion's key; suggestions that are null or have
     * an empty key are ignored.
     */
    private void doSearchNearByKeyName(int position) {
        if (keyWordPoiData != null && keyWordPoiData.size() >= position) {
            SuggestionResult.SuggestionInfo info = keyWordPoiData.get(position);
            if (info != null && !StringUtils.isEmpty(info.key))
                doSearchKeyName(info.key);
        }
    }

    /**
     * Closes the search UI and writes the term back into the box before checking for a fix, so the
     * UI closes even when the search cannot run. The setText inside also passes through the text
     * watcher.
     */
    private void doSearchKeyName(String name) {
        keyName = name;
        backSearchLinelayout(keyName);
        if (mlocation == null) {
            ShowToast.showToast(getActivity(), "定位失败!");
            return;
        }
        // The radius passed is 3 km in metres and pageCapacity is 0, so the page-size option is
        // skipped and the SDK default applies.
        nearByKeyNamePoiSearch(keyName, new LatLng(mlocation.getLatitude(), mlocation.getLongitude()), 3000, 0);
    }

    /**
     * Creates a new PoiSearch on each call, and the results arrive asynchronously in
     * GetPoiSearchListener.
     */
    private void nearByKeyNamePoiSearch(@NonNull String keyName, LatLng latLng, int radius, int pageCapacity) {
        keyPoiSearch = PoiSearch.newInstance();
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        keyPoiSearch.setOnGetPoiSearchResultListener(new GetPoiSearchListener());
        nearbySearchOption.location(latLng);
        nearbySearchOption.keyword(keyName);
        nearbySearchOption.radius(radius);
        if (pageCapacity > 0)
            nearbySearchOption.pageCapacity(15);
        keyPoiSearch.searchNearby(nearbySearchOption);
    }

    /**
     * Turns each POI into a DataBean flagged baiduPoi, with the name in DEPT_NAME and the address
     * in DEPT_ALIAS, then reuses updateInfosOverlay. tempNearDatas is cleared first because it is
     * shared across searches. When there are no POIs, the toast shows and the emptied list still
     * replaces the current results.
     */
    public class GetPoiSearchListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            try {
                tempNearDatas.clear();
                if (poiResult.getAllPoi() == null) {
                    Toast.makeText(getActivity(), "暂无数据信息", Toast.LENGTH_LONG).show();
                } else {
                    for (PoiInfo info : poiResult.getAllPoi()) {
                        tempNear = new NearbyInfo.DataBean();
                        tempNear.setDEPT_NAME(info.name);
                        tempNear.setDEPT_ALIAS(info.address);
                        tempNear.setLatitude(String.valueOf(info.location.latitude));
                        tempNear.setLongitude(String.valueOf(info.location.longitude));
                        tempNear.setCity(info.city);
                        tempNear.setBaiduPoi(true);
                        tempNearDatas.add(tempNear);
                    }
                }
                tempNearbyInfo.setData(tempNearDatas);
                updateInfosOverlay(tempNearbyInfo);
            } catch (Exception ex) {

            }
        }


        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            Log.e("onGetPoiDetailResult", "onGetPoiDetailResult");
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            Log.e("onGetPoiDetailResult", "onGetPoiDetailResult");
        }
    }

    /**
     * Requests city-scoped suggestions as the text changes. isSearch is cleared before each
     * request and set again in the callback, so edits made while a request is outstanding do not
     * start another one. Nothing is requested for blank text or before a fix has supplied mCity.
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
            if (isSearch) {
                String strKey = editSearch.getText().toString().trim();
                Log.e("afterTextChanged", "afterTextChanged ==" + strKey);
                if (strKey.equals("") || StringUtils.isEmpty(mCity)) {
                    return;
                } else {
                    if (keyWordsPoiSearch == null) {
                        keyWordsPoiSearch = SuggestionSearch.newInstance();
                    }
                    keyWordsPoiSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
                        @Override
                        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                            isSearch = true;
                            // A null suggestion list leaves the current suggestions on screen; the
                            // adapter is created on the first non-null result.
                            if (suggestionResult.getAllSuggestions() != null) {
                                keyWordPoiData.clear();
                                keyWordPoiData.addAll(suggestionResult.getAllSuggestions());
                                if (suggestAdapter == null) {
                                    suggestAdapter = new SuggestAddressAdapter(getActivity(), keyWordPoiData);
                                    listSearchPoi.setAdapter(suggestAdapter);
                                } else
                                    suggestAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    isSearch = false;
                    keyWordsPoiSearch.requestSuggestion(new SuggestionSearchOption()
                            .keyword(strKey).city(mCity));
                }
            }
        }
    };


    /**
     * Gate shared by the text watcher and its suggestion callback.
     */
    private boolean isSearch = true;


    /**
     * Checks the storage and location permissions together. If all are held, location starts at
     * once; otherwise AndPermission asks for them, and onSucceed starts location for
     * REQUEST_CODE_LOCATION.
     */
    private void getPictureFormLocation() {
        if (AndPermission.hasPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")) {
            initLocation();
        } else {
            AndPermission.with(this).requestCode(REQUEST_CODE_LOCATION).permission(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
            ).send();
        }
    }

    /**
     * Hands the platform result to AndPermission, which calls onSucceed or onFailed on this
     * listener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        // 权限申请成功回调。
        switch (requestCode) {
            case REQUEST_CODE_LOCATION: {
                initLocation();
                break;
            }
        }
    }

    /**
     * Only permissions denied permanently lead to the settings dialog. Other denials leave
     * location off until the permission check runs again.
     */
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {

        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission
                    .defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passes the current fix to the adapter, then shows a count text built from keyName and
     * nearDatas.size(), so keyName must already match the current results.
     */
    private void refreshNearby() {
        nearAdapter.setMlocation(mlocation);
        String cityString = String.format("共搜索到\"%s\"结果", keyName);
        cityString = String.valueOf(nearDatas.size());
        tvSearchTotal.setText(String.format("共搜索到\"%s\"结果%s个", keyName, nearDatas.size()));
        nearAdapter.notifyDataSetChanged();
    }

    /**
     * Message 100 slides the result bar in with mShowAction and makes it visible; any other
     * message is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.what;
            switch (type) {
                case 100:
                    lineSearchResult.startAnimation(mShowAction);
                    lineSearchResult.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Hides the keyboard and the suggestion list and drops focus, which through the focus listener
     * collapses the bottom sheet again. It then puts keyName in the box, which also passes through
     * the text watcher.
     */
    private void backSearchLinelayout(String keyName) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
        lineSearchPoi.setVisibility(View.GONE);
        isFocus = false;
        editSearch.clearFocus();
        editSearch.setText(keyName);
    }

    /**
     * The sheet must be made hideable before it can move to STATE_HIDDEN. It is made non-hideable
     * again when collapsed, so outside of search it cannot be swiped away.
     */
    public class SearchOnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (lineSearchPoi != null) {
                if (hasFocus) {
                    lineSearchPoi.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setHideable(true);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    lineSearchPoi.setVisibility(View.GONE);
                    bottomSheetBehavior.setHideable(false);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
            isFocus = hasFocus;
        }
    }


    /**
     * mlocation is always put in the bundle and may be null; the bean is added only when it is
     * present.
     */
    public void onStartNavigation(NearbyInfo.DataBean info) {
        Intent it = new Intent(getActivity(), NavigationActivity.class);
        Bundle bundle = new Bundle();
        if (info != null)
            bundle.putSerializable("NearbyBean", info);
        bundle.putParcelable("Mlocation", mlocation);
        it.putExtras(bundle);
        startActivity(it);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("NearFragment", "NearFragment-onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e("NearFragment", "NearFragment-onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Log.e("NearFragment", "NearFragment-onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        Log.e("NearFragment", "NearFragment-onStart");
        super.onStart();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("NearFragment", "NearFragment-onHiddenChanged");
        super.onHiddenChanged(hidden);
    }

    /**
     * The map view follows the fragment's resume and pause, and it is hidden while paused.
     */
    @Override
    public void onResume() {
        Log.e("NearFragment", "NearFragment-onResume");
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.e("NearFragment", "NearFragment-onPause");
        // 在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        super.onPause();
    }


    /**
     * Unregisters the location listener and stops the service, but only if location was ever
     * started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationService != null) {
            // 退出时销毁定位
            locationService.unregisterListener(listener);
            locationService.stop();
        }
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(true);
        cancel();
    }

    /**
     * Destroys and nulls the map view, which the location callbacks check before using a fix. The
     * suggestion search is destroyed and nulled, so the watcher would create a new one.
     */
    @Override
    public void onDestroyView() {
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        if (keyWordsPoiSearch != null) {
            keyWordsPoiSearch.destroy();
            keyWordsPoiSearch = null;
        }
        super.onDestroyView();
    }


}
