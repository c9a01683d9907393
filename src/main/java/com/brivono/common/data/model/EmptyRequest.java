/*
 * A Request with no fields of its own, so Gson serializes it as an empty JSON object.
 */
package com.brivono.common.data.model;

public class EmptyRequest extends Request {
}
