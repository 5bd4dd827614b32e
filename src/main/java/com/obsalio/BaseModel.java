package com.obsalio;

/**
 * Base of the SDK's data models, serialized with GsonFactory's Gson.
 */
public abstract class BaseModel {
    @Override
    public String toString() {
        return GsonFactory.getGson().toJson(this);
    }
}
