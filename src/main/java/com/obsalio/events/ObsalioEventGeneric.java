/*
 * Carries an event whose code and attributes come from the caller rather than being fixed by a
 * subclass. Only the attribute map is annotated for Gson, under the key attr and through
 * PolymorphicMapAdapterFactory; the code field has no @Expose.
 */
package com.obsalio.events;

import com.obsalio.ObsalioEvent;
import com.obsalio.PolymorphicMapAdapterFactory;

import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public final class ObsalioEventGeneric extends ObsalioEvent {

    private final String code;

    @Expose
    @SerializedName("attr")
    @JsonAdapter(PolymorphicMapAdapterFactory.class)
    private final Map<String, Object> attributes;

    public ObsalioEventGeneric(String str, Map<String, ? extends Object> map) {
        this.code = str;
        // The caller's map is stored as the same reference, so later changes to it show up in this
        // event.
        this.attributes = (Map<String, Object>) map;
    }

    @Override // com.obsalio.ObsalioEvent
    public String eventCode() {
        return this.code;
    }
}
