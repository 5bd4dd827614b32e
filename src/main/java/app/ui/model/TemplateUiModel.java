/*
 * Value holder for a list of regions. Equality, hash and text all derive from the list, so models
 * with equal lists are equal.
 */
package app.ui.model;

import java.util.ArrayList;

public final class TemplateUiModel {
    public final ArrayList regions;

    public TemplateUiModel(ArrayList regions) {
        this.regions = regions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TemplateUiModel)) {
                return false;
            }
            // ArrayList.equals compares elements pairwise in order, so the same regions in a
            // different order make the models unequal.
            if (!this.regions.equals(((TemplateUiModel) obj).regions)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.regions.hashCode();
    }

    @Override
    public final String toString() {
        return "TemplateUiModel(regions=" + this.regions + ")";
    }
}
