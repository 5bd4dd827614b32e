/*
 * Handles the two steps that follow setting a reminder on a guide item, choosing the step by the
 * kind that the constructor fixed. The kind-0 handler takes the confirmed ReminderSheetData and
 * turns the item's id, metadata and category into TrackingParams. It then asks the view model's
 * reminderManager to send them, passing a kind-1 handler for the same item inside a ClickCallback.
 * The kind-1 handler takes a Boolean and writes it into the item's reminder state. It then either
 * reports that the content is already followed or opens a follow sheet.
 */
package guide;

import androidx.lifecycle.ViewModelKt;

import app.callback.ClickCallback;
import app.navigation.ClickListener;
import app.reminder2.TrackingParams;
import app.sections.ListFilter;
import app.ui.sheet.FollowContentBottomSheet;
import app.ui.sheet.FollowContentData;
import app.ui.sheet.ReminderSheetData;

import kotlinx.coroutines.flow.MutableStateFlow;

import selsano.view.R;
import selsano.view.common.components.feature.GuideViewData;
import selsano.view.features.guide.presentation.GuideFragment;

/**
 * Both constructors take the same two values, and only the parameter order sets kind, so swapping
 * the arguments switches the behaviour.
 */
public final class FollowContentHandler implements kotlin.jvm.functions.Function1 {

    public final GuideFragment fragment;
    public final GuideViewData item;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                ReminderSheetData reminderSheetData = (ReminderSheetData)object;
                // getClass() throws on null, so a null sheet result fails here before any work is
                // done; the sheet data itself is not read.
                reminderSheetData.getClass();
                GuideFragment fragment = this.fragment;
                GuideViewModel viewModel = fragment.getViewModel();
                GuideViewData item = this.item;
                FollowContentHandler followCallback = new FollowContentHandler(item, fragment);
                String metadata = item.getMetadata();
                // Nulls become empty strings so TrackingParams gets three non-null values; for
                // example id null, metadata "m" and category null give TrackingParams("", "m",
                // "").
                if (metadata == null) {
                    metadata = "";
                }
                String id = item.getId();
                if (id == null) {
                    id = "";
                }
                String category = item.getData().getCategory();
                TrackingParams reminderData = new TrackingParams(id, metadata, category != null ? category : "");
                // Passes true, whereas GuideFragmentHandler passes false for an item whose
                // reminder is already on; the request runs in the view model's scope.
                viewModel.reminderManager.sendMetadataReminder(ViewModelKt.getViewModelScope(viewModel), reminderData, true, new ClickCallback(viewModel, item, followCallback, 2));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Boolean newState = (Boolean)object;
                newState.getClass();
                GuideViewData item = this.item;
                MutableStateFlow reminderState = item.getReminderState();
                if (reminderState != null) {
                    // Retry until the new value replaces the current one atomically
                    Object current;
                    do {
                        current = reminderState.getValue();
                    } while (!reminderState.compareAndSet(current, newState));
                }
                String id = item.getId();
                String contentId = id != null ? id : "";
                FollowContentData itemData = new FollowContentData(item.getTitle(), item.getImageUrl());
                GuideFragment fragment = this.fragment;
                GuideViewModel viewModel2 = fragment.getViewModel();
                ListFilter filter = ListFilter.FOLLOWS;
                // Content already under the FOLLOWS filter for this id only gets a message.
                // Otherwise the follow sheet opens, with a kind-3 ClickListener for the id and a
                // kind-1 FragmentCallback that opens the register sheet.
                if (viewModel2.filterState.contains(filter, contentId)) {
                    fragment.getMainActivity().showMessage(fragment.getString(R.string.reminder_open));
                } else {
                    boolean isSignedIn = fragment.getViewModel().isSignedIn;
                    new FollowContentBottomSheet(itemData, isSignedIn, new ClickListener(3, fragment, contentId), new FragmentCallback(fragment, 1)).show(fragment.getParentFragmentManager(), "FollowContentBottomSheetFragment");
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public FollowContentHandler(GuideFragment guideFragment, GuideViewData guideViewData) {
        this.fragment = guideFragment;
        this.item = guideViewData;
        this.kind = 0;
    }

    public FollowContentHandler(GuideViewData guideViewData, GuideFragment guideFragment) {
        this.item = guideViewData;
        this.fragment = guideFragment;
        this.kind = 1;
    }
}
