/*
 * Declares the one call that injects MainActivity's fields.
 */
package app.core2;

import selsano.view.core.MainActivity;

/**
 * MainActivity's generated-injector role.
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
