/*
 * Shows a list of saved addresses in a RecyclerView inside a titleless dialog, with a button that
 * opens a separate new-address popup. The three-argument constructor builds the adapter from the
 * passed list and creates the popup up front. onCreate then inflates the layout, and setUI finds
 * the views, wires the list through setRecyclerView and attaches the add handler through
 * addAddress. Only the three-argument constructor sets the context, adapter and entity that
 * setRecyclerView reads.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.AddressAdapter;
import com.gx.gxonline.entity.bean.AddAddressModel;
import com.gx.gxonline.ui.popuwindown.NewAddressPopu;

import java.util.List;

public class AddressDialog extends Dialog {
    private Context context;
    private List<AddAddressModel> addressList;
    private OnlineResult.Json4Bean entity;

    private RecyclerView recyclerView;

    private Button btn_add;

    // recyclerView的适配器
    public AddressAdapter adapter;

    // 新增地址的对话框
    public NewAddressPopu newAddressDialog;

    public AddressDialog(Context context, OnlineResult.Json4Bean entity, List<AddAddressModel> models){
        // The receive_dialog style controls how this dialog's window looks.
        super(context, R.style.receive_dialog);

        this.context = context;
        this.addressList = models;
        adapter = new AddressAdapter(context, models);

        this.entity = entity;

        // The popup is built once here and reused on every tap of the add button.
        newAddressDialog = new NewAddressPopu(context);
    }

    public AddressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AddressDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去标题
        setContentView(R.layout.rv_layout);
        // A tap outside the dialog area dismisses it.
        this.setCanceledOnTouchOutside(true);// 触屏旁边取消
        setUI();

    }

    public void setUI(){
        recyclerView = (RecyclerView)findViewById(R.id.address_rv);
        btn_add = (Button)findViewById(R.id.address_btn_add);

        setRecyclerView();
        addAddress(btn_add);
    }

    public void setRecyclerView(){
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        // The entity is given to the adapter after it is attached, alongside the address list
        // passed to the constructor.
        adapter.setData(entity);
    }

    public void addAddress(Button btn){
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the new-address popup on top of this dialog, which stays open underneath.
                newAddressDialog.show();
            }
        });
    }

}
