/*
 * Payment order info request type that adds no fields to Request.
 */
package com.brivono.android.data.model.user.paymentorder;

import com.brivono.common.data.model.Request;

public class UserPaymentOrderInfoRequest extends Request {
}
