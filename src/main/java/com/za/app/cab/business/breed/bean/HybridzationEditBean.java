/*
 * Holds four strings, all null until set: an id, a breed date, and male and female pedigree
 * values. Unlike HybridzationApplyBean it implements neither Parcelable nor Serializable, so it
 * cannot be put into an Intent or Bundle as one object.
 */
package com.za.app.cab.business.breed.bean;

public class HybridzationEditBean {

    private String breedDate;
    private String femalePedigreeCertified;
    private String id;
    private String malePedigreeCertified;

    public String getBreedDate() {
        return breedDate;
    }

    public String getFemalePedigreeCertified() {
        return femalePedigreeCertified;
    }

    public String getId() {
        return id;
    }

    public String getMalePedigreeCertified() {
        return malePedigreeCertified;
    }

    public void setBreedDate(String breedDate) {
        this.breedDate = breedDate;
    }

    public void setFemalePedigreeCertified(String femalePedigreeCertified) {
        this.femalePedigreeCertified = femalePedigreeCertified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMalePedigreeCertified(String malePedigreeCertified) {
        this.malePedigreeCertified = malePedigreeCertified;
    }
}
