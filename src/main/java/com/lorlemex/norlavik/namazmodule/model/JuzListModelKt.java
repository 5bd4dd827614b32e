package com.lorlemex.norlavik.namazmodule.model;

import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.view.base.ResourceProvider;

public final class JuzListModelKt {
    /**
     * Label made of the juz string resource, a space and the raw id. For example, id 3 gives
     * "<juz> 3".
     */
    public static final String getJuzName(JuzListModel juzListModel, ResourceProvider resourceProvider) {
        return resourceProvider.getString(R.string.juz) + " " + juzListModel.getId();
    }

    /**
     * Page range text. For example, start 22 and end 41 give "<page> 22 - 41".
     */
    public static final String getJuzDesc(JuzListModel juzListModel, ResourceProvider resourceProvider) {
        return resourceProvider.getString(R.string.page) + ' ' + juzListModel.getStartPage() + " - " + juzListModel.getEndPage();
    }
}
