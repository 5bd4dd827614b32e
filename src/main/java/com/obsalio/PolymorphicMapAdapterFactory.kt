/*
 * Gson factory that supplies PolymorphicMapAdapter only for an exact Map<String, Any> type;
 * returning null lets Gson pick other adapters for every other type.
 */
package com.obsalio

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class PolymorphicMapAdapterFactory : TypeAdapterFactory  {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return if (type.type == object : TypeToken<Map<String, Any>>() {}.type) {
            PolymorphicMapAdapter(gson) as TypeAdapter<T>
        } else {
            null
        }
    }
}
