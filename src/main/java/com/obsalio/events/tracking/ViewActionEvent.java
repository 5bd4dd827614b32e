/*
 * Tracking event with the fixed code n:va that records the code of the acted-on view under ea and
 * the kind of control under ed. The kind is kept as its raw Integer value and mapped back to a
 * ViewActionType on read.
 */
package com.obsalio.events.tracking;

import com.obsalio.ObsalioEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ViewActionEvent extends ObsalioEvent {

    @SerializedName("ed")
    @Expose
    private Integer actionType;

    @SerializedName("ea")
    @Expose
    private String code;

    @Override // com.obsalio.ObsalioEvent
    public String eventCode() {
        return "n:va";
    }

    /** The type whose value is stored (null when none is). */
    public final ViewActionType getActionType() {
        for (ViewActionType type : ViewActionType.values()) {
            // The null check comes first because the comparison unboxes the Integer; a stored
            // value that no constant has, such as 42, also gives null.
            if (this.actionType != null && type.getValue() == this.actionType) {
                return type;
            }
        }
        return null;
    }

    public final void setActionType(ViewActionType viewActionType) {
        this.actionType = Integer.valueOf(viewActionType.getValue());
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String str) {
        this.code = str;
    }
}
