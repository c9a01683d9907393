/*
 * The length unit of a package's duration, each constant carrying its day count for getTotalDays,
 * where HOURLY counts as 0 days.
 */
package com.brivono.android.data.model.internet;

public enum InternetPackageDurationType {

    HOURLY(0),
    DAILY(1),
    WEEKLY(7),
    MONTHLY(30),
    SEASONAL(90),
    YEARLY(365);

    int value;

    InternetPackageDurationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
