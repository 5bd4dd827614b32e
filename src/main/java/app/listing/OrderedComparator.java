package app.listing;

import kotlin.comparisons.ComparisonsKt;
import app.model2.ResultUiModel;

import java.util.Comparator;

/**
 * Compares ResultUiModel by modifiedDate (when the user last touched the item). Type 0 sorts
 * ascending; any other type sorts descending by
 * swapping the arguments. Arguments of another class throw ClassCastException.
 */
public final class OrderedComparator implements Comparator {
    public final int type;

    public OrderedComparator(int i10) {
        this.type = i10;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return ComparisonsKt.compareValues(((ResultUiModel) obj).getModifiedDate(), ((ResultUiModel) obj2).getModifiedDate());
            default:
                return ComparisonsKt.compareValues(((ResultUiModel) obj2).getModifiedDate(), ((ResultUiModel) obj).getModifiedDate());
        }
    }
}
