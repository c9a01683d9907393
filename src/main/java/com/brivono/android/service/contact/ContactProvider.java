/*
 * Content provider whose every operation only logs its name and returns an empty answer: null for
 * query, getType and insert, and 0 rows for delete and update.
 */
package com.brivono.android.service.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

public class ContactProvider extends ContentProvider {

  private static final String TAG = ContentProvider.class.getSimpleName();

  @Override public boolean onCreate() {
    Log.d(TAG, "onCreate: ");
    return false;
  }

  /**
   * Callers get a null Cursor, not an empty one, so they must handle null.
   */
  @Nullable @Override
  public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs,
      @Nullable String sortOrder) {
    Log.d(TAG, "query: ");
    return null;
  }

  @Nullable @Override public String getType(@NonNull Uri uri) {
    Log.d(TAG, "getType: ");
    return null;
  }

  @Nullable @Override public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
    Log.d(TAG, "insert: ");
    return null;
  }

  /**
   * Reports zero affected rows whatever the uri or selection, and nothing is removed.
   */
  @Override public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
    Log.d(TAG, "delete: ");
    return 0;
  }

  @Override
  public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
    Log.d(TAG, "update: ");
    return 0;
  }

}
