/*
 * Shows a driving route on a Baidu map from the user's location to a chosen nearby place, and can
 * hand off to Baidu turn-by-turn navigation. initView reads the place and location from the
 * fragment arguments and initListener creates the route search. doSearchToFrom then checks the
 * coordinates and starts an asynchronous driving search, whose answer arrives in
 * onGetDrivingRouteResult. One route is drawn at once; several routes fill a bottom-sheet list,
 * and picking one draws it. The chosen route in the field route also feeds the summary bar, while
 * the navigation button builds its own start and end nodes from the same two coordinates.
 */
package com.gx.gxonline.ui.fragment.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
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
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.example.m_frame.entity.Model.nearby.NearbyInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.nearby.BottomSheetAdapter;
import com.gx.gxonline.adapter.nearby.RouteLineAdapter;
import com.gx.gxonline.interfaces.MyClickListener;
import com.gx.gxonline.ui.activity.nearby.BNDemoGuideActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.AnimationUtils;
import com.gx.gxonline.utils.BaiDuMapHelp;
import com.gx.gxonline.utils.MapHelp.DrivingRouteOverlay;
import com.gx.gxonline.utils.MapHelp.MyDrivingRouteOverlay;
import com.gx.gxonline.utils.MapHelp.OverlayManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车
 */
public class DriveFragment extends BaseFragment implements BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {
    BaiduMap mBaidumap = null;
    RoutePlanSearch mSearch = null;
    @InjectView(R.id.map)
    MapView mMapView;

    NearbyInfo.DataBean poiInfo; //poi信息
    @InjectView(R.id.tv_hint)
    TextView tvHint;
    @InjectView(R.id.tv_drive_time)
    TextView tvDriveTime;
    @InjectView(R.id.tv_drive_distance)
    TextView tvDriveDistance;
    @InjectView(R.id.tv_drive_lights)
    TextView tvDriveLights;

