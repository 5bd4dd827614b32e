/*
 * Error state that carries a message resource id; equality and hash code depend only on that id.
 */
package forms;

import analytics.datalayer.DataLayerHelper;

import selsano.view.utils.extensions.DrawableExtensions;

public final class ErrorState extends DrawableExtensions {
    public final int messageResId;

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ErrorState) && this.messageResId == ((ErrorState) obj).messageResId);
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.messageResId);
    }

    @Override
    public String toString() {
        // The text is built by DataLayerHelper from the id and the two fixed pieces around it.
        return DataLayerHelper.concatIntAndTwoStrings(this.messageResId, "Error(messageResId=", ")");
    }

    public ErrorState(int i) {
        this.messageResId = i;
    }
}
