package com.google.zxing.datamatrix.encoder;

/** A Data Matrix encodation (the shape of zxing's package-private Encoder): encodes from the context's position on. */
public interface b_2 {
    void c(c_2 context);
}
