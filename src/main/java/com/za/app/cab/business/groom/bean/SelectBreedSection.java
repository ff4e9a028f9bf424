/*
 * Wraps breed entries as sectioned list rows for the adapter library's SectionEntity. The
 * two-argument constructor makes a header row with a title, and the one-argument constructor makes
 * an item row holding a breed entry.
 */
package com.za.app.cab.business.groom.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SelectBreedSection extends SectionEntity<SelectBreedGroupModel.SelectBreedModel> {
    public SelectBreedSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SelectBreedSection(SelectBreedGroupModel.SelectBreedModel selectBreedModel) {
        super(selectBreedModel);
    }

    public String toString() {
        // header sections carry no item, so t may be null here
        return "SelectBreedSection{isHeader=" + this.isHeader + ", t=" + this.t + ", header='" + this.header + '\'' + '}';
    }
}
