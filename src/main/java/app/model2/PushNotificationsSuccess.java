/*
 * Success state for push notifications that carries a PushNotificationsUiModel and compares,
 * hashes and prints through that model.
 */
package app.model2;

public final class PushNotificationsSuccess extends PushNotificationsState {
    public final PushNotificationsUiModel uiModel;

    public PushNotificationsSuccess(PushNotificationsUiModel uiModel) {
        this.uiModel = uiModel;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another success whose model is equal. uiModel must be non-null, because it
        // is dereferenced in equals and hashCode.
        if (obj instanceof PushNotificationsSuccess) {
            return this.uiModel.equals(((PushNotificationsSuccess) obj).uiModel);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.uiModel.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Success(uiModel=" + this.uiModel + ")";
    }
}
