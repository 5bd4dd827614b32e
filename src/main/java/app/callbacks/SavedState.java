package app.callbacks;

import android.content.Context;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One holder serves many roles; the constructor fixes kind, and each method casts value to the
 * one type it needs, so calling a method on an instance built for another kind throws
 * ClassCastException. Kind 20 holds a Context and keeps the animation network cache.
 */
public final class SavedState {
    public final int kind;

    public Object value;

    /**
     * Caller must pair kind with the value type that kind's methods cast to.
     */
    public SavedState(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The cache folder under the app's cache dir; a plain file in its place is removed first.
     */
    public File cacheDir() {
        File dir = new File(((Context) this.value).getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Copies the whole stream into the url's temp file and closes the stream, also on failure.
     */
    public File writeTempFile(String url, InputStream inputStream, FileExtension fileType) throws IOException {
        File file = new File(cacheDir(), fileNameFor(url, fileType, true));
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Every non-word character of url is dropped, e.g. "https://a.b/c.json" with JSON gives
     * "lottie_cache_httpsabcjson.json", and ".temp.json" while temp.
     */
    public static String fileNameFor(String url, FileExtension fileType, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? fileType.tempExtension() : fileType.extension);
    }
}
