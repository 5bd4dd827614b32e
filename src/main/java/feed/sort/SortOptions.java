/*
 * Builds, once at class load, a shared list of two sort choices as DropDownData in the order
 * listed, each passing the same string as both constructor arguments.
 */
package feed.sort;

import java.util.ArrayList;

import app.util.common.CommonUtils;

import collections.CollectionUtils;

import selsano.view.common.components.feature.DropDownData;

public abstract class SortOptions {
    public static final ArrayList sortOptions;

    static {
        Iterable iterable = CommonUtils.listOf(new String[]{"Yeniden Eskiye", "Eskiden Yeniye"});
        ArrayList list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for(String option : (Iterable<String>) iterable) {
            list.add(new DropDownData(option, option));
        }
        sortOptions = list;
    }
}
