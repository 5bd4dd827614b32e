/*
 * Copies the confirmation-mail response's error flag and errors into a SendConfirmationMailUiModel
 * without changing either.
 */
package selsano.view.features.login.data.dto.response;

import app.uimodel3.SendConfirmationMailUiModel;

public final class SendConfirmationMailResponseKt {
    public static final SendConfirmationMailUiModel toDomain(SendConfirmationMailResponse receiver) {
        return new SendConfirmationMailUiModel(receiver.getHasError(), receiver.getErrors());
    }
}
