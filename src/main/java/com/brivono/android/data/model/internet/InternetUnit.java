/*
 * The unit for a package's day or night allowance, from kilobytes up to unlimited, which is
 * parceled by its ordinal.
 */
package com.brivono.android.data.model.internet;

public enum InternetUnit {

    KB, MB, GB, TB, UNLIMITED
}
