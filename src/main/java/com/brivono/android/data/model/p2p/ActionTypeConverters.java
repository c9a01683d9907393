/*
 * Room type converters that store a list of Action objects as one JSON text column and parse it
 * back with Gson.
 */
package com.brivono.android.data.model.p2p;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ActionTypeConverters {

    /**
     * A null column becomes an empty list rather than null; the anonymous TypeToken keeps the
     * generic element type, so Gson builds Action objects instead of generic maps.
     */
    @TypeConverter
    public static List<Action> stringToSomeObjectList(String data) {
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<Action>>() {
        }.getType();

        return new Gson().fromJson(data, listType);
    }

    @TypeConverter
    public static String someObjectListToString(List<Action> actionList) {
        return new Gson().toJson(actionList);
    }

}
