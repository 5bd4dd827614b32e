/*
 * Content provider used only for its startup hook: onCreate builds an OkHttp client from
 * HttpClientBuilderProvider and makes Glide fetch GlideUrl images through it. The data methods
 * serve nothing and return null or 0 after a null check on the uri.
 */
package selsano.view.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import network.HttpClientBuilderProvider;

import okhttp3.OkHttpClient;

public final class GlideInitializerProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // getContext may return null; then Glide is left unchanged, yet onCreate still returns
        // true.
        if (context != null) {
            OkHttpClient client = HttpClientBuilderProvider.newBuilder().build();
            Glide glide = Glide.get(context);
            // replace drops Glide's existing GlideUrl-to-InputStream loaders, so every URL image
            // load uses this client.
            glide.getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        }
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // getClass throws NullPointerException for a null uri; the other data methods do the same.
        uri.getClass();
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        uri.getClass();
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        uri.getClass();
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }
}
