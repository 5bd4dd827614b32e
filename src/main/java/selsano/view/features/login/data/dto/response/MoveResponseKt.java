/*
 * Wraps the move response's result unchanged in a MoveUiModel.
 */
package selsano.view.features.login.data.dto.response;

import uimodel.MoveUiModel;

public final class MoveResponseKt {
    public static final MoveUiModel toDomain(MoveResponse receiver) {
        return new MoveUiModel(receiver.getResult());
    }
}
