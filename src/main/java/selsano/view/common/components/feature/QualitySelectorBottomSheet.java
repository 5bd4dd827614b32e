/*
 * Bottom sheet for choosing the shorts video quality. onCreate takes the current quality from the
 * arguments. onViewCreated fires the show callback and builds one checkable chip per
 * ShortsVideoQuality entry, with the current one checked. A checked-state listener reports the
 * chosen quality and dismisses the sheet, and onDismiss then fires the dismiss callback. Chip
 * positions match entry positions, which is how a checked chip is turned back into a quality.
 */
package selsano.view.common.components.feature;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.Iterator;

import norvilor.callbacks.NorviLorCallback;
import norvilor.callbacks.SheetCallback;
import selsano.view.databinding.SheetGalvanixQualitySelectorBinding;
import selsano.view.R;
import selsano.view.common.videoplayer.galvanix.ShortsQualityCompanion;
import selsano.view.common.videoplayer.galvanix.ShortsVideoQuality;

public final class QualitySelectorBottomSheet extends InjectableListFragment {
    public static final String ARG_CURRENT_QUALITY = "arg_current_quality";
    public static final String TAG = "GalvaNixQualitySelectorBottomSheet";
    public static final QualitySelectorCompanion Companion = new QualitySelectorCompanion();

    /**
     * Each callback may be null, as the no-argument constructor passes; null ones are simply not
     * called.
     */
    private final kotlin.jvm.functions.Function0 onDismissCallback;
    private final kotlin.jvm.functions.Function0 onShowCallback;
    private final kotlin.jvm.functions.Function1 onQualityClick;
    /**
     * HIGH until onCreate finds an argument naming another entry.
     */
    private ShortsVideoQuality currentQuality;

    public QualitySelectorBottomSheet(SheetCallback onDismissCallback, SheetCallback onShowCallback, NorviLorCallback onQualityClick) {
        super();

        this.onDismissCallback = onDismissCallback;
        this.onShowCallback = onShowCallback;
        this.onQualityClick = onQualityClick;
        this.currentQuality = ShortsVideoQuality.HIGH;
    }

    // Reports the quality of the first checked chip and closes the sheet
    public static void onQualityChipChecked(ChipGroup qualityGroup, QualitySelectorBottomSheet sheet, ChipGroup group, ArrayList checkedIds) {
        group.getClass();
        // An empty list does nothing; with several checked ids only the first counts.
        if (!checkedIds.isEmpty()) {
            Integer checkedId = (Integer) checkedIds.get(0);
            checkedId.getClass();
            // Maps the chip back to a quality by position: the chip added second is child 1, so
            // getEntries().get(1) is reported.
            int index = qualityGroup.indexOfChild((Chip) group.findViewById(checkedId));
            ShortsVideoQuality quality = (ShortsVideoQuality) ShortsVideoQuality.getEntries()
                    .get(index);
            kotlin.jvm.functions.Function1 callback = sheet.onQualityClick;
            if (callback != null) {
                callback.invoke(quality);
            }
            // Dismisses even when no quality callback is set.
            sheet.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the constructor's HIGH stays; with arguments but no string under the
        // key, HIGH is set again. valueOf throws IllegalArgumentException for a name that matches
        // no entry.
        if (getArguments() != null) {
            BaseBundle bundle = getArguments();
            String name = null;
            if (bundle != null) {
                name = bundle.getString("arg_current_quality");
            }
            ShortsVideoQuality qualityFromArgs;
            if (name == null ||
                    (qualityFromArgs = ShortsVideoQuality.valueOf(name)) == null) {
                qualityFromArgs = ShortsVideoQuality.HIGH;
            }
            currentQuality = qualityFromArgs;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.getClass();
        super.onDismiss(dialog);
        kotlin.jvm.functions.Function0 callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // The show callback fires before the chips are built.
        kotlin.jvm.functions.Function0 callback = onShowCallback;
        if (callback != null) {
            callback.invoke();
        }
        ((SheetGalvanixQualitySelectorBinding) getBinding()).closeButton.setOnClickListener(new DispatchClickListener(this, 4));
        ShortsVideoQuality currentQuality = this.currentQuality;
        ShortsQualityCompanion companion = ShortsVideoQuality.Companion;
        Context context = ((SheetGalvanixQualitySelectorBinding) getBinding()).root.getContext();
        context.getClass();
        companion.getClass();
        kotlin.enums.EnumEntries entries = ShortsVideoQuality.getEntries();
        // Labels are resolved in entry order, so labelArray[index] belongs to the entry at the
        // same index in the loop below.
        ArrayList<String> labels = new ArrayList(
                entries.size());
        Iterator arrayIterator = entries.iterator();
        while (arrayIterator.hasNext()) {
            labels.add(context.getString(((ShortsVideoQuality) arrayIterator.next()).getLabelId()));
        }
        String[] labelArray = labels.toArray(new String[0]);
        ChipGroup qualityGroup = ((SheetGalvanixQualitySelectorBinding) getBinding()).qualityGroup;
        // Cleared first so a recreated view does not keep chips from an earlier build.
        qualityGroup.removeAllViews();
        Context fragmentContext = getContext();
        // With no context the font is null and the chips keep the default typeface.
        Typeface boldFont = fragmentContext != null
                ? androidx.core.content.res.ResourcesCompat.getFont(fragmentContext, R.font.satoshi_bold)
                : null;
        arrayIterator = ShortsVideoQuality.getEntries().iterator();
        int index = 0;
        while (arrayIterator.hasNext()) {
            Object obj = arrayIterator.next();
            int i = index + 1;
            // Guards the running index against int overflow before it is used.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ShortsVideoQuality quality = (ShortsVideoQuality) obj;
            Chip chip = new Chip(requireContext(), null);
            chip.setText(labelArray[index]);
            chip.setCheckable(true);
            chip.setCheckedIconVisible(false);
            chip.setTypeface(boldFont, Typeface.NORMAL);
            chip.setChipBackgroundColor(
                    ColorStateList.valueOf(Color.parseColor("#02172C")));
            chip.setChipStrokeColor(
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(requireContext(), R.color.chip_stroke_selector));
            android.content.res.Resources res = chip.getResources();
            chip.setChipStrokeWidth(res.getDimension(R.dimen.chip_stroke_width));
            chip.setChipCornerRadius(chip.getResources().getDimension(R.dimen.chip_corner_radius));
            // -1 is 0xFFFFFFFF, opaque white.
            chip.setTextColor(-1);
            // Only the chip whose entry equals currentQuality starts checked.
            chip.setChecked(quality == currentQuality);
            qualityGroup.addView(chip);
            index = i;
        }
        // The listener is set after the initial check, so building the chips neither reports a
        // quality nor dismisses the sheet; the checked ids are copied into an ArrayList before the
        // call.
        qualityGroup.setOnCheckedStateChangeListener(
                (group, checkedIds) -> onQualityChipChecked(qualityGroup, this, group, new ArrayList(checkedIds)));
    }

    /**
     * Builds a sheet with no callbacks; choices are then reported nowhere, but the sheet still
     * dismisses.
     */
    public QualitySelectorBottomSheet() {
        this(null, null, null);
    }
}
