/*
 * Binds the quality selector sheet: inflate creates its layout, optionally adds it to the parent,
 * and looks up the close view and the quality chip group.
 */
package selsano.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;
import selsano.view.R;

/**
 * Binding of sheet_galvanix_quality_selector: the views its sheet looks up and keeps.
 */
public final class SheetGalvanixQualitySelectorBinding implements ViewBinding {
    public final LinearLayout root;

    public final View closeButton;

    public final ChipGroup qualityGroup;

    public SheetGalvanixQualitySelectorBinding(LinearLayout root, View closeButton, ChipGroup qualityGroup) {
        this.root = root;
        this.closeButton = closeButton;
        this.qualityGroup = qualityGroup;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static SheetGalvanixQualitySelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params here; when attachToParent is true the view
        // is added below, so a null parent then fails with a NullPointerException.
        View root = inflater.inflate(R.layout.sheet_galvanix_quality_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments follow constructor order, close view before chip group; a lookup for an id
        // absent from the layout yields null, and the field keeps it.
        return new SheetGalvanixQualitySelectorBinding((LinearLayout) root, root.findViewById(R.id.closeButton), (ChipGroup) root.findViewById(R.id.qualityGroup));
    }
}
