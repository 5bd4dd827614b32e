package app.callback;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import selsano.view.common.components.feature.GuideViewData;

/**
 * The reminder result of a guide (kinds 1, 2) or livestream (kinds 7, 8) item, run as the
 * onSuccess of ReminderManager.sendMetadataReminder. Kinds 1 and 7 follow a removed reminder, the
 * others a set one: the item's reminderState takes the new state, which then goes to the consumer.
 */
public final class ClickCallback implements Function1 {
    public final Object viewModel;
    public final GuideViewData item;
    public final Function1 consumer;
    public final int kind;

    public ClickCallback(Object viewModel, GuideViewData item, Function1 consumer, int kind) {
        this.viewModel = viewModel;
        this.item = item;
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object metadata) {
        Boolean newState = (kind == 1 || kind == 7) ? Boolean.FALSE : Boolean.TRUE;
        MutableStateFlow reminderState = item.getReminderState();
        if (reminderState != null) {
            reminderState.setValue(newState);
        }
        return consumer.invoke(newState);
    }
}
