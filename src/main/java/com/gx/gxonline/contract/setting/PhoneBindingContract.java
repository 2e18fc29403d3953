/*
 * Defines the phone binding contract, where the presenter sends a random code by template id and
 * updates the phone number, and the view handles the results and the timing callbacks.
 */
package com.gx.gxonline.contract.setting;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.PostModel.register.VerificationCodeResult;
import com.gx.gxonline.interfaces.IBaseView;

public class PhoneBindingContract {
   public interface Presenter{
        void updatePhone(String phone,String newphone,String randomcode,String timesatamp,String sign,String type);
       void sendRandomCode(String templateid);
   }

   public interface  View extends IBaseView{
        void Success(BaseResultEntity baseResultEntity);
        void CodeSuccess(VerificationCodeResult vcResult);
       /**
        * startTime, ontickText and timeFinish are the view's timer callbacks, and only ontickText
        * carries a value, a long.
        */
       void  startTime();
       void ontickText(long s);
       void timeFinish();
   }

}
