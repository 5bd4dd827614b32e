/*
 * Abstract activity-level component type. It combines the Hilt-generated injector interfaces for
 * the namaz, welcome, health and permission activities with entry points for view-model factories,
 * the host, fragment component building and activity management. It declares no members of its
 * own, and AppComponentImpl supplies every method body.
 */
package app.core2;

import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity_GeneratedInjector;
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity_GeneratedInjector;
import com.melvatec.pharmacysubapp.ui.view.HealthActivity_GeneratedInjector;
import com.melvatec.pharmacysubapp.ui.view.PermissionActivity_GeneratedInjector;

import app.di.component.ComponentMarker;
import app.di.manager.ActivityManagerEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.hilt.HostEntryPoint;

public abstract class AppComponent implements NamazActivity_GeneratedInjector, WelcomeActivity_GeneratedInjector,HealthActivity_GeneratedInjector, PermissionActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, HostEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityManagerEntryPoint, ComponentMarker, ActivityInjector {

}