    BDLocation mlocation; //我的位置
    Bundle bundle;
    @InjectView(R.id.btn_navigation)
    Button btnNavigation;
    @InjectView(R.id.line_drive_bottom)
    LinearLayout lineDriveBottom;
    /**
     * Holds the last result with more than one route, so a tap on a list row can map its position
     * back to a route line.
     */
    DrivingRouteResult nowResultdrive = null;
    int nowSearchType = -1; // 当前进行的检索，供判断浏览节点时结果使用。
    OverlayManager routeOverlay = null;
    /**
     * The route currently drawn and summarised; both doRouteOverlay and doRoutDetail read it.
     */
    DrivingRouteLine route = null;
    TranslateAnimation mShowAction, mHiddenAction;
    @InjectView(R.id.img_logo)
    ImageView imgLogo;
    @InjectView(R.id.frame_bg)
    FrameLayout frameLayout;
    private BottomSheetDialog mBottomSheetDialog;
    @InjectView(R.id.anchor_panel)
    FrameLayout anchorPanel;
    BottomSheetBehavior bottomSheetBehavior;
    @InjectView(R.id.line_search_result)
    LinearLayout lineResult;
    @InjectView(R.id.tv_search_total)
    TextView tvSearchTotal;
    @InjectView(R.id.recyclerview)
    RecyclerView resultRecyclerview;
    LinearLayoutManager lineSearchManager;
    int nodeIndex = -1; //结点索引,供浏览节点时使用

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_drive;
    }

    @Override
    protected void initData() {
        doSearchToFrom();

    }

    /**
     * Needs poiInfo and mlocation from initView and mSearch from initListener. The place must have
     * latitude and longitude above 0, while the user's location only has to be non-zero. For
     * example, a place at latitude 0 or -1 gets the error toast and no search starts. A null place
     * or location gets the same toast.
     */
    private void doSearchToFrom() {
        if (poiInfo != null && mlocation != null) {
            if (poiInfo.getLatitudeDouble() <= 0 || poiInfo.getLongitudeDouble() <= 0 || mlocation.getLatitude() == 0 || mlocation.getLongitude() == 0) {
                showToastMsg("数据获取有误,请返回重新选择!");
                return;
            }
            setDialog("加载数据...", true);

            LatLng mLat = new LatLng(mlocation.getLatitude(), mlocation.getLongitude());
            LatLng nLat = new LatLng(poiInfo.getLatitudeDouble(), poiInfo.getLongitudeDouble());
            searchToFrom(mLat, nLat);
        } else {
            showToastMsg("数据获取有误,请返回重新选择!");
        }
    }

    @Override
    protected void initUI() {

        // initView must come first, because initListener registers on mBaidumap, which initView
        // assigns.
        initView();
        initListener();
    }

    private void initView() {

        mBaidumap = mMapView.getMap();
        mShowAction = AnimationUtils.getShowTranslateAnimation();
        mHiddenAction = AnimationUtils.getHidTranslateAnimation();

        // Arguments are optional; without them poiInfo and mlocation stay null, and the map is not
        // moved.
        bundle = getArguments();
        if (bundle != null) {
            poiInfo = (NearbyInfo.DataBean) bundle.getSerializable("NearbyBean");
            mlocation = bundle.getParcelable("Mlocation");
        }
        initMapStatus(mlocation);

    }

    /**
     * 缩放地图到当前位置
     */
    public void initMapStatus(BDLocation location) {
        // A null location leaves the map where it was. Otherwise the map animates to the position
        // at zoom level 18.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            mBaidumap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        }
    }


    private void initListener() {
        mBaidumap.setOnMapClickListener(this);
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);


    }

    /**
     * 控件监听
     */
    @OnClick({R.id.frame_bg, R.id.img_refresh, R.id.btn_navigation})
    public void OnClick(View v) {
        // img_refresh reruns the whole check and search. btn_navigation does nothing until
        // BaiduNaviManager reports it is initialised. frame_bg hides the route list when it
        // exists, which in turn hides frame_bg through the sheet callback.
        switch (v.getId()) {
            case R.id.img_refresh:
                doSearchToFrom();
                break;
            case R.id.btn_navigation:
                if (BaiduNaviManager.isNaviInited()) {
                    routeplanToNavi(BNRoutePlanNode.CoordinateType.BD09LL);
                }
                break;
            case R.id.frame_bg:
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                break;
        }

    }


    /**
     * 启动导航
     *
     * @param coType
     */
    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType) {
        // Uses the same coordinate checks as doSearchToFrom, but returns silently instead of
        // showing a toast. The navigator gets a two-element list, start first and end second, with
        // addresses or the place name as labels.
        if (poiInfo != null && mlocation != null) {
            if (poiInfo.getLongitudeDouble() <= 0 || poiInfo.getLatitudeDouble() <= 0 || mlocation.getLatitude() == 0 || mlocation.getLongitude() == 0) {
                return;
            }
            BNRoutePlanNode sNode = new BNRoutePlanNode(mlocation.getLongitude(), mlocation.getLatitude(), mlocation.getAddrStr(), null, coType);
            BNRoutePlanNode eNode = new BNRoutePlanNode(poiInfo.getLongitudeDouble(), poiInfo.getLatitudeDouble(), poiInfo.getDEPT_NAME(), null, coType);
            if (sNode != null && eNode != null) {
                List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
                list.add(sNode);
                list.add(eNode);
                BaiduNaviManager.getInstance().launchNavigator(getActivity(), list, 1, true, new DemoRoutePlanListener(sNode));
            }
        }
    }


    /**
     * Keeps the start node, because once route planning succeeds the guide activity receives it
     * under the key "routePlanNode".
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {
        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent(getActivity(), BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("routePlanNode", mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed() {
            Toast.makeText(getActivity(), "算路失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 发起路线规划搜索示例
     */
    public void searchToFrom(LatLng staLat, LatLng endLat) {

        // Clearing the map first removes the overlay of any earlier search before the new one
        // draws. drivingSearch returns at once, and the result comes back through the listener set
        // in initListener. If anything throws here, the fragment calls cancel and shows a failure
        // toast, since no callback will follow.
        try {
            mBaidumap.clear();
            PlanNode stNode = PlanNode.withLocation(staLat);
            PlanNode enNode = PlanNode.withLocation(endLat);
            mSearch.drivingSearch((new DrivingRoutePlanOption().from(stNode).to(enNode)));
        }catch (Exception e){
            cancel();
            ShowToast.showToast(getActivity(),"数据加载失败!");
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * The other route callbacks are empty, because only driving searches are issued.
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
    public void onGetDrivingRouteResult(DrivingRouteResult result) {

        // cancel runs first on every driving result, before any outcome is checked.
        cancel();
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();

        }
        try {
            // An ambiguous start or end address is deliberately left without any response. Without
            // an error, the result branches on the number of route lines. With 3 lines, the result
            // is saved and the list opens showing "3" plans. With exactly 1 line, it is drawn
            // directly. With 0 lines, nothing happens.
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义，不做处理
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                nodeIndex = -1;
                if (result.getRouteLines().size() > 1) {
                    nowResultdrive = result;
                    openBottom(result.getRouteLines(), RouteLineAdapter.Type.DRIVING_ROUTE);
                } else if (result.getRouteLines().size() == 1) {
                    //直接显示
                    route = result.getRouteLines().get(0);
                    doRouteOverlay();


                }
            }
        } catch (Exception e) {
        }


    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
    }


    /**
     * The overlay also becomes the map's marker click listener, so taps on route markers go to it.
     * zoomToSpan fits the view to the whole route after it is added, and then the summary bar is
     * filled in.
     */
    private void doRouteOverlay() {
        DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap);
        mBaidumap.setOnMarkerClickListener(overlay);
        routeOverlay = overlay;
        overlay.setData(route);
        overlay.addToMap();
        overlay.zoomToSpan();
        doRoutDetail();

    }

    /**
     * 行程结果
     */

    private void doRoutDetail() {

        // Shows the bottom bar with the show animation, then fills in traffic-light count,
        // distance and duration. Distance and duration are formatted by BaiDuMapHelp from the
        // route's raw values.
        if (route != null) {
            lineDriveBottom.setVisibility(View.VISIBLE);
            lineDriveBottom.startAnimation(mShowAction);
            tvDriveLights.setText(String.format("红绿灯%s个", route.getLightNum()));
            tvDriveDistance.setText(BaiDuMapHelp.distChange(route.getDistance()));
            tvDriveTime.setText(BaiDuMapHelp.timeChange(route.getDuration()));
        }


    }

    Animation operatingAnim1;
    Animation operatingAnim2;
    LinearInterpolator lin1;
    LinearInterpolator lin2;

    @Override
    public void onResume() {
        // The map view is made visible and resumed together, and hidden and paused together in
        // onPause.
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
        // The map view is destroyed with the fragment's view. The route search lives until
        // onDestroy, because it was created in initListener for the fragment.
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

    /**
     * 在主线程中调起Toast
     */
    public void showToastMsg(final String msg) {
        // Posting through the activity lets this be called from callbacks off the main thread. It
        // needs the fragment to still be attached, because getActivity() is dereferenced at once.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化底部面板
     */
    private void initAnchor() {

        // The first call makes the panel visible and attaches the behaviour and its callback.
        // Later calls only collapse the existing sheet so it shows again.
        if (bottomSheetBehavior == null) {

            anchorPanel.setVisibility(View.VISIBLE);
            bottomSheetBehavior = BottomSheetBehavior.from(anchorPanel);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {

                    // When hidden, the frame_bg backdrop is removed as well. The logo points down
                    // only while the sheet is fully expanded and up in every other state.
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
     * 打开底部
     *
     * @param transitRouteLines 数据集
     * @param type              路线类型
     */
    private void openBottom(List<? extends RouteLine> transitRouteLines, final RouteLineAdapter.Type type) {
        initAnchor();
        frameLayout.setVisibility(View.VISIBLE);
        tvSearchTotal.setText(String.format("共搜索到%s个方案", transitRouteLines.size()));

        // Each call sets up a new layout manager and a new adapter for the given route lines. The
        // type is passed on to the adapter.
        lineSearchManager = new LinearLayoutManager(getActivity());
        lineSearchManager.setSmoothScrollbarEnabled(true);
        resultRecyclerview.setLayoutManager(lineSearchManager);
        resultRecyclerview.setItemAnimator(new DefaultItemAnimator());
        resultRecyclerview.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        resultRecyclerview.setHasFixedSize(true);


        BottomSheetAdapter adapter = new BottomSheetAdapter(getActivity(), transitRouteLines, type);
        resultRecyclerview.setAdapter(adapter);
        adapter.setMyClickListener(new MyClickListener() {
            @Override
            public void onMyClick(View view, int position) {
                // A row tap hides the sheet and then draws the route at the same position in
                // nowResultdrive. This works because openBottom is only called right after
                // nowResultdrive is set to the list's source.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                route = nowResultdrive.getRouteLines().get(position);
                doRouteOverlay();

            }
        });


    }

    /**
     * bottom sheet state change listener
     */

    private void setBehaviorCallback() {
        // The local bottomSheetBehavior shadows the field. It belongs to mBottomSheetDialog's own
        // sheet view, not to anchorPanel.
        View view = mBottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(view);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // when state hidden cancel the dialog
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // The dialog is dismissed on hide, and its sheet is then put back to
                    // collapsed, so the next show does not start hidden.
                    mBottomSheetDialog.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }


    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // handleMessage reads msg.what, but the switch has no cases, so every message passes
            // through without effect.
            int type = msg.what;
            switch (type) {

            }
        }
    };


}
