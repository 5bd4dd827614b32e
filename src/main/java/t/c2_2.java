package t;

import android.database.Cursor;
import android.net.Uri;

/** Query against a font provider's content client; close() frees the client. */
public interface c2_2 {
    Cursor a(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
