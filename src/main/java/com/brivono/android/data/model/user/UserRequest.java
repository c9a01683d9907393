/*
 * User request type that adds no fields to Request.
 */
package com.brivono.android.data.model.user;

import com.brivono.common.data.model.Request;

public class UserRequest extends Request {
}
