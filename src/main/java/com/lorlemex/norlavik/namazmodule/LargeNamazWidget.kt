package com.lorlemex.norlavik.namazmodule

/**
 * The large home-screen widget: the detailed widget's times, countdown and tap target drawn in the
 * large layout. Subclasses swap the layout and provider class.
 */
open class LargeNamazWidget : SmallDetailNamazWidget() {
    override val widgetClasses: List<Class<*>> = listOf(LargeNamazWidget::class.java)
    override val layoutId = R.layout.large_namaz_widget
}
