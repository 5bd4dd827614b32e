/*
 * Maps an integer code to a data class and a fetcher wrapper: 0 pairs ByteBuffer with a
 * ValueHolder of kind 2, 1 has no class and wraps any object in g_2, and every other code pairs
 * ParcelFileDescriptor with g_2.
 */
package app.media.fetch;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.f_2;
import com.bumptech.glide.load.data.g_2;

import java.nio.ByteBuffer;

import messaging.support.ValueHolder;

public final class DataFetcherFactory implements e_2 {

    // 0: ByteBuffer, 1: not supported, otherwise ParcelFileDescriptor
    public final int type;

    public DataFetcherFactory(int i) {
        this.type = i;
    }

    @Override
    public final Class a() {
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final f_2 b(Object obj) {
        switch (this.type) {
            case 0:
                return new ValueHolder((ByteBuffer) obj, 2);
            case 1:
                // Code 1 fails in a() but not here: the object is wrapped without any cast.
                return new g_2(obj);
            default:
                return new g_2((ParcelFileDescriptor) obj);
        }
    }
}
