/*
 * Holds optional user identifiers, each stored as an Optional built from whatever string the
 * matching setter received.
 */
package com.obsalio;

import com.obsalio.internal.Optional;

public class NMUser {

    /**
     * All four fields stay null until their setter is first called, so each getter can return
     * null.
     */
    private Optional<String> userId;
    private Optional<String> msisdn;
    private Optional<String> email;
    private Optional<String> whatsAppNumber;

    public NMUser() {}

    public final Optional<String> getEmail() {
        return this.email;
    }

    public final Optional<String> getMsisdn() {
        return this.msisdn;
    }

    public final Optional<String> getUserId() {
        return this.userId;
    }

    public final Optional<String> getWhatsAppNumber() {
        return this.whatsAppNumber;
    }

    public final void setEmail(String email) {
        // A null argument is passed to Optional.fromNullable rather than leaving the field null.
        this.email = Optional.fromNullable(email);
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = Optional.fromNullable(msisdn);
    }

    public final void setUserId(String userId) {
        this.userId = Optional.fromNullable(userId);
    }

    public final void setWhatsAppNumber(String whatsAppNumber) {
        this.whatsAppNumber = Optional.fromNullable(whatsAppNumber);
    }

    public NMUser(int i) {}
}
