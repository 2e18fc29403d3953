/*
 * Last page of the reset flow: on confirm it closes the activities tracked by ActivityManger and
 * opens LoginActivity with the same type extra, so the user can sign in again. Back returns the
 * pager to the password page at index 2.
 */
package com.gx.gxonline.ui.fragment.respwd;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.ResPwdActivity;
import com.gx.gxonline.ui.activity.login.LoginActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.ActivityManger;

public class SuccessFragment extends BaseFragment {


    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.statu_tv_result)
    TextView tv_result;
    private ResPwdActivity act;

    @Override
    protected int getLayoutResource() {
        return R.layout.successfragment_layout;
    }

    @Override
    protected void initData() {
        act = (ResPwdActivity) getActivity();
        tv_title.setText(getActivity().getResources().getString(R.string.getPwd));
        btn_back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.t_arrow_left));
    }

    @Override
    protected void initUI() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields so the fragment holds no widget references once its view
        // is destroyed.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.bar_btnleft, R.id.success_btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:

                act.viewPager.setCurrentItem(2);

                break;
            case R.id.success_btn_confirm:
                // killAll runs before the login screen starts, and the type extra carries the
                // account type used throughout the flow; CLEAR_TOP removes any activities above an
                // existing LoginActivity in its task.
                ActivityManger.killAll();
                Intent intent=new Intent();
                intent.putExtra("type",ResPwdActivity.type);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
                act.finish();
                break;
        }
    }

}
