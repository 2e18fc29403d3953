/*
 * Plans a cycling route with the map SDK, from the location to the destination passed in the
 * fragment arguments, and draws it. initUI reads the arguments, centres the map and registers this
 * fragment as the route-search listener. initData and the refresh button call doSearchToFrom, and
 * the asynchronous reply arrives in onGetBikingRouteResult. A single route is drawn at once;
 * several routes open a bottom sheet, and tapping an item draws that route. nowResultbike, route
 * and bottomSheetBehavior are shared by these callbacks, and the map view follows the fragment
 * through resume, pause and destroy.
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

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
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
import com.gx.gxonline.utils.MapHelp.BikingRouteOverlay;
import com.gx.gxonline.utils.MapHelp.MyBikingRouteOverlay;
import com.gx.gxonline.utils.MapHelp.OverlayManager;

import java.util.List;

/**
 * 骑行：从参数中的当前位置到所选网点的骑行路线，画在地图上；有多条方案时底部弹出列表选择。
 * 与步行页同一布局
 */
public class BikingFragment extends BaseFragment implements BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {

    MapView mMapView;
    TextView tvHint;
    TextView tvRoute;
    LinearLayout lineBikeBottom;
    TextView tvTime;
    TextView tvDistance;
    ImageView imgLogo;
    FrameLayout frameLayout;
    FrameLayout anchorPanel;
    TextView tvSearchTotal;
    RecyclerView resultRecyclerview;
    BottomSheetBehavior bottomSheetBehavior;
    BaiduMap mBaidumap;
    /**
     * Created in initUI and destroyed in onDestroy, so searches run only between those two calls.
     */
    RoutePlanSearch mSearch = null;
    /**
     * Last successful result. Both the single-route branch and the bottom-sheet click index into
     * its route list.
     */
    BikingRouteResult nowResultbike = null;
    OverlayManager routeOverlay = null;
    /**
     * Route whose distance and time appear in the bottom bar. It is set before doRouteOverlay,
     * which reads it through doRoutDetail.
     */
    RouteLine route = null;
    TranslateAnimation mShowAction;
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
        doSearchToFrom();
    }

    @Override
    protected void initUI() {
        mMapView = (MapView) mRootView.findViewById(R.id.map);
        tvHint = (TextView) mRootView.findViewById(R.id.tv_hint);
        tvRoute = (TextView) mRootView.findViewById(R.id.tv_route);
        // The layout is shared with the walking page, so this bar keeps the walking id.
        lineBikeBottom = (LinearLayout) mRootView.findViewById(R.id.line_walk_bottom);
        tvTime = (TextView) mRootView.findViewById(R.id.tv_time);
        tvDistance = (TextView) mRootView.findViewById(R.id.tv_distance);
        imgLogo = (ImageView) mRootView.findViewById(R.id.img_logo);
        frameLayout = (FrameLayout) mRootView.findViewById(R.id.frame_bg);
        anchorPanel = (FrameLayout) mRootView.findViewById(R.id.anchor_panel);
        tvSearchTotal = (TextView) mRootView.findViewById(R.id.tv_search_total);
        resultRecyclerview = (RecyclerView) mRootView.findViewById(R.id.recyclerview);
        mRootView.findViewById(R.id.img_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearchToFrom();
            }
        });
        // Tapping this frame hides the sheet, and the callback in initAnchor then hides the frame.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });

        mBaidumap = mMapView.getMap();
        mShowAction = AnimationUtils.getShowTranslateAnimation();
        mHiddenAction = AnimationUtils.getHidTranslateAnimation();
        bundle = getArguments();
        if (bundle != null) {
            //传递过来的 导航bean  地图当前定位地址
            poiInfo = (NearbyInfo.DataBean) bundle.getSerializable("NearbyBean");
            // Either value can be missing; doSearchToFrom checks both before searching.
            mlocation = bundle.getParcelable("Mlocation");
        }
        // A null location leaves the map where it is.
        initMapStatus(mlocation);
        mBaidumap.setOnMapClickListener(this);
        mSearch = RoutePlanSearch.newInstance();
        // Results come back through the onGet callbacks of this fragment; only the cycling one
        // does any work.
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * 地图移到当前位置
     */
    public void initMapStatus(BDLocation location) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centres on the point at a fixed zoom of 18, with animation.
            builder.target(latLng).zoom(18.0f);
            mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * 起点到终点的骑行路线搜索
     */
    public void searchToFrom(LatLng slat, LatLng elat) {
        try {
            // Clears earlier overlays first so an old route does not stay on the map. The search
            // is asynchronous, so only an exception thrown during the call reaches the catch,
            // which closes the dialog opened in doSearchToFrom.
            mBaidumap.clear();
            PlanNode stNode = PlanNode.withLocation(slat);
            PlanNode enNode = PlanNode.withLocation(elat);
            mSearch.bikingSearch(new BikingRoutePlanOption().from(stNode).to(enNode));
        } catch (Exception e) {
            cancel();
            ShowToast.showToast(getActivity(), "数据加载失败!");
        }
    }

    private void doSearchToFrom() {
        // Searches only when both ends exist. The destination must be positive on both axes, while
        // the start only has to be non-zero. A destination latitude of 0, for example, shows the
        // error toast instead.
        if (poiInfo != null && mlocation != null && poiInfo.getLatitudeDouble() > 0
                && poiInfo.getLongitudeDouble() > 0 && mlocation.getLatitude() != 0 && mlocation.getLongitude() != 0) {
            // The loading dialog is closed in onGetBikingRouteResult, or by the catch in
            // searchToFrom.
            setDialog("加载数据...", true);
            LatLng mLat = new LatLng(mlocation.getLatitude(), mlocation.getLongitude());
            LatLng nLat = new LatLng(poiInfo.getLatitudeDouble(), poiInfo.getLongitudeDouble());
            searchToFrom(mLat, nLat);
        } else {
            ShowToast.showToast(getActivity(), "数据获取有误,请返回重新选择!");
        }
    }

    /**
     * Required by OnMapClickListener; a tap on the map does nothing.
     */
    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
        // The dialog closes first so that every outcome, including no result, dismisses it.
        cancel();
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                || result.getRouteLines() == null || result.getRouteLines().size() == 0) {
            Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before either branch because both draw from it.
        nowResultbike = result;
        if (result.getRouteLines().size() > 1) {
            openBottom(result.getRouteLines(), RouteLineAdapter.Type.BIKING_ROUTE);
        } else {
            // route is set here because doRouteOverlay takes only the position, while doRoutDetail
            // reads route.
            route = result.getRouteLines().get(0);
            doRouteOverlay(0);
        }
    }

    /**
     * Only bikingSearch is ever called here, so the other route callbacks stay empty.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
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

    /**
     * 地图展示第 position 条路线
     */
    private void doRouteOverlay(int position) {
        // A new overlay is built for each chosen route and set as the marker-click listener;
        // zoomToSpan then fits the camera to the route.
        BikingRouteOverlay overlay = new MyBikingRouteOverlay(mBaidumap);
        mBaidumap.setOnMarkerClickListener(overlay);
        routeOverlay = overlay;
        overlay.setData(nowResultbike.getRouteLines().get(position));
        overlay.addToMap();
        overlay.zoomToSpan();
        doRoutDetail();
    }

    private void doRoutDetail() {
        // With route null the bar stays as it is. Otherwise the bar slides in and shows the
        // distance and duration formatted by BaiDuMapHelp.
        if (route != null) {
            lineBikeBottom.setVisibility(View.VISIBLE);
            lineBikeBottom.startAnimation(mShowAction);
            tvDistance.setText(BaiDuMapHelp.distChange(route.getDistance()));
            tvTime.setText(BaiDuMapHelp.timeChange(route.getDuration()));
        }
    }

    @Override
    public void onResume() {
        // The map view is shown and resumed before the fragment resumes, and hidden and paused
        // before the fragment pauses.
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
    public void onDestroyView() {
        // The map view is released with the fragment view, and the route search later in
        // onDestroy.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }

    private void initAnchor() {
        // The first call shows the panel and attaches the behaviour and its callback. Later calls
        // only collapse the existing sheet, so it appears again after being hidden.
        if (bottomSheetBehavior == null) {
            anchorPanel.setVisibility(View.VISIBLE);
            bottomSheetBehavior = BottomSheetBehavior.from(anchorPanel);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // The frame is hidden only once the sheet is hidden. The arrow shows icon_down
                    // while the sheet is expanded and icon_up otherwise.
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        frameLayout.setVisibility(View.GONE);
                    }
                    imgLogo.setImageResource(newState == BottomSheetBehavior.STATE_EXPANDED ? R.mipmap.icon_down : R.mipmap.icon_up);
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * 底部弹出方案列表，选中后画出该方案
     */
    private void openBottom(List<? extends RouteLine> routeLines, RouteLineAdapter.Type type) {
        // initAnchor runs first so that bottomSheetBehavior exists before the item-click handler
        // uses it.
        initAnchor();
        frameLayout.setVisibility(View.VISIBLE);
        // For example, three routes show 共搜索到3个方案.
        tvSearchTotal.setText(String.format("共搜索到%s个方案", routeLines.size()));
        LinearLayoutManager lineSearchManager = new LinearLayoutManager(getActivity());
        lineSearchManager.setSmoothScrollbarEnabled(true);
        resultRecyclerview.setLayoutManager(lineSearchManager);
        resultRecyclerview.setItemAnimator(new DefaultItemAnimator());
        if (resultRecyclerview.getItemDecorationCount() == 0) {
            // The divider is added only once, because every multi-route result reuses this
            // RecyclerView.
            resultRecyclerview.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        resultRecyclerview.setHasFixedSize(true);
        // A new adapter replaces the previous list each time.
        BottomSheetAdapter adapter = new BottomSheetAdapter(getActivity(), routeLines, type);
        resultRecyclerview.setAdapter(adapter);
        adapter.setMyClickListener(new MyClickListener() {
            @Override
            public void onMyClick(View v, int position) {
                // The sheet hides and then the chosen route is drawn. position is valid for
                // nowResultbike because the adapter was built from that same route list.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                route = nowResultbike.getRouteLines().get(position);
                doRouteOverlay(position);
            }
        });
    }
}
