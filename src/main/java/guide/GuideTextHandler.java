/*
 * Wraps three view-model helpers as one-argument functions selected by kind. Kinds 0 and 1 pass a
 * string with fixed DatePattern values to helper methods and return their result. Any other kind
 * returns a Boolean that tells whether the reminder manager's stored metadata already contains the
 * given TrackingParams in string form.
 */
package guide;

import app.format.DatePattern;
import app.reminder2.TrackingParams;
import app.reminder2.ReminderManager;

public final class GuideTextHandler implements kotlin.jvm.functions.Function1 {

    public final GuideViewModel viewModel;
    public final int kind;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                String string = (String)object;
                string.getClass();
                // Only checks that crashReporter is non-null; the helper call below does not use
                // it.
                this.viewModel.crashReporter.getClass();
                return com.google.firebase.crashlytics.d_2.H(string, DatePattern.PATTERN_1);
            }
            case 1: {
                String string = (String)object;
                string.getClass();
                this.viewModel.crashReporter.getClass();
                return com.google.firebase.crashlytics.d_2.G(string, DatePattern.PATTERN_1, DatePattern.PATTERN_6);
            }
        }
        // Only kinds other than 0 and 1 get here, since both of those cases return.
        TrackingParams reminderData = (TrackingParams)object;
        reminderData.getClass();
        ReminderManager reminderManager = this.viewModel.reminderManager;
        reminderManager.getClass();
        return reminderManager.getStoredMetadata().contains(ReminderManager.toMetadataString(reminderData));
    }

    public GuideTextHandler(GuideViewModel guideViewModel, int n) {
        this.kind = n;
        this.viewModel = guideViewModel;
    }
}
