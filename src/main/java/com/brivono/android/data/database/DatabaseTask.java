/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.brivono.android.data.database;

public class DatabaseTask {

}
