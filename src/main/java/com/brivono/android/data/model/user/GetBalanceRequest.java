/*
 * Request type that adds no fields to the shared Request base class.
 */
package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Request;

public class GetBalanceRequest extends Request {
}
