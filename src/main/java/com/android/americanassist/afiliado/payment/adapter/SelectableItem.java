package com.android.americanassist.afiliado.payment.adapter;

import java.util.List;

/**
 * One group of services of a plan to measure (PlanAdapter row): its choices, the one shown first
 * and the one picked.
 */
public class SelectableItem {

    private final String mName;
    private final int mPosition;
    private final List<String> mServices;
    private String mSelected = "";

    public SelectableItem(String name, int position, List<String> services) {
        mName = name;
        mPosition = position;
        mServices = services;
    }

    public List<String> getServices() {
        return mServices;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getSelected() {
        return mSelected;
    }

    public void setSelected(String selected) {
        mSelected = selected;
    }
}
