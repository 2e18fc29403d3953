/*
 * Shows a full-screen swipeable welcome guide: three image pages built from pics, then a last page
 * from its own layout whose button opens StartActivity and closes this activity. initData builds
 * the page views, hands them to ViewPagerAdapter and registers this activity as the page listener.
 * Each page change goes through onPageSelected into setCurDot, which enables the dot for the new
 * page and disables the old one. Dots and pages share indexes, so the dot layout must hold one
 * child per page, which is pics.length + 1.
 */
package com.gx.gxonline.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.BaseResultEntity;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.welcome.ViewPagerAdapter;
import com.gx.gxonline.contract.AppDownContract;
import com.gx.gxonline.presenter.AppDownPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.utils.Utils;
import com.gx.gxonline.utils.glide.ImageManager;

import java.util.ArrayList;
import java.util.List;

public class WelViewPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, AppDownContract.View {

    private ImageManager imageManager;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.dot)
    LinearLayout dot;
    /**
     * Indicator views taken from the dot layout's children; index i marks page i, and only the one
     * at currentIndex is enabled.
     */
    private ImageView[] dots;
    private List<View> views;
    private ViewPagerAdapter vpAdapter;
    private int currentIndex;

    private Intent intent;

    private AppDownPresenter appDownPresenter;

    /**
     * Images for the leading guide pages; the length sets the number of image pages and, plus one,
     * the number of dots.
     */
    private static final int[] pics = {
            R.mipmap.boot1,
            R.mipmap.boot2,
            R.mipmap.boot3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_welviewpager;
    }

    @Override
    public void initData() {
        // Runs before any page exists, so the dot for page 0 is already enabled when the pager
        // first shows.
        initDots(pics.length);
        views = new ArrayList<View>();

         imageManager = new ImageManager(this);
        // 初始化引导页面
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setLayoutParams(mParams);
            imageManager.loadResImage(pics[i],iv);
            views.add(iv);
        }

        // The last page has no image from pics; it carries the button that leaves the guide.
        View view = inflater.inflate(R.layout.welcome_viewpage_four, null);
        clickimage = (ImageView) view.findViewById(R.id.btnclick);
        // Leaving the guide starts StartActivity, then finishes this activity and calls the
        // inherited removeActivity.
        clickimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(StartActivity.class);
                finish();
                removeActivity();
            }
        });
        views.add(view);

        vpAdapter = new ViewPagerAdapter(views);
        viewpager.setAdapter(vpAdapter);
        viewpager.setOnPageChangeListener(this);

       appDownPresenter = new AppDownPresenter(this);
        Utils.getVersion(getApplicationContext());
        String mac = android.os.Build.SERIAL;
    }

    private ImageView clickimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        Window window = getWindow();
        // The full-screen flag hides the status bar so the guide images use the whole screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /*******
     * viewPage滑动事件监听
     *********/
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
    }

    /******
     * 初始化轮播点
     **************/
    private void initDots(int length) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.dot);
        // One slot more than length because the final button page also gets a dot; with three pics
        // the layout needs at least four ImageView children, or getChildAt returns null and
        // setEnabled throws.
        dots = new ImageView[length + 1];

        for (int i = 0; i < length + 1; i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setEnabled(false);
            dots[i].setTag(i);
        }

        currentIndex = 0;
        dots[currentIndex].setEnabled(true);
    }

    /*******
     * 设置轮播点的状态
     **************/
    private void setCurDot(int positon) {
        // The upper bound is pics.length rather than pics.length - 1, so the button page (position
        // 3 with three pics) still moves the dot; selecting the current page again changes
        // nothing.
        if (positon < 0 || positon > pics.length || currentIndex == positon) {
            return;
        }

        System.out.println("positon="+positon);

        // The new dot is enabled before the old one is disabled, and then currentIndex records the
        // new position for the next change.
        dots[positon].setEnabled(true);
        System.out.println("currentIndex="+currentIndex);
        dots[currentIndex].setEnabled(false);
        currentIndex = positon;
    }

    @Override
    public void OnDownSuccess(BaseResultEntity path) {

    }


}
