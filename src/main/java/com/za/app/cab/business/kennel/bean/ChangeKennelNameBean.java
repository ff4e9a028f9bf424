/*
 * Carries a kennel's new Chinese and English names together with two FCI name choices, with plain
 * accessors and no checks.
 */
package com.za.app.cab.business.kennel.bean;

public class ChangeKennelNameBean {
    private String name;
    private String nameEn;
    /**
     * The fciName and fciNameBackup pair mirrors the one in ApplyKennelBean, giving a main FCI
     * name and a second choice.
     */
    private String fciName;
    private String fciNameBackup;

    public String getFciName() {
        return fciName;
    }

    public String getFciNameBackup() {
        return fciNameBackup;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setFciName(String fciName) {
        this.fciName = fciName;
    }

    public void setFciNameBackup(String fciNameBackup) {
        this.fciNameBackup = fciNameBackup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
