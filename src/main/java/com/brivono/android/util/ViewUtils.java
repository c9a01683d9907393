/*
 * Declares an empty class with no fields or methods.
 */
package com.brivono.android.util;

public class ViewUtils {
}
