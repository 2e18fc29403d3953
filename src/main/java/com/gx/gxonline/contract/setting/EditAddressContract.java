/*
 * Defines the address edit contract with three presenter actions, edit, delete and submit, and
 * each is matched by a success callback and an error callback on the view.
 */
package com.gx.gxonline.contract.setting;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.setting.AddressInfo;

public class EditAddressContract {
    public interface Presenter{
        /**
         * Edit and submit both take a whole AddressInfo.DataBean, while delete takes only a
         * keyword and an address id string.
         */
        void editAddress(AddressInfo.DataBean dataBean);
        void delAddress(String kword,String addId);
        void  submit(AddressInfo.DataBean address);
    }
   public interface View{

        void onEditAddressSuccess(BaseResultEntity baseResultEntity);
        void  onEditAddressError(String msg);
        void onDelAddressSuccess(BaseResultEntity baseResultEntity);
        void  onDelAddressError(String msg);
        void onSubmitSuccess(BaseResultEntity baseResultEntity);
        void onSubmitAddressError(String msg);
    }

}
