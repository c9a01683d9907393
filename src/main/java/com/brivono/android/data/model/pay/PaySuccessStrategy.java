/*
 * PayResponse writes these constants' ordinals to a Parcel, so their declaration order fixes the
 * parcelled codes.
 */
package com.brivono.android.data.model.pay;

public enum PaySuccessStrategy {
    DEFAULT,
    NO_RATE,
    GIFT
}
