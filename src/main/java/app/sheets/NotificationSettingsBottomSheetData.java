/*
 * Holds a sheet's initial on/off state, together with a MutableStateFlow seeded with that state.
 * Equality, hash and string use only initialState, so two instances whose flows have since
 * diverged still compare equal.
 */
package app.sheets;

import analytics.datalayer.DataLayerHelper;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NotificationSettingsBottomSheetData {
    public final boolean initialState;
    public final MutableStateFlow initialStateFlow;

    public NotificationSettingsBottomSheetData(boolean initialState) {
        this.initialState = initialState;
        this.initialStateFlow = StateFlowKt.MutableStateFlow(initialState);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationSettingsBottomSheetData)) {
            return false;
        }
        return this.initialState == ((NotificationSettingsBottomSheetData) obj).initialState;
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.initialState ? 1231 : 1237;
    }

    public final String toString() {
        return DataLayerHelper.concat(this.initialState, "NotificationSettingsBottomSheetFragmentData(initialState=", ")");
    }
}
