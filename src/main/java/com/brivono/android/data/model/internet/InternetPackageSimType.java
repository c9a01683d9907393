/*
 * The SIM type a package is meant for, where each constant carries a display label that toString
 * returns.
 */
package com.brivono.android.data.model.internet;

public enum InternetPackageSimType {

    DATA("Data"),
    TD_LTE("TD-LTE"),
    PREPAID("اعتباری"),
    POSTPAID("دائمی");

    private String value;
    /**
     * This state lives on the shared enum constant, so a selection made through one reference is
     * seen through every other reference to that constant.
     */
    private boolean selected;

    InternetPackageSimType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
