/*
 * Bottom sheet that shows a reminder's cover, title, date and optional tag, with close and
 * remind-me buttons. Both buttons use BottomSheetClickListener: action 0 dismisses the sheet, and
 * action 1 calls notifyRemindMe, which passes the sheet's data to onRemindMeClick and then
 * dismisses. Dependency setup comes from InjectableBottomSheetFragment.
 */
package app.ui.sheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import a.AppUtils;
import app.binding.ReminderSheetBinding;

public final class RemindMeBottomSheet extends InjectableBottomSheetFragment {
    private final ReminderSheetData data;
    private final kotlin.jvm.functions.Function1 onRemindMeClick;

    public RemindMeBottomSheet(ReminderSheetData data, kotlin.jvm.functions.Function1 onRemindMeClick) {
        super();
        this.data = data;
        this.onRemindMeClick = onRemindMeClick;
    }

    /**
     * The callback receives the same ReminderSheetData the sheet was built with. dismiss is called
     * only after the callback returns, so an exception thrown by the callback leaves the sheet
     * open.
     */
    public static void notifyRemindMe(RemindMeBottomSheet remindMeBottomSheet) {
        remindMeBottomSheet.onRemindMeClick.invoke(remindMeBottomSheet.data);
        remindMeBottomSheet.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.getClass();
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        ReminderSheetBinding reminderSheetBinding = (ReminderSheetBinding) getBinding();
        View tagContainer = reminderSheetBinding.tagContainer;
        reminderSheetBinding.closeButton.setOnClickListener(new BottomSheetClickListener(this, 0));
        reminderSheetBinding.remindMeButton.setOnClickListener(new BottomSheetClickListener(this, 1));
        // The cover image, title and date are all read from the data passed to the constructor,
        // with no null checks here.
        AppUtils.loadImage(reminderSheetBinding.coverImage, this.data.getCoverImageUrl(), 6);
        reminderSheetBinding.titleText.setText(this.data.getTitle());
        reminderSheetBinding.dateText.setText(this.data.getDate());
        String tag = this.data.getTag();
        // The tag row is VISIBLE only for a non-empty tag. A null or empty tag makes it GONE.
        if (tag != null && tag.length() != 0) {
            tagContainer.setVisibility(View.VISIBLE);
            reminderSheetBinding.tagText.setText(this.data.getTag());
            return;
        }
        tagContainer.setVisibility(View.GONE);
    }
}
