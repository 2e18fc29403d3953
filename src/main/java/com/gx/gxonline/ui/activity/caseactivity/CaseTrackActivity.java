/*
 * Shows three fragments in a ViewPager linked to a TabLayout, with the tab titles taken from the
 * track_tab string array. The opening intent can pick the starting page (applyPosition) and mark
 * that the user came from the apply flow (isFromApply). In that case both the toolbar back button
 * and the hardware back key reopen MainActivity with FLAG_ACTIVITY_CLEAR_TOP before this screen
 * finishes. The search image opens CaseQueryActivity.
 */
package com.gx.gxonline.ui.activity.caseactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.fragment.casefragment.DraftFragment;
import com.gx.gxonline.ui.fragment.casefragment.TrackedFragment;
import com.gx.gxonline.ui.fragment.casefragment.TrackingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaseTrackActivity extends BaseActivity {
    @InjectView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @InjectView(R.id.viewpager)
    public ViewPager viewpager;
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_imgright)
    ImageView barImgRight;
    ViewPagerAdapter pagerAdapter;
    String[] tabTitle;
    /**
     * Index of the page to open first, read from the intent; it is 0 when the extra is absent,
     * which is the first fragment added.
     */
    int applyPosition;
    /**
     * This is true only when the caller set isFromApply, and it changes what both back paths do.
     */
    boolean isFromApply;
    DraftFragment draftFragment;
    TrackedFragment trackedFragment;
    TrackingFragment trackingFragment;

    private List<Fragment> listFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_casetrack;
    }

    @Override
    public void initData() {
        // All view setup happens here; onCreate only calls super.
        initView();

    }

    private void initView() {
        tabTitle = getResources().getStringArray(R.array.track_tab);
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barImgRight.setImageResource(R.mipmap.img_bj_search);
        barImgRight.setVisibility(View.VISIBLE);
        isFromApply = getIntent().getBooleanExtra("isFromApply", false);
        applyPosition = getIntent().getIntExtra("applyPosition", 0);

        barTitle.setText("办件跟踪");
        listFragment = new ArrayList<>();
        draftFragment = new DraftFragment();
        trackingFragment = new TrackingFragment();
        trackedFragment = new TrackedFragment();

        // The order of these adds fixes the page order, and applyPosition indexes into it; for
        // example, applyPosition 2 opens trackedFragment.
        listFragment.add(draftFragment);
        listFragment.add(trackingFragment);
        listFragment.add(trackedFragment);
        pagerAdapter = new ViewPagerAdapter(listFragment
                , Arrays.asList(tabTitle), getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // The current item is set before setupWithViewPager, so the tabs are built already
        // pointing at the chosen page.
        viewpager.setCurrentItem(applyPosition);
        slidingTabs.setupWithViewPager(viewpager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.bar_btnleft, R.id.bar_imgright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                // Coming from the apply flow, MainActivity is started first; finish runs in both
                // cases.
                if (isFromApply) {
                    OpenApplyActivity();
                }
                finish();
                break;
            case R.id.bar_imgright:
                startActivity(CaseQueryActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key in the apply case is intercepted, and super.onKeyDown is skipped for
        // it. Other keys, and back outside the apply case, fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isFromApply) {
            OpenApplyActivity();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //打开申报页面
    private void OpenApplyActivity() {
        Intent it = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MainActivity in the task
        // rather than stacking a new copy on top.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
    }
}
