package events;

import analytics.datalayer.DataLayerHelper;
import app.galvanix.stream.Visibility;

/** The loading-state flow a view model reports its calls to (DataLayerHelper.createStateFlow). */
public final class EventFlowFactory {
    private EventFlowFactory() {
    }

    /** Bit 1 of defaults leaves visibility out, as DataLayerHelper.createStateFlow's Java form. */
    public static gm.j0_2 create(Visibility visibility, int defaults) {
        return new gm.j0_2<>(DataLayerHelper.createStateFlow(visibility, defaults).getValue());
    }
}
