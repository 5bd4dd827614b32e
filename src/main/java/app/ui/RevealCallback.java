package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Run when a circular reveal (BackgroundTask kind 3) has covered its layout. */
public interface RevealCallback extends Function0<Unit> {
}
