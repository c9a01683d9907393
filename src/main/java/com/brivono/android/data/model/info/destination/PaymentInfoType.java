/*
 * PaymentResponse parcels these constants by ordinal, so their order must stay fixed.
 */
package com.brivono.android.data.model.info.destination;

public enum PaymentInfoType {
    PAYMENT,
    REWARD,
    CHARGE,
    PERSON_TO_PERSON
}
