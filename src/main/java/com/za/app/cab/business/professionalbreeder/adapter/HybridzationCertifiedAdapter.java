/*
 * A ListView adapter that inflates item_hybridzation_certified only when no view is passed for
 * reuse, then fills it from the bean at that position. The check box only mirrors the bean's
 * checked flag, so the selection itself is kept in the beans.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.HybridzationCertifiedBean;

import java.util.List;

/**
 * The member's stud dogs to pick one from: name, pedigree number, breed, gender and age.
 */
public class HybridzationCertifiedAdapter extends BaseAdapter {

    private Context context;
    private List<HybridzationCertifiedBean> beanList;

    public HybridzationCertifiedAdapter(Context context, List<HybridzationCertifiedBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        // beanList must not be null; it is read directly, with no empty fallback.
        return beanList.size();
    }

    @Override
    public Object getItem(int i) {
        return beanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated against the parent for its layout params but not attached, as ListView
            // requires.
            view = LayoutInflater.from(context).inflate(R.layout.item_hybridzation_certified, viewGroup, false);
        }
        // Every field, the check box included, is set on each call, so a reused view shows nothing
        // left over from its previous row.
        HybridzationCertifiedBean bean = beanList.get(i);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getNameEn());
        ((TextView) view.findViewById(R.id.tv_pedigree_code)).setText(bean.getPedigreeCertifiedCode());
        ((TextView) view.findViewById(R.id.tv_dog_breed)).setText(bean.getDogBreed());
        ((TextView) view.findViewById(R.id.tv_gender)).setText(bean.getGender());
        ((TextView) view.findViewById(R.id.tv_age)).setText(bean.getAgeOneToTen());
        ((CheckBox) view.findViewById(R.id.cb_checked)).setChecked(bean.isChecked());
        return view;
    }
}
