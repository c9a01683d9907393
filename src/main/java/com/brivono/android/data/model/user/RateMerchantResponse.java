/*
 * Response type for rating a merchant; it adds nothing to Response.
 */
package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Response;

public class RateMerchantResponse extends Response {
}
