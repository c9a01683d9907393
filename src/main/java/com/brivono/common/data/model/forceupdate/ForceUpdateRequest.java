/*
 * Update-check request type that adds no fields to Request.
 */
package com.brivono.common.data.model.forceupdate;

import com.brivono.common.data.model.Request;

public class ForceUpdateRequest extends Request {
}
