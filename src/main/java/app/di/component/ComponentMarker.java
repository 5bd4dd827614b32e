package app.di.component;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt entry-point marker the application component implements; it declares no members. It is
 * Hilt's GeneratedComponent, so EntryPoints.get casts a component that carries it.
 */
public interface ComponentMarker extends GeneratedComponent {
}
