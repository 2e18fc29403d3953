/*
 * Turns Baidu map distances and durations into display values, with distances rounded to
 * kilometres at one decimal.
 */
package com.gx.gxonline.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class BaiDuMapHelp {

    /**
     * 计算两点间距离
     * @param mFirstLatLng
     * @param mSecondLatLng
     * @param timeStr
     * @return
     */
    public static String getStrDis(LatLng mFirstLatLng,LatLng mSecondLatLng,String timeStr){
        String strDis = "计算失败";
        try {
            // getDistance gives metres; dividing by 100, rounding, then dividing by 10 gives
            // kilometres to one decimal, for example 12345 m becomes 123 and then 12.3; any
            // exception keeps the failure text.
            double dis = Math.round(DistanceUtil.getDistance(mFirstLatLng, mSecondLatLng)/100.0)/10.0;
            strDis = dis +timeStr;
        }catch (Exception e){

        }
        return strDis;
    }
    /**
     * 计算两点间距离
     * @param mFirstLatLng
     * @param mSecondLatLng
     * @return
     */
    public static double getDoubleDis(LatLng mFirstLatLng,LatLng mSecondLatLng){
        double douDis = 0.0;
        try {
            // Same kilometre rounding as getStrDis, but a failure returns 0.0.
            douDis = Math.round(DistanceUtil.getDistance(mFirstLatLng, mSecondLatLng)/100.0)/10.0;
        }catch (Exception e){

        }
        return douDis;
    }

    /**
    * 距离换算为公里
    */
    public static String distChange(int distance) {
        // The result is always in kilometres whatever the input, for example 1250 m: 12.5 rounds
        // to 13, giving 1.3.
        if( distance < 300 ){
            String meters = distance + "米";
        }
        //保留一位小数， 单位为公里
        return  Math.round( distance/100.0 )/10.0 +"公里";
    }

    /**
     * @param : 时间换算
     */
    public static String timeChange(int time) {
        //超过1小时， 时间显示为“*小时*分钟”
        if(time/3600 == 0){
            // Under an hour only whole minutes are shown, truncated, so 150 s gives 2.
            return (int)(time/60) + "分钟";
        }else{
            // For example 3725 s gives 1 hour, and 125 s left over gives 2 minutes.
            return (int)(time/3600) + "小时" + (int)((time%3600)/60) + "分钟";
        }
    }


}
