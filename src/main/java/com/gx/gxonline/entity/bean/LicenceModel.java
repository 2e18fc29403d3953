/*
 * Holds a licence number and a licence code together with one boolean flag.
 */
package com.gx.gxonline.entity.bean;

public class LicenceModel {
    private String  licence_number;
    private String licence_code;
    private boolean isTrue;

    public boolean isTrue() {
        return isTrue;
    }

    /**
     * The flag's accessors are named isTrue and setTrue, which follows bean naming for a boolean
     * field called isTrue.
     */
    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public String getLicence_number() {
        return licence_number;
    }

    public void setLicence_number(String licence_number) {
        this.licence_number = licence_number;
    }

    public String getLicence_code() {
        return licence_code;
    }

    public void setLicence_code(String licence_code) {
        this.licence_code = licence_code;
    }
}
