/*
 * Extends MultiDogAgencyModeBean with one JSONArray field, which is public, so it can be read or
 * replaced directly as well as through its accessors.
 */
package com.za.app.cab.business.breed.bean;

import net.sf.json.JSONArray;

public class MultiDogBean extends MultiDogAgencyModeBean {
    public JSONArray dogBirthCertificateArray;

    public JSONArray getDogBirthCertificateArray() {
        return this.dogBirthCertificateArray;
    }

    public void setDogBirthCertificateArray(JSONArray dogBirthCertificateArray) {
        this.dogBirthCertificateArray = dogBirthCertificateArray;
    }
}
