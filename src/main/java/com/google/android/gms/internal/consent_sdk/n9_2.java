package com.google.android.gms.internal.consent_sdk;

/** Stand-in: the schema g9_2 gives an ordinary message (j makes it); holds what it is made from. */
public final class n9_2 implements t9_2 {
    public final s9_2 a;
    public final ca_2 b;
    public final n8_2 c;

    private n9_2(s9_2 info, ca_2 unknownFields, n8_2 extensions) {
        this.a = info;
        this.b = unknownFields;
        this.c = extensions;
    }

    public static n9_2 j(s9_2 info, ca_2 unknownFields, n8_2 extensions) {
        return new n9_2(info, unknownFields, extensions);
    }
}
