/*
 * Declares an empty class with no fields or methods.
 */
package com.brivono.android.ui.home.profile.myqrcode;

public class UserService {
}
