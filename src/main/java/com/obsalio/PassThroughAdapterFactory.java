package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The factory RoomPersistenceAdapter adds first (built with no type and enabled = true). Which
 * types it took over is not in the tree: it hands every type on to the next factory.
 */
public final class PassThroughAdapterFactory implements TypeAdapterFactory {
    public final Object type;
    public final Boolean enabled;

    public PassThroughAdapterFactory(Object type, Boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return null;
    }
}
