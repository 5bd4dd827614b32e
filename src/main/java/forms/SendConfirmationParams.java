/*
 * Navigation parameters that wrap one confirmation-mail request; equality and hash code follow the
 * wrapped request.
 */
package forms;

import selsano.view.features.login.data.dto.request.SendConfirmationMailRequestDto;

import navigation.NavParams;

public final class SendConfirmationParams implements NavParams {
    public final SendConfirmationMailRequestDto requestDto;

    @Override
    public boolean equals(Object obj) {
        // requestDto must not be null, or equals and hashCode throw.
        return this == obj || ((obj instanceof SendConfirmationParams) && this.requestDto.equals(((SendConfirmationParams) obj).requestDto));
    }

    @Override
    public int hashCode() {
        // A fixed constant is added to the request's hash, so equal requests still give equal
        // hashes.
        return this.requestDto.hashCode() + 682142311;
    }

    @Override
    public String toString() {
        return "Params(screenName=LoginFragment, sendConfirmationMailRequestDto=" + this.requestDto + ")";
    }

    public SendConfirmationParams(SendConfirmationMailRequestDto sendConfirmationMailRequestDto) {
        this.requestDto = sendConfirmationMailRequestDto;
    }
}
