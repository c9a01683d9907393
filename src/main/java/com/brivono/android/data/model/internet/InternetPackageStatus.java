/*
 * Lifecycle state of an internet package, which the parcel code stores by its ordinal.
 */
package com.brivono.android.data.model.internet;

public enum InternetPackageStatus {

    NEW,
    ENABLED,
    DISABLED
}
