/*
 * A Response with no fields of its own, so any JSON body maps onto it without data.
 */
package com.brivono.common.data.model;

public class EmptyResponse extends Response {
}
