/*
 * Function1 used by the livestream screen for one guide item, with two kinds chosen by which
 * constructor is used. Kind 0 sends a metadata reminder through the view model's ReminderManager
 * and passes a kind-1 action for the same item inside the callback. Kind 1 stores a Boolean in the
 * item's reminder flow. It then shows the reminder-open message when the item is already followed,
 * or otherwise opens the follow sheet.
 */
package app.livestream.actions;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import app.navigation.ClickListener;

import app.sections.ListFilter;
import app.reminder2.ReminderManager;
import app.reminder2.TrackingParams;
import app.ui.sheet.FollowContentBottomSheet;
import app.ui.sheet.FollowContentData;

import app.callback.ClickCallback;


import selsano.view.R;
import selsano.view.common.components.feature.GuideViewData;
import selsano.view.core.MainActivity;
import selsano.view.features.livestream.presentation.LivestreamFragment;
import selsano.view.features.livestream.presentation.LivestreamViewModel;

import kotlinx.coroutines.CoroutineScope;


public final class LivestreamFollowAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final GuideViewData uiState;
    public final LivestreamFragment fragment;

    /**
     * Argument order selects the kind: (fragment, uiState) gives kind 0, and (uiState, fragment)
     * gives kind 1.
     */
    public LivestreamFollowAction(LivestreamFragment livestreamFragment, GuideViewData uiState) {
        this.kind=0;
        this.fragment = livestreamFragment;
        this.uiState = uiState;
    }
    public LivestreamFollowAction(GuideViewData guideViewData, LivestreamFragment livestreamFragment) {
        this.kind=1;
        this.uiState = guideViewData;
        this.fragment = livestreamFragment;
    }
    @Override
    public final Object invoke(Object obj) {
        GuideViewData guideViewData;
        switch (this.kind) {
            case 0:
                LivestreamFragment livestreamFragment = this.fragment;
                LivestreamViewModel livestreamViewModel = livestreamFragment.getViewModel();
                LivestreamFollowAction livestreamFollowAction = new LivestreamFollowAction(guideViewData = this.uiState, livestreamFragment);
                // getClass() here only forces a NullPointerException if uiState is null, before
                // its fields are read.
                guideViewData.getClass();
                String str = guideViewData.getMetadata();
                // Null metadata, id and category become empty strings, so TrackingParams never
                // receives null for them.
                if (str == null) {
                    str = "";
                }
                String str2 = guideViewData.getId();
                if (str2 == null) {
                    str2 = "";
                }
                String str3 = guideViewData.getData().getCategory();
                if (str3 == null) {
                    str3 = "";
                }
                // Arguments go in the order id, metadata, category; for example, id "42", metadata
                // null and category "news" give TrackingParams("42", "", "news").
                TrackingParams trackingParams = new TrackingParams(str2, str, str3);
                ReminderManager reminderManager = livestreamViewModel.reminderStore;
                CoroutineScope scope = ViewModelKt.getViewModelScope(livestreamViewModel);

                ClickCallback callback = new ClickCallback(livestreamViewModel, guideViewData, livestreamFollowAction, 8);
                reminderManager.getClass();
                // Runs in the view model's scope with the flag true, and the callback carries the
                // kind-1 action built above.
                reminderManager.sendMetadataReminder(scope, trackingParams, true, callback);
                return kotlin.Unit.INSTANCE;
            default:
                // The argument must be a Boolean, because it becomes the new reminder value.
                Boolean bool = (Boolean) obj;
                guideViewData = this.uiState;
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> reminderState = guideViewData.getReminderState();
                // Items without a reminder flow skip the update but still go on to the follow
                // check.
                if (reminderState != null) {
                    // Retry until the new value is set atomically
                    while (true) {
                        // compareAndSet fails if another writer changed the value between the read
                        // and the set, so the loop rereads and tries again until bool is stored.
                        boolean booleanValue = reminderState.getValue().booleanValue();
                        Boolean boole2 = bool;
                        if (reminderState.compareAndSet(Boolean.valueOf(booleanValue), boole2)) {
                            break;
                        }
                    }
                }
                String str4 = guideViewData.getId();
                if (str4 == null) {
                    str4 = "";
                }
                FollowContentData followData = new FollowContentData(guideViewData.getTitle(), guideViewData.getImageUrl());
                LivestreamFragment livestreamFragment2 = this.fragment;
                LivestreamViewModel viewModel = livestreamFragment2.getViewModel();
                ListFilter type = ListFilter.FOLLOWS;
                // An item whose id, for example "42", is already in the FOLLOWS list gets the
                // reminder_open message instead of the sheet.
                if (viewModel.getFilterState().contains(type, str4)) {
                    MainActivity activity = livestreamFragment2.getMainActivity();
                    String string = livestreamFragment2.getString(R.string.reminder_open);
                    activity.showMessage(string);
                } else {
                    // The sheet receives the sign-in state from the stored token, a ClickListener
                    // bound to this item's id, and a case-1 navigation action.
                    boolean available = livestreamFragment2.getViewModel().getPreferencesStorage().hasToken();
                    FollowContentBottomSheet followContentBottomSheet = new FollowContentBottomSheet(followData, available, new ClickListener(16, livestreamFragment2, str4), new LivestreamNavigationAction(livestreamFragment2, 1));
                    FragmentManager parentFragmentManager = livestreamFragment2.getParentFragmentManager();
                    followContentBottomSheet.show(parentFragmentManager, "FollowContentBottomSheetFragment");
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
