package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/** Registers a factory with a GsonBuilder as a factory of its own: asks the wrapped one. */
public final class AdapterFactoryWrapper implements TypeAdapterFactory {
    private final TypeAdapterFactory factory;

    public AdapterFactoryWrapper(TypeAdapterFactory factory) {
        this.factory = factory;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return factory.create(gson, type);
    }
}
