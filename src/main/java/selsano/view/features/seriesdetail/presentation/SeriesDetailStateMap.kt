package selsano.view.features.seriesdetail.presentation

/** The type of the detail page's last-content and user-content update slots. */
typealias SeriesDetailStateMap = a.AppUtils
