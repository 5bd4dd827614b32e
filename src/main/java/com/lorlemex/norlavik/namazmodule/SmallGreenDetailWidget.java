/*
 * Final widget variant that gives SmallDetailNamazWidget its layout resource and a list built by
 * CommonUtils.singletonList from its own class. Both are set once per instance and the getters
 * return them unchanged.
 */
package com.lorlemex.norlavik.namazmodule;

import java.util.List;

import app.util.common.CommonUtils;

public final class SmallGreenDetailWidget extends SmallDetailNamazWidget {
    private final int layoutId = R.layout.small_detail_green_widget;
    private final List<Class<?>> widgetClasses = CommonUtils.singletonList(SmallGreenDetailWidget.class);

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public List<Class<?>> getWidgetClasses() {
        return this.widgetClasses;
    }
}
