/*
 * Empty type held by QualitySelectorBottomSheet as its static Companion instance.
 */
package selsano.view.common.components.feature;

public final class QualitySelectorCompanion {}
