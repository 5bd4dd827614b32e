package selsano.view

/** The main activity under the name CastFragment imports. */
typealias MainActivity = selsano.view.core.MainActivity
