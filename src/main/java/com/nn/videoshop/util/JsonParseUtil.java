/*
 * One Gson shared across the app. Its exclusion strategy drops the fields declared by
 * java.util.Observable itself, so a model extending it serializes and parses only its own fields,
 * whatever their names.
 */
package com.nn.videoshop.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Observable;

/**
 * Shared Gson. Models parsed from responses extend Observable, whose private fields are skipped.
 */
public class JsonParseUtil {

    public static final Gson gson3 = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass() == Observable.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();
}
