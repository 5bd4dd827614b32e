package com.obsalio;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

/** The SDK's Gson set-up for stored rows: only marked fields, maps of any values. */
public final class GsonProvider {
    public static final TypeAdapterFactory adapterFactory = new PolymorphicMapAdapterFactory();

    private GsonProvider() {
    }

    public static GsonBuilder createBuilder() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
    }
}
