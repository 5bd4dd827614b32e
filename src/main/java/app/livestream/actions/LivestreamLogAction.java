/*
 * Function1 over the livestream view model that dispatches on kind. Kinds 0 and 1 pass a
 * start-date string with date patterns to the view model's crashlytics helpers. Any other kind
 * reports whether the reminder store's saved metadata contains the given TrackingParams.
 */
package app.livestream.actions;

import app.format.DatePattern;
import app.reminder2.ReminderManager;
import app.reminder2.TrackingParams;

import selsano.view.features.livestream.presentation.LivestreamViewModel;


public final class LivestreamLogAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final LivestreamViewModel viewModel;

    public LivestreamLogAction(LivestreamViewModel livestreamViewModel, int kind) {
        this.kind = kind;
        this.viewModel = livestreamViewModel;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String startDate = (String) obj;
                return this.viewModel.crashlytics.H(startDate, DatePattern.PATTERN_1);
            }
            case 1: {
                String startDate = (String) obj;
                return this.viewModel.crashlytics.G(startDate, DatePattern.PATTERN_1, DatePattern.PATTERN_6);
            }
            default: {
                TrackingParams trackingParams = (TrackingParams) obj;
                ReminderManager reminderManager = this.viewModel.reminderStore;
                reminderManager.getClass();
                // The params are first converted to their metadata string, so the check matches on
                // that string form and returns a Boolean.
                return reminderManager.getStoredMetadata().contains(ReminderManager.toMetadataString(trackingParams));
            }
        }
    }
}
