package w4;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** A disk cache of files by key. */
public interface FileCache {
    File getCacheFile(Key key);

    void onCacheEvent(Key key, DiskCache.Writer writer);

    void clear();
}
