package app.core2;

import app.di.component.ComponentMarker;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Groups the view-model component's entry points under one abstract type; ServiceProviders
 * supplies the view-model maps.
 */
public abstract class ScreenBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, ComponentMarker {

}
