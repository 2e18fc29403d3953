/*
 * Shows the user's material library as two swipeable pages, an OnLineFragment and a NotInFragment,
 * under a fixed tab strip and a title bar. initView builds the pager and tabs. The title bar's
 * right button opens a popup menu whose entries act on the current page's fragment: a new-folder
 * entry on page 0 only, plus list and grid display modes. While the popup is open the screen is
 * dimmed, by window alpha on Lollipop and later or by a cover view before that, and dismissing the
 * popup undoes the dim. The back key goes first to the current page's doFileBack.
 */
package com.gx.gxonline.ui.activity.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.camera.utils.SystemUtils;
import com.gx.gxonline.photo.fragment.OnLineFragment;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.fragment.materialdata.NotInFragment;
import com.linewell.third.zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialLibraryActivity extends BaseActivity {
    @InjectView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_imgright)
    ImageView barBtnright;
    @InjectView(R.id.tv_cover)
    TextView tv_cover;
    public OnLineFragment onLineFragment;
    public NotInFragment notInFragment;
    /**
     * The order of this list fixes the pager indices: 0 is the OnLineFragment and 1 is the
     * NotInFragment. It must line up with the order of the titles in R.array.material_tab.
     */
    private List<Fragment> listFragment;
    /**
     * Kept as a field because the popup's item listener dismisses it after handling a tap;
     * showTopPop replaces it with a new instance on every open.
     */
    private PopupWindow popupWindow;
    String[] tabTitle;
    ViewPagerAdapter pagerAdapter;
    /**
     * Read once in initView, then compared with Lollipop both when the popup opens and when it
     * closes, so the dim and its undo take the same path.
     */
    int sdkVersion;
    @Override
    public int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    public void initData() {
        initView();
    }

    /**
     * Dereferences the bound views, so they must already be injected when initData runs.
     */
    private void initView() {
        sdkVersion = SystemUtils.getSdkVersion();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The cast requires barBtnright's parent to be a RelativeLayout. The button's width is
        // then fixed at 48dp, converted to pixels for this screen.
        RelativeLayout.LayoutParams linearParams =
                (RelativeLayout.LayoutParams) barBtnright.getLayoutParams();
        linearParams.width = DisplayUtil.dip2px(this,48);
        barBtnright.setLayoutParams(linearParams);
        tabTitle = getResources().getStringArray(R.array.material_tab);
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);

        barBtnright.setVisibility(View.VISIBLE);
        barBtnright.setImageResource(R.mipmap.img_bar_more);
        barTitle.setText("我的材料库");
        listFragment = new ArrayList<>();
        onLineFragment = new OnLineFragment();
        notInFragment = new NotInFragment();
        listFragment.add(onLineFragment);
        listFragment.add(notInFragment);
        // The adapter receives the fragments, the titles and the support fragment manager;
        // getFragment later reads pages back from it by index.
        pagerAdapter = new ViewPagerAdapter(listFragment, Arrays.asList(tabTitle), getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter and follows swipes; MODE_FIXED
        // spreads the two tabs across the width instead of scrolling them.
        slidingTabs.setupWithViewPager(viewpager);
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private int getCurrentItem() {
        return viewpager.getCurrentItem();
    }
    @OnClick({R.id.bar_btnleft,R.id.bar_imgright})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.bar_imgright:
                // The current page index is passed as the popup's type, so the popup can hide the
                // entry that only page 0 supports.
                int currentitem = getCurrentItem();
                showTopPop(view,currentitem);
                break;
        }

    }

    private void showTopPop(View view, int type) {

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A fresh menu view is inflated on every open, and the popup sizes itself to that content.
        View contentView = View.inflate(this, R.layout.pop_notin, null);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        // A transparent background together with focusable lets a touch outside the popup or the
        // back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Both terms are the same half-width, so this is 0 and its dip value is 0; the popup
        // therefore drops right below the button with no horizontal shift.
        int xoffInPixels = view.getWidth()/2 -view.getWidth()/2;
        int xoffInDip = DisplayUtil.px2dip(this,xoffInPixels);
        popupWindow.showAsDropDown(view, -xoffInDip, 0);
        LinearLayout layout_new = (LinearLayout) contentView.
                findViewById(R.id.layout_new);
        LinearLayout layout_list = (LinearLayout) contentView.
                findViewById(R.id.layout_list);
        LinearLayout layout_bigicon = (LinearLayout) contentView.
                findViewById(R.id.layout_bigicon);
        // The new-folder entry is shown only on page 0, because its handler casts the current page
        // to OnLineFragment, which only page 0 holds.
        if (type == 0) {
            layout_new.setVisibility(View.VISIBLE);
        } else {
            layout_new.setVisibility(View.GONE);
        }
        layout_new.setOnClickListener(onClickListener);
        layout_list.setOnClickListener(onClickListener);
        layout_bigicon.setOnClickListener(onClickListener);
        // On Lollipop and later the whole window fades to 70% opacity; older versions reveal
        // tv_cover as the dimming layer instead. The dismiss listener below undoes whichever of
        // the two was applied.
        if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP){
            backgroundAlpha(0.7f);
        }else {
            if(tv_cover.getVisibility() == View.GONE){
                tv_cover.setVisibility(View.VISIBLE);
            }
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(sdkVersion >= Build.VERSION_CODES.LOLLIPOP){
                    backgroundAlpha(1.0f);
                }else {
                    if(tv_cover.getVisibility() == View.VISIBLE){
                        tv_cover.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each entry acts on the page shown when it is tapped, and the popup is closed
            // afterwards in every case.
            int currentitem = getCurrentItem();
            switch (v.getId()) {
                case R.id.layout_new:
                    // The onLineFragment field is refreshed from the adapter, then
                    // showEditFileName is called with 0, the default name "新建文件夹" and an empty
                    // string.
                    onLineFragment = (OnLineFragment) getFragment(currentitem);
                    onLineFragment.showEditFileName(0, "新建文件夹", "");
                    break;
                case R.id.layout_list:
                    doChoose(0);
                    break;
                case R.id.layout_bigicon:
                    doChoose(1);
                    break;

            }
            popupWindow.dismiss();
        }
    };
    /**
     * Looks up the page through the adapter by index rather than through the fields, so callers
     * get the instance the adapter holds for that index.
     */
    private Fragment getFragment(int position) {
        Fragment frg = pagerAdapter.getItem(position);
        return frg;
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Fades the whole activity window: 0.7f while the popup is open, 1.0f to restore it. The
        // change takes effect only once the edited attributes are written back with setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
    /**
     * i picks the action: 0 calls showLineManager, 1 calls showGridManager, 2 calls
     * showOrHindBottom, and any other value does nothing; the popup sends only 0 and 1. The
     * current page decides which fragment type to cast to, and the matching field is refreshed
     * from the adapter first. Pages other than 0 and 1 are ignored.
     */
    private void doChoose(int i){
        int currentitem = getCurrentItem();
        switch (currentitem) {
            case 0:
                onLineFragment = (OnLineFragment) getFragment(currentitem);
                if(i == 0){
                    onLineFragment.showLineManager();
                }else if(i == 1){
                    onLineFragment.showGridManager();
                }else if(i == 2){
                    onLineFragment.showOrHindBottom();
                }
                break;
            case 1:
                notInFragment = (NotInFragment) getFragment(currentitem);
                if(i == 0){
                    notInFragment.showLineManager();
                }else if(i == 1){
                    notInFragment.showGridManager();
                }else if(i == 2){
                    notInFragment.showOrHindBottom();
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isfinish = true;
        // When doFileBack returns true, the fragment has handled the key and it is consumed. When
        // it returns false, the activity finishes and the key still reaches super. Other keys, and
        // pages beyond 1, go straight to super. The fragment fields used here are set in initView
        // and may be refreshed by the popup handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            switch (getCurrentItem()) {
                case 0:
                    isfinish = onLineFragment.doFileBack();
                    if(!isfinish){
                        this.finish();
                    }else {
                        return true;
                    }
                    break;
                case 1:
                    isfinish = notInFragment.doFileBack();
                    if(!isfinish){
                        this.finish();
                    }else {
                        return true;
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
