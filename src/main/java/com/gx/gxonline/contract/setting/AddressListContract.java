/*
 * Defines the address list contract, where the presenter loads a page of addresses or deletes one,
 * and the view has separate callbacks for each outcome.
 */
package com.gx.gxonline.contract.setting;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.setting.AddressInfo;

public class AddressListContract {
    public interface  Presenter{
        void addressList(String kword,String uId,String pagNo);
        /**
         * delAddress and onDelAddressSuccess both carry an int position, so a caller can match a
         * delete result to the row it started from.
         */
        void delAddress(String kword,String  addId,int position);
    }
  public interface  View{
        void onAddressListSuccess(AddressInfo addressInfo);
        void onAddressListError(String msg);
      void onDelAddressSuccess( BaseResultEntity baseResultEntity,int position);
      void onDelAddressError(String msg);
  }
}
