package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Baidu location SDK: one location fix. The stand-in LocationClient fills it
 * from the stub.location.* system properties; it is Parcelable as the real one is.
 */
public class BDLocation implements Parcelable {

    /**
     * This fix carries no location type, unlike the SDK's, whose getLocType() tells whether
     * positioning succeeded and why it failed.
     */
    private double latitude;
    private double longitude;
    private float radius;
    private String city;
    private String province;
    private String district;
    private String addrStr;

    public BDLocation() {
    }

    protected BDLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readFloat();
        city = in.readString();
        province = in.readString();
        district = in.readString();
        addrStr = in.readString();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    /** 地址各级一次设置 */
    public void setAddr(String province, String city, String district, String addrStr) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeString(district);
        dest.writeString(addrStr);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
