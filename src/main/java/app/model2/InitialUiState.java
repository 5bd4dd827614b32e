/*
 * Shared Initial state for the push notification screen: any two instances are equal and hash to
 * the same constant.
 */
package app.model2;

public final class InitialUiState extends PushNotificationsState {
    public static final InitialUiState instance = new InitialUiState();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof InitialUiState;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is fixed because equals ignores instance identity.
        return 674370066;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Initial";
    }
}
