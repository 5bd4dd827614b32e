/*
 * Pairs two RecyclerViews for one layout; getRoot returns the first one passed to the constructor,
 * and the second is reached only through secondList.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DualRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public DualRecyclerBinding(RecyclerView list, RecyclerView nestedList) {
        firstList = list;
        secondList = nestedList;
    }

    @Override
    public View getRoot() {
        return firstList;
    }

}
