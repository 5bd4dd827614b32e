package app.core2;

import app.di.component.ComponentMarker;
import app.di.factory.ScreenFactoryEntryPoint;

/**
 * Groups the screen-level entry points under one abstract type; declares no members.
 */
public abstract class ScreenBase implements ScreenFactoryEntryPoint, ComponentMarker {

}
