/*
 * Reads and writes one SharedPreferences entry under a fixed key, choosing the typed getter or
 * putter by runtime type: Long, String, Integer, Boolean or Float. The two-argument getValue and
 * setValue forms let a Kotlin property delegate to an instance. They forward to the property-only
 * forms, which ignore the property itself.
 */
package data.preferences;

import android.content.SharedPreferences;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * A class that simplifies shared SharedPreferences read/write
 * given its key and data type.
 */
public final class PreferenceProperty<T> {
   public final SharedPreferences preferences;
   public final String key;
   public final T defaultValue;

   public final Object getValue(KProperty<?> property) {
      Intrinsics.checkNotNullParameter(property, "property");
      String key = this.key;
      // The stored type is taken from defaultValue, so a null default matches no branch and ends
      // in the IllegalArgumentException; for a default of 0 (Integer), the read is getInt(key, 0).
      T value = this.defaultValue;
      Object result;
      if (value instanceof Long) {
         // The getter must match the type stored under key, because Android's typed getters throw
         // ClassCastException when the entry holds another type.
         result = this.preferences.getLong(key, (long)((Number)value).longValue());
      } else if (value instanceof String) {
         result = this.preferences.getString(key, (String)value);
      } else if (value instanceof Integer) {
         result = this.preferences.getInt(key, (int)((Number)value).intValue());
      } else if (value instanceof Boolean) {
         result = this.preferences.getBoolean(key, (boolean)(Boolean)value);
      } else {
         if (!(value instanceof Float)) {
            throw new IllegalArgumentException("This type can't be saved into Preferences");
         }

         result = this.preferences.getFloat(key, (float)((Number)value).floatValue());
      }

      Objects.requireNonNull(result, "NullPointerException");
      return result;
   }

   public final void setValue(KProperty<?> property, Object value) {
      Intrinsics.checkNotNullParameter(property, "property");
      String key = this.key;
      SharedPreferences.Editor editor = this.preferences.edit();
      SharedPreferences.Editor result;
      // Here the branch follows the new value, not defaultValue; a null value matches no branch
      // and throws IllegalArgumentException before anything is written.
      if (value instanceof Long) {
         result = editor.putLong(key, ((Number)value).longValue());
      } else if (value instanceof String) {
         result = editor.putString(key, (String)value);
      } else if (value instanceof Integer) {
         result = editor.putInt(key, ((Number)value).intValue());
      } else if (value instanceof Boolean) {
         result = editor.putBoolean(key, (Boolean)value);
      } else {
         if (!(value instanceof Float)) {
            throw new IllegalArgumentException("This type can't be saved into Preferences");
         }

         result = editor.putFloat(key, ((Number)value).floatValue());
      }

      // apply updates the in-memory preferences at once and writes to disk in the background,
      // without reporting failure.
      result.apply();
   }

   /** Delegate form (Kotlin `by`), for properties of any owner. */
   @SuppressWarnings("unchecked")
   public final T getValue(Object thisRef, KProperty<?> property) {
      return (T) getValue(property);

   }

   public final void setValue(Object thisRef, KProperty<?> property, T value) {
      setValue(property, value);
   }

   public PreferenceProperty(SharedPreferences preferences, String name, T defaultValue) {
      Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
      Intrinsics.checkNotNullParameter(name, "name");
      this.preferences = preferences;
      this.key = name;
      this.defaultValue = defaultValue;
   }
}
