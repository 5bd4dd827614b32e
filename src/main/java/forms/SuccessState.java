/*
 * Success marker with one shared INSTANCE; any SuccessState equals any other, and all of them
 * share one fixed hash code.
 */
package forms;

import selsano.view.utils.extensions.DrawableExtensions;

public final class SuccessState extends DrawableExtensions {
    public static final SuccessState INSTANCE = new SuccessState();

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SuccessState);
    }

    @Override
    public int hashCode() {
        return -624356502;
    }

    @Override
    public String toString() {
        return "Success";
    }
}
