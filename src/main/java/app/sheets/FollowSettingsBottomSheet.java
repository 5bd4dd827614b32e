/*
 * Bottom sheet for a followed item, with two settings toggles, an unfollow button and a cancel
 * button. onViewCreated wires the clicks. Each toggle reports TRUE or FALSE through
 * onSettingsChanged only when it was not already checked, unfollow runs onUnfollow, and cancel
 * dismisses. It also launches a collector in the view's lifecycle scope. Data and callbacks come
 * only from the three-argument constructor. The no-argument one leaves them null, which is why
 * onCreate dismisses a recreated sheet.
 */
package app.sheets;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.FollowSettingsBinding;
import app.series.SeriesDetailBooleanAction;
import app.series.SeriesDetailCallback;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FollowSettingsBottomSheet extends InjectableBottomSheetFragment {
    private final NotificationSettingsBottomSheetData data;
    private final Function1 onSettingsChanged;
    private final Function0 onUnfollow;

    public FollowSettingsBottomSheet(NotificationSettingsBottomSheetData data, SeriesDetailBooleanAction onSettingsChanged, SeriesDetailCallback onUnfollow) {
        super();
        this.data = data;
        this.onSettingsChanged = onSettingsChanged;
        this.onUnfollow = onUnfollow;
    }

    public FollowSettingsBottomSheet() {
        this(null, null, null);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Recreated by the system: its data and callbacks were not kept, so the sheet closes.
        if (bundle != null) {
            dismiss();
        }
    }

    /**
     * onUnfollow is called without a null check, so it depends on the sheet having been built with
     * the three-argument constructor.
     */
    public static void unfollow(FollowSettingsBottomSheet sheet) {
        sheet.onUnfollow.invoke();
    }

    public static void notifyOnChecked(FollowSettingsBinding binding, FollowSettingsBottomSheet sheet) {
        // A tap on a toggle that is already checked reports nothing, so repeated taps on the
        // active option send no change.
        if (binding.toggleOn.checked) {
            return;
        }
        sheet.onSettingsChanged.invoke(Boolean.TRUE);
    }

    public static void notifyOnUnchecked(FollowSettingsBinding binding, FollowSettingsBottomSheet sheet) {
        // Mirror of notifyOnChecked: if the off toggle is already checked, FALSE is not sent
        // again.
        if (binding.toggleOff.checked) {
            return;
        }
        sheet.onSettingsChanged.invoke(Boolean.FALSE);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        FollowSettingsBinding followSettingsBinding = (FollowSettingsBinding) getBinding();
        followSettingsBinding.toggleOn.setOnClickListener(new SettingsToggleClickListener(followSettingsBinding, this, 0));
        followSettingsBinding.toggleOff.setOnClickListener(new SettingsToggleClickListener(followSettingsBinding, this, 1));
        followSettingsBinding.unfollowButton.setOnClickListener(new FollowSheetClickListener(this, 0));
        followSettingsBinding.cancelButton.setOnClickListener(new FollowSheetClickListener(this, 1));
        // The view lifecycle scope ties the collector to the view, so it is cancelled when the
        // view is destroyed even if the fragment lives on.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new HomeFragmentCollector(this, null, 1), 3);
    }

    /**
     * Returns null when the sheet came from the no-argument constructor.
     */
    public final NotificationSettingsBottomSheetData getData() {
        return this.data;
    }
}
