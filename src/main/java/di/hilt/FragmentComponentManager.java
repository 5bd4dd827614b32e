/*
 * Builds and caches the injection component for one fragment, deriving it from the component of
 * the activity that hosts it. generatedComponent uses double-checked locking on a volatile field
 * so that a successful build happens once, and createComponent does the actual work. The fragment
 * must already be attached on the first call.
 */
package di.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.core2.AppComponentImpl;
import app.core2.ApplicationComponent;
import app.core2.FragmentInjector;
import dagger.hilt.EntryPoints;
import dagger.hilt.internal.Preconditions;
import component.ComponentManagerInterface;
import he.GeneratedComponentHolder;
import errors.ErrorReporter;

public final class FragmentComponentManager implements ComponentManagerInterface {
    public volatile FragmentInjector component;
    public final Fragment fragment;
    public final Object lock = new Object();

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public final static Context unwrapContext(Context context) {
        // Strips wrapper layers until it reaches an Activity or a context that is not a
        // ContextWrapper. The Activity test is needed because every Activity is itself a
        // ContextWrapper.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public final FragmentInjector createComponent() {
        Fragment fragment = this.fragment;

        if (fragment.getHost() != null) {
            // A host that is not a GeneratedComponentHolder makes Preconditions throw, with the
            // host's class in the message.
            Preconditions.checkArgument(fragment.getHost() instanceof GeneratedComponentHolder, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());

            HostEntryPoint hostEntryPoint = EntryPoints.get(fragment.getHost(), HostEntryPoint.class);
            AppComponentImpl activityComponent = (AppComponentImpl) hostEntryPoint;
            ApplicationComponent dependency = activityComponent.singletonImpl;
            AppComponentImpl dependencySelf = activityComponent.selfComponent;
            FragmentInjector fragmentInjector = new FragmentInjector(dependency, dependencySelf);
            return fragmentInjector;
        }

        // Without a host the error is reported and null is returned; component stays null, so the
        // next generatedComponent call tries again.
        ErrorReporter.report("Hilt Fragments must be attached before creating the component.");
        return null;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }
}
