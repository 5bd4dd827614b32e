/*
 * Reacts to taps in the guide's day list and program feed, picking the action by kind. Kind 0
 * takes a day index and launches a GuideFlowCollector for it in the view's lifecycle scope. Kind 1
 * and any kind above 2 open series detail for the item's url. Kind 2 toggles a reminder: an item
 * whose reminder state is on sends a reminder request with false, and any other item gets either a
 * reminder sheet or a notification-settings sheet. The reminder sheet's confirmation goes to
 * FollowContentHandler kind 0, which carries the flow on.
 */
package guide;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.callback.ClickCallback;
import app.reminder2.TrackingParams;
import app.ui.sheet.ReminderSheetData;
import app.ui.sheet.RemindMeBottomSheet;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.flow.MutableStateFlow;

import selsano.view.common.components.feature.ActionHandler;
import selsano.view.common.components.feature.GuideViewData;
import selsano.view.common.components.feature.NotificationSettingsBottomSheet;
import selsano.view.features.guide.presentation.GuideFragment;

public final class GuideFragmentHandler implements kotlin.jvm.functions.Function1 {

    public final GuideFragment fragment;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        // Every branch returns kotlin.Unit.INSTANCE, whatever it did.
        switch (this.kind) {
            case 0: {
                int i = ((Number)object).intValue();
                GuideFragment fragment = this.fragment;
                // The index is passed straight through; no range check is done here.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new GuideFlowCollector(fragment, i, null), 3);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                GuideViewData item = (GuideViewData)object;
                item.getClass();
                String url = item.getUrl();
                // An item without a url is ignored, with no navigation and no error.
                if (url != null) {
                    GuideFragment.navigateToSeriesDetail(this.fragment, url);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                GuideViewData item = (GuideViewData)object;
                item.getClass();
                MutableStateFlow state = item.getReminderState();
                String str = "";
                GuideFragment fragment = this.fragment;
                // A null reminder state counts as off and takes the else branch, so an item
                // without a state gets one of the two sheets.
                if (state != null && (Boolean)state.getValue()) {
                    GuideViewModel viewModel = fragment.getViewModel();
                    ActionHandler dataConsumer = new ActionHandler(24);
                    String metadata = item.getMetadata();
                    if (metadata == null) {
                        metadata = "";
                    }
                    String id = item.getId();
                    if (id == null) {
                        id = "";
                    }
                    String category = item.getData().getCategory();
                    TrackingParams reminderData = new TrackingParams(id, metadata, category != null ? category : str);
                    // Sends with false and an ActionHandler(24) as consumer, in the view model's
                    // scope; the TrackingParams get the same empty-string defaults for null fields
                    // as in FollowContentHandler.
                    viewModel.reminderManager.sendMetadataReminder(ViewModelKt.getViewModelScope(viewModel), reminderData, false, new ClickCallback(viewModel, item, dataConsumer, 1));
                } else {
                    Context context = fragment.requireContext();
                    context.getClass();
                    // When this check on the context passes, the reminder sheet opens; otherwise
                    // the notification-settings sheet opens with a kind-0 FragmentCallback.
                    if (com.google.android.material.datepicker.e_2.c(context)) {
                        String title = item.getTitle();
                        String imageUrl = item.getImageUrl();
                        String date = item.getDate();
                        if (date == null) {
                            date = "";
                        }
                        String tag = item.getTag();
                        // Null date and tag become empty strings; title and image url are passed
                        // unchanged.
                        ReminderSheetData reminderSheetData = new ReminderSheetData(imageUrl, title, date, tag != null ? tag : str);
                        FollowContentHandler callback = new FollowContentHandler(fragment, item);
                        new RemindMeBottomSheet(reminderSheetData, callback).show(fragment.getParentFragmentManager(), "reminderSheet");
                    } else {
                        NotificationSettingsBottomSheet bottomSheet = new NotificationSettingsBottomSheet(new FragmentCallback(fragment, 0));
                        bottomSheet.show(fragment.getParentFragmentManager(), "NotificationSettingsBottomSheet");
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Behaves exactly like kind 1; the kind-3 handler from GuideDataCollector lands here.
            default: {
                GuideViewData item = (GuideViewData)object;
                item.getClass();
                String url = item.getUrl();
                if (url != null) {
                    GuideFragment.navigateToSeriesDetail(this.fragment, url);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public GuideFragmentHandler(GuideFragment guideFragment, int n) {
        this.kind = n;
        this.fragment = guideFragment;
    }
}
