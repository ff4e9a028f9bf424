/*
 * Holds a name change for a kennel: the FCI kennel, a backup FCI name, and the new Chinese and
 * English names, with plain accessors and no checks.
 */
package com.za.app.cab.business.kennel.bean;

import java.io.Serializable;

public class KennelNameEditorBean implements Serializable {
    /**
     * The FCI kennel and its backup name sit next to the new names, so one object carries both
     * parts of the change.
     */
    private String fciKennel;
    private String fciNameBackup;
    private String newNameCn;
    private String newNameEn;


    public String getFciKennel() {
        return fciKennel;
    }

    public String getFciNameBackup() {
        return fciNameBackup;
    }

    public String getNewNameCn() {
        return newNameCn;
    }

    public String getNewNameEn() {
        return newNameEn;
    }

    public void setFciKennel(String fciKennel) {
        this.fciKennel = fciKennel;
    }

    public void setFciNameBackup(String fciNameBackup) {
        this.fciNameBackup = fciNameBackup;
    }

    public void setNewNameCn(String newNameCn) {
        this.newNameCn = newNameCn;
    }

    public void setNewNameEn(String newNameEn) {
        this.newNameEn = newNameEn;
    }
}
