package events;

import analytics.datalayer.DataLayerHelper;
import app.galvanix.stream.Visibility;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The loading-state flow a view model reports its calls to (DataLayerHelper.createStateFlow). */
public final class EventFlowFactory {
    private EventFlowFactory() {
    }

    /** Bit 1 of defaults leaves visibility out, as DataLayerHelper.createStateFlow's Java form. */
    public static MutableStateFlow create(Visibility visibility, int defaults) {
        return StateFlowKt.MutableStateFlow(DataLayerHelper.createStateFlow(visibility, defaults).getValue());
    }
}
