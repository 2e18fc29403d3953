/*
 * Shows one local image in a titleless dialog whose bar carries a fixed title. A tap on either the
 * image or the bar's left button goes to a single callback. The constructor stores the path.
 * onCreate inflates the layout, ButterKnife binds the annotated views and the click handler, and
 * initData loads the image through ImageManager. SetOnclick must be called before the user can
 * tap, because onClick invokes the callback directly.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.utils.glide.ImageManager;

/**
 * Function:显示单张图片的
 */
public class ImageDialog extends Dialog {

    @InjectView(R.id.iamge_view)
    ImageView iamgeView;
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;


    private OnclickLinsen onclickLinsen;

    Context mContext;
    private String path;
    private ImageManager imageManager;

    public ImageDialog(Context context,String path) {
        super(context, 0);
        mContext = context;
        this.path = path;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public ImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ImageDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before initData, which uses them.
        ButterKnife.inject(this);
        initData();
    }

    private void initData() {
        barTitle.setText("图片");
        // A new ImageManager is created on each onCreate, using the context saved by the path
        // constructor.
        imageManager = new ImageManager(mContext);
        imageManager.loadLocalImage(path,iamgeView);
    }

    public void SetOnclick(OnclickLinsen onclickLinsen) {
        this.onclickLinsen = onclickLinsen;
    }
    @OnClick({R.id.bar_btnleft, R.id.iamge_view})
    public void onClick(View view) {
        // Both ids lead to the same callback, so a tap on the image and a tap on the left bar
        // button have the same effect.
        switch (view.getId()) {
            case R.id.bar_btnleft:
                onclickLinsen.clickLinsen();
                break;
            case R.id.iamge_view:
                onclickLinsen.clickLinsen();
                break;
        }
    }

    public interface OnclickLinsen {
        void clickLinsen();
    }

}
