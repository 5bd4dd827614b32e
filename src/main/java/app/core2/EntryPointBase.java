/*
 * Abstract application-level component type joining the entry points for the namaz widget's
 * repository, the namaz and welcome activities' resource provider, the singleton and
 * singleton-manager graphs, and application injection. It adds no members.
 */
package app.core2;

import com.lorlemex.norlavik.namazmodule.NamazWidgetHelper;
import com.lorlemex.norlavik.namazmodule.view.base.NamazActivity;
import com.lorlemex.norlavik.namazmodule.view.location.WelcomeActivity;

import app.di.component.ComponentMarker;
import app.di.manager.SingletonManagerEntryPoint;
import app.di.singleton.SingletonEntryPoint;

public abstract class EntryPointBase implements NamazWidgetHelper.ApiRepositoryEntryPoint, NamazActivity.ResourceProviderEntryPoint, WelcomeActivity.ResourceProviderEntryPoint, SingletonEntryPoint, SingletonManagerEntryPoint, ComponentMarker, ApplicationInjector {

}
