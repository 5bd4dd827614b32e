/*
 * Success state holding a LastContentUiModel, with equality, hash and the Success(uiModel=...)
 * text all derived from that model.
 */
package app.model2;

import app.state.AppUtils;

public final class LoadedUiState extends AppUtils {
    public final LastContentUiModel uiModel;

    public LoadedUiState(LastContentUiModel uiModel) {
        this.uiModel = uiModel;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // uiModel must be non-null, since equals and hashCode call it without a check.
        if (obj instanceof LoadedUiState) {
            return this.uiModel.equals(((LoadedUiState) obj).uiModel);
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
