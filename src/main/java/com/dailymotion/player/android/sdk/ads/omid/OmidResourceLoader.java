/*
 * Reads the bundled OM SDK script raw resource fully into memory and returns it as UTF-8 text.
 */
package com.dailymotion.player.android.sdk.ads.omid;

import android.content.Context;

import com.dailymotion.player.android.sdk.ads.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the bundled OM SDK script from the raw resources.
 */
public abstract class OmidResourceLoader {

    public static String loadOmidScript(Context context) {
        try(InputStream inputStream = context.getResources()
                .openRawResource(R.raw.omsdk_v1)) {

            // Pre-sizes the output from the stream's estimate, never below 8192 bytes; the read
            // loop, not available(), decides the final length.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));

            byte[] buffer = new byte[8192];
            int bytesRead = inputStream.read(buffer);
            // read returns -1 only at the end of the stream, so a zero-length read just loops
            // again.
            while (bytesRead >= 0) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
                bytesRead = inputStream.read(buffer);
            }
            return new String(byteArrayOutputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Read failures are rethrown unchecked, so callers need no IOException handling;
            // try-with-resources still closes the stream.
            throw new UnsupportedOperationException("Hum, omid resource not found", e);
        }
    }
}
