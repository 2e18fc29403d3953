/*
 * Shows a walking route on a Baidu map, from the device location to a chosen nearby place passed
 * in the fragment arguments. initView reads the arguments and centres the map, and initListener
 * creates the route search with this fragment as its callback. doSearchToFrom needs both of those
 * to have run; it opens a loading dialog and starts an asynchronous walking search. The result
 * arrives in onGetWalkingRouteResult: a single route is drawn at once with its distance and time
 * panel, while several routes fill a bottom-sheet list whose tap draws the chosen one.
 */
package com.gx.gxonline.ui.fragment.nearby;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.example.m_frame.entity.Model.nearby.NearbyInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.nearby.BottomSheetAdapter;
import com.gx.gxonline.adapter.nearby.RouteLineAdapter;
import com.gx.gxonline.interfaces.MyClickListener;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.AnimationUtils;
import com.gx.gxonline.utils.BaiDuMapHelp;
import com.gx.gxonline.utils.MapHelp.MyWalkingRouteOverlay;
import com.gx.gxonline.utils.MapHelp.OverlayManager;
import com.gx.gxonline.utils.MapHelp.WalkingRouteOverlay;

import java.util.List;

public class WalkingFragment extends BaseFragment implements
        BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {
    @InjectView(R.id.map)
    MapView mMapView;
    @InjectView(R.id.tv_hint)
    TextView tvHint;
    @InjectView(R.id.tv_route)
    TextView tvRoute;
    @InjectView(R.id.line_walk_bottom)
    LinearLayout lineWalkBottom;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_distance)
    TextView tvDistance;
    @InjectView(R.id.img_logo)
    ImageView imgLogo;
    @InjectView(R.id.frame_bg)
    FrameLayout frameLayout;
    @InjectView(R.id.anchor_panel)
    FrameLayout anchorPanel;
    @InjectView(R.id.line_search_result)
    LinearLayout lineResult;
    @InjectView(R.id.tv_search_total)
    TextView tvSearchTotal;
    @InjectView(R.id.recyclerview)
    RecyclerView resultRecyclerview;
    /**
     * Created by initAnchor on the first multi-route result and reused by later calls, which only
     * collapse it.
     */
    BottomSheetBehavior bottomSheetBehavior;
    LinearLayoutManager lineSearchManager;
    BaiduMap mBaidumap; // 百度地图对象
    /**
     * Created in initListener and released in onDestroy. A search started while it is null fails
     * inside searchToFrom's try block and ends as the load-failure toast.
     */
    RoutePlanSearch mSearch = null; // 搜索模块，也可去掉地图模块独立使用
    /**
     * Holds the latest successful walking result. doRouteOverlay and the bottom-sheet click
     * handler both index into its route lines, so it must be set before either of them runs.
     */
    WalkingRouteResult nowResultwalk = null;
    OverlayManager routeOverlay = null;
    /**
     * The route whose distance and duration doRoutDetail shows; callers assign it just before
     * calling doRouteOverlay with the same index.
     */
    RouteLine route = null;
    TranslateAnimation mShowAction; // 底部弹出窗口动画
    TranslateAnimation mHiddenAction;
    BDLocation mlocation;
    NearbyInfo.DataBean poiInfo;
    Bundle bundle;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_walking;
    }

    @Override
    protected void initData() {
        // Depends on poiInfo, mlocation and mSearch, which initView and initListener fill in, so
        // it needs initUI to have run first.
        doSearchToFrom(); //搜索路径
    }

    @Override
    protected void initUI() {
        initView();
        initListener();
    }

    private void initView() {
        mBaidumap = mMapView.getMap();
        //加载动画控制
        mShowAction = AnimationUtils.getShowTranslateAnimation();
        mHiddenAction = AnimationUtils.getHidTranslateAnimation();
        // The keys used below must match the ones the caller used; a missing key or bundle leaves
        // the field null, and doSearchToFrom then only shows its error toast.
        bundle = getArguments();
        if (bundle != null) {
            //传递过来的 导航bean  地图当前定位地址
            poiInfo = (NearbyInfo.DataBean) bundle.getSerializable("NearbyBean");
            mlocation = bundle.getParcelable("Mlocation");
        }
        //初始化地图状态
        initMapStatus(mlocation);
    }

    /**
     * 初始化地图状态
     *
     * @param location
     */
    public void initMapStatus(BDLocation location) {
        // Without a location fix the map keeps its default view; otherwise it animates to the fix
        // at zoom 18.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    private void initListener() {
        //地图点击监听
        mBaidumap.setOnMapClickListener(this);
        // 初始化搜索模块，注册事件监听 路径搜索监听
        mSearch = RoutePlanSearch.newInstance();
        // Search results come back asynchronously through the OnGetRoutePlanResultListener methods
        // of this fragment.
        mSearch.setOnGetRoutePlanResultListener(this);

    }

    @OnClick({R.id.img_refresh})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.img_refresh:
                // Re-runs the same search with the stored arguments, for example after a failed or
                // empty result.
                doSearchToFrom();
                break;
        }
    }

    /**
     * 起点到终点的路径搜索
     *
     * @param slat 起点
     * @param elat 终点
     */
    public void searchToFrom(LatLng slat, LatLng elat) {
        try {
            // Clearing the map first removes the previous route overlay before the new search
            // starts. The search answers later, in onGetWalkingRouteResult.
            mBaidumap.clear();
            PlanNode stNode = PlanNode.withLocation(slat);
            PlanNode enNode = PlanNode.withLocation(elat);
            mSearch.walkingSearch((new WalkingRoutePlanOption())
                    .from(stNode).to(enNode));
        } catch (Exception e) {
            // Closes the loading dialog, because no result callback will arrive to close it.
            cancel();
            ShowToast.showToast(getActivity(), "数据加载失败!");
        }

    }

    /**
     * 路径搜索条件判断
     */
    private void doSearchToFrom() {
        // The POI coordinates must be positive and the device coordinates nonzero. For example, a
        // POI latitude of 0 or a device longitude of 0 fails the check. Both failure branches show
        // the same toast and open no dialog, so there is nothing to dismiss.
        if (poiInfo != null && mlocation != null) {
            if (poiInfo.getLatitudeDouble() > 0
                    && poiInfo.getLongitudeDouble() > 0 && mlocation.getLatitude() != 0 && mlocation.getLongitude() != 0) {
                //添加加载数据  起点至终点的路径搜索
                setDialog("加载数据...", true);
                LatLng mLat = new LatLng(mlocation.getLatitude(), mlocation.getLongitude());
                LatLng nLat = new LatLng(poiInfo.getLatitudeDouble(), poiInfo.getLongitudeDouble());
                searchToFrom(mLat, nLat);
            } else
                ShowToast.showToast(getActivity(), "数据获取有误,请返回重新选择!");
        } else
            ShowToast.showToast(getActivity(), "数据获取有误,请返回重新选择!");
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // Dismissing first means the loading dialog closes on every outcome, including a null
        // result or an error.
        cancel();
        // A null result or any error code ends here with a toast, before any field is touched.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            nowResultwalk = result;
            // Several lines go to the bottom-sheet list for the user to choose from. Exactly one
            // is drawn directly. An empty list leaves the map blank with only the dialog closed.
            if (result.getRouteLines().size() > 1) {
                openBottom(result.getRouteLines(), RouteLineAdapter.Type.WALKING_ROUTE);
            } else if (result.getRouteLines().size() == 1) {
                //直接显示
                route = result.getRouteLines().get(0);
                doRouteOverlay(0);
            }
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * 地图展示路径规划路线
     *
     * @param position
     */
    private void doRouteOverlay(int position) {
        // position indexes into nowResultwalk's route lines. The overlay also receives marker taps
        // on the map, and zoomToSpan fits the camera to the drawn route.
        WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mBaidumap);
        mBaidumap.setOnMarkerClickListener(overlay);
        routeOverlay = overlay;
        overlay.setData(nowResultwalk.getRouteLines().get(position));
        overlay.addToMap();
        overlay.zoomToSpan();
        doRoutDetail(position);
    }

    /**
     * 路径规划底部弹窗
     *
     * @param position
     */
    private void doRoutDetail(int position) {
        // Shows the stored route and ignores position. If route is null, the bottom panel stays
        // hidden.
        if (route != null) {
            lineWalkBottom.setVisibility(View.VISIBLE);
            lineWalkBottom.startAnimation(mShowAction);
            tvDistance.setText(BaiDuMapHelp.distChange(route.getDistance()));
            tvTime.setText(BaiDuMapHelp.timeChange(route.getDuration()));
        }
    }

    @Override
    public void onResume() {
        // Brings the map back and resumes its rendering before the base fragment resumes; onPause
        // reverses both steps.
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The null guard covers a view that was never bound. The map is destroyed before the base
        // fragment tears down its view.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Releases the search created in initListener; the null check covers a fragment destroyed
        // before initListener ran.
        if (mSearch != null)
            mSearch.destroy();
        super.onDestroy();
    }

    /**
     * 底部弹窗展示路径方案信息
     */
    private void initAnchor() {
        // The first call makes the panel visible and attaches the behaviour and its callback; any
        // later call only collapses the existing sheet again.
        if (bottomSheetBehavior == null) {
            anchorPanel.setVisibility(View.VISIBLE);
            bottomSheetBehavior = BottomSheetBehavior.from(anchorPanel);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Hiding the sheet also hides the background frame that openBottom made
                    // visible. The arrow icon is then chosen from newState.
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        frameLayout.setVisibility(View.GONE);
                    }
                    imgLogo.setImageResource(newState == 3 ? R.mipmap.icon_down : R.mipmap.icon_up);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        } else {
            //重新初始化
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * 底部弹窗
     *
     * @param transitRouteLines
     * @param type
     */
    private void openBottom(List<? extends RouteLine> transitRouteLines, final RouteLineAdapter.Type type) {
        initAnchor();
        frameLayout.setVisibility(View.VISIBLE);
        // Fills the count into the header, for example 3 when the search returned three route
        // lines.
        tvSearchTotal.setText(String.format("共搜索到%s个方案", transitRouteLines.size()));
        lineSearchManager = new LinearLayoutManager(getActivity());
        lineSearchManager.setSmoothScrollbarEnabled(true);//设置滚动条
        resultRecyclerview.setLayoutManager(lineSearchManager);
        resultRecyclerview.setItemAnimator(new DefaultItemAnimator());
        resultRecyclerview.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        resultRecyclerview.setHasFixedSize(true);
        //数据加载adapter适配
        BottomSheetAdapter adapter = new BottomSheetAdapter(getActivity(), transitRouteLines, type);
        resultRecyclerview.setAdapter(adapter);
        //点击监听  选择方案进行规划
        adapter.setMyClickListener(new MyClickListener() {
            @Override
            public void onMyClick(View v, int position) {
                // Hiding the sheet triggers the callback that also hides the background frame; the
                // tapped route is then drawn with its panel.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                route = nowResultwalk.getRouteLines().get(position);
                doRouteOverlay(position);
            }
        });
    }
}
