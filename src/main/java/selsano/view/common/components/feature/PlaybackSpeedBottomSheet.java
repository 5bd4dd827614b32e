/*
 * A bottom sheet that lets the user pick a playback speed from fixed chips. onCreate reads the
 * current speed from the fragment arguments, and it stays 1.0 when there are no arguments.
 * onViewCreated builds one checkable chip per speed and checks the one equal to the current speed.
 * Picking a chip parses its label back to a float, passes it to the speed callback and dismisses
 * the sheet. Optional callbacks also run when the view is created and after dismissal. The
 * no-argument constructor leaves all three callbacks null, and each one is null-checked before
 * use.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import selsano.view.R;
import selsano.view.databinding.SheetGalvanixPlaybackSpeedsBinding;

/* Playback Speed Bottom Sheet */
public final class PlaybackSpeedBottomSheet extends InjectableFragment
{
    public static final String TAG = "GalvaNixPlaybackSpeedBottomSheet";
    public static final PlaybackSpeedCompanion Companion = new PlaybackSpeedCompanion();
    public static final String ARG_CURRENT_SPEED = "arg_current_speed";
    private final Function0 onDismissCallback;
    private final Function0 onShowCallback;
    private final Function1 onSpeedClick;
    private float currentSpeed;

    public PlaybackSpeedBottomSheet()
    {
        this(null, null, null);
    }

    public PlaybackSpeedBottomSheet(final Function0 onDismissCallback, final Function0 onShowCallback, final Function1 onSpeedClick)
    {
        super();
        this.onDismissCallback = onDismissCallback;
        this.onShowCallback = onShowCallback;
        this.onSpeedClick = onSpeedClick;
        this.currentSpeed = 1.0F;
    }

    /**
     * Only the first checked ID is used, and an empty list does nothing.
     */
    public static void onSpeedChecked(final PlaybackSpeedBottomSheet sheet, final ChipGroup group, final ArrayList checkedIds)
    {
        if (!checkedIds.isEmpty())
        {
            Object checkedId = checkedIds.get(0);
            Chip chip = group.findViewById(((Number) checkedId).intValue());
            CharSequence text = chip.getText();
            // Removing every "x" reverses the label format, so "1.25x" becomes "1.25" and then
            // 1.25f.
            String cleanText = text.toString().replace("x", "");
            float selectedSpeedNew = Float.parseFloat(cleanText);
            if (sheet.onSpeedClick != null)
            {
                sheet.onSpeedClick.invoke(selectedSpeedNew);
            }
            // The sheet dismisses even when no speed callback was supplied.
            sheet.dismiss();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null)
        {
            // If a bundle exists but lacks the key, Bundle.getFloat returns 0, and then no chip
            // matches.
            this.currentSpeed = args.getFloat(ARG_CURRENT_SPEED);
        }
    }

    @Override
    public void onDismiss(@NotNull final DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (onDismissCallback != null)
        {
            onDismissCallback.invoke();
        }
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        if (onShowCallback != null)
        {
            onShowCallback.invoke();
        }
        ((SheetGalvanixPlaybackSpeedsBinding) getBinding()).viewClose.setOnClickListener(v -> dismiss());

        final float selectedSpeed = currentSpeed;
        // Nine speeds, from 0.5 to 2.5 in steps of 0.25.
        final Iterable<Float> speeds = kotlin.collections.CollectionsKt.listOf(new Float[]{0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 2.25f, 2.5f});
        final ChipGroup chipGroup = ((SheetGalvanixPlaybackSpeedsBinding) getBinding()).chipGroupSpeed;
        // Chips already in the group are removed, so the group holds exactly the chips built
        // below.
        chipGroup.removeAllViews();
        final Context context = getContext();
        final Typeface typeface = context != null
                ? androidx.core.content.res.ResourcesCompat.getFont(context, R.font.satoshi_bold)
                : null;

        for (final Float speed : speeds)
        {
            final Chip chip = new Chip(requireContext(), null);
            // Labels follow Float's text form, so 0.75f gives "0.75x" and 1.0f gives "1.0x".
            // onSpeedChecked can parse both back.
            chip.setText(speed + "x");
            chip.setCheckable(true);
            chip.setCheckedIconVisible(false);
            chip.setTypeface(typeface, Typeface.NORMAL);
            chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#02172C")));
            chip.setChipStrokeColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(chip.getContext(), R.color.chip_stroke_selector));
            chip.setChipStrokeWidth(chip.getResources().getDimension(R.dimen.chip_stroke_width));
            chip.setChipCornerRadius(chip.getResources().getDimension(R.dimen.chip_corner_radius));
            chip.setTextColor(Color.WHITE);
            // The Float is unboxed and compared exactly, so only a stored speed equal to a listed
            // value checks a chip. A stored 1.3, for example, checks none.
            chip.setChecked(speed == selectedSpeed);
            chipGroup.addView(chip);
        }

        // The listener is attached after the initial setChecked calls, so building the chips
        // triggers neither the speed callback nor a dismissal.
        chipGroup.setOnCheckedStateChangeListener((g, checkedIds) -> onSpeedChecked(this, g, (ArrayList) checkedIds));

    }

}
