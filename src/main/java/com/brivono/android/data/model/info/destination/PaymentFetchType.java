/*
 * Defines four lowercase constants whose name() strings are exactly qrcode, merchant, service and
 * account.
 */
package com.brivono.android.data.model.info.destination;

public enum PaymentFetchType {
    qrcode,
    merchant,
    service,
    account
}
