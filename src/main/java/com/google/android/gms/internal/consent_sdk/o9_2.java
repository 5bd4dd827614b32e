package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the schema g9_2 gives a message-set message; holds what it is made from. */
public final class o9_2 implements t9_2 {
    public final ca_2 a;
    public final l9_2 b;

    public o9_2(ca_2 unknownFields, l9_2 defaultMessage) {
        this.a = unknownFields;
        this.b = defaultMessage;
    }
}
