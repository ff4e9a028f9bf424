/*
 * Pairs two DogInformationModel objects, one in the male slot and one in the female slot. Both are
 * fixed at construction and can be replaced through the setters.
 */
package com.za.app.cab.business.breed.bean;

public class MaleAndFeMaleInformationModel {

    private DogInformationModel MaleDogInformationModel;
    private DogInformationModel FemaleDogInformationModel;

    public MaleAndFeMaleInformationModel(DogInformationModel maleDogInformationModel, DogInformationModel femaleDogInformationModel) {
        // The fields start with a capital letter, so the lowercase parameters do not shadow them
        // and plain assignment reaches the fields; null is stored as given.
        MaleDogInformationModel = maleDogInformationModel;
        FemaleDogInformationModel = femaleDogInformationModel;
    }

    public DogInformationModel getFemaleDogInformationModel() {
        return FemaleDogInformationModel;
    }

    public DogInformationModel getMaleDogInformationModel() {
        return MaleDogInformationModel;
    }

    public void setFemaleDogInformationModel(DogInformationModel femaleDogInformationModel) {
        FemaleDogInformationModel = femaleDogInformationModel;
    }

    public void setMaleDogInformationModel(DogInformationModel maleDogInformationModel) {
        MaleDogInformationModel = maleDogInformationModel;
    }
}
