/*
 * A titleless dialog collects a new delivery address from five text fields and passes it to a
 * registered callback once the input passes validation. onCreate inflates the layout and calls
 * setViewId, which looks up the fields and wires the save button. The button's click runs isNext,
 * which checks the fields in a fixed order and shows a Toast for the first failure. Only when
 * every check passes are the trimmed texts copied into an AddAddressModel and handed to
 * AddListener.address. The save path shown never dismisses the dialog, so closing it is up to the
 * caller or the user.
 */
package com.gx.gxonline.ui.popuwindown;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.gx.gxonline.R;
import com.gx.gxonline.entity.bean.AddAddressModel;
import com.gx.gxonline.utils.VerificationUtil;

public class NewAddressPopu extends Dialog {
    private Context context;
    private Button btn;
    private EditText et_user,et_phone,et_telePhone,et_postCode,et_address;
    /**
     * Set through addListener; while it is null, a save click still runs validation and shows its
     * Toasts but sends nothing.
     */
    public AddListener listener;
    public NewAddressPopu(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.newaddress_layout);
        // Cancelling by an outside touch closes the dialog without calling the listener.
        this.setCanceledOnTouchOutside(true);
        setViewId();
    }

    public void setViewId() {
        btn = (Button) findViewById(R.id.address_btn_save);
        et_user = (EditText) findViewById(R.id.receivetype_et_receiver);
        et_phone = (EditText) findViewById(R.id.receivetype_et_phone);
        et_telePhone = (EditText) findViewById(R.id.receivetype_et_telephone);
        et_postCode = (EditText) findViewById(R.id.receivetype_et_postCode);
        et_address = (EditText) findViewById(R.id.receivetype_et_address);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isNext is evaluated first, so its Toasts appear even when no listener is
                // registered.
                if(isNext()&&listener!=null) {
                    AddAddressModel model=new AddAddressModel();
                    model.setName(et_user.getText().toString().trim());
                    model.setPhone(et_phone.getText().toString().trim());
                    model.setTelePhone(et_telePhone.getText().toString().trim());
                    model.setPostCode(et_postCode.getText().toString().trim());
                    model.setAddress(et_address.getText().toString().trim());
                    listener.address(model);
                }
            }
        });
    }
    /**
     * Checks run in the order receiver, mobile, optional landline, optional postcode, address, and
     * stop at the first failure. For example, a filled receiver with mobile text that fails
     * isPhoneNum shows the mobile-format Toast and returns false without looking at the address.
     */
    public boolean isNext(){
        boolean flag=false;
        // This unbraced if governs the whole block below it, so an empty receiver skips every
        // other check and returns false.
        if(isEdit(et_user))
        if(isEdit(et_phone)){
            if(!VerificationUtil.isPhoneNum(et_phone.getText().toString().trim())){
                Toast.makeText(context,"请输入正确的手机格式",Toast.LENGTH_SHORT).show();
            }else if(!et_telePhone.getText().toString().trim().equals("")&&!VerificationUtil.isEPhoneNum(et_telePhone.getText().toString().trim())){
                Toast.makeText(context,"请输入正确的电话号码格式",Toast.LENGTH_SHORT).show();
            }else if(!et_postCode.getText().toString().trim().equals("")&&!VerificationUtil.isPostCode(et_postCode.getText().toString().trim())){
                Toast.makeText(context,"请输入正确邮政编码",Toast.LENGTH_SHORT).show();
            }else if (isEdit(et_address)) {
                flag=true;
            }
        }
        return flag;
    }
    /**
     * Returns true when the trimmed text is non-empty; otherwise it shows the field's own hint
     * text as the prompt and returns false.
     */
    public boolean isEdit(EditText et){
        boolean flag=false;
        if(et.getText().toString().trim().equals(""))
            Toast.makeText(context,et.getHint().toString(),Toast.LENGTH_SHORT).show();
        else
            flag=true;
        return flag;
    }
    public void addListener( AddListener listener){
        this.listener=listener;
    }
    public  interface AddListener{
        void address(AddAddressModel model);
    }
}
