/*
 * Image transformation that returns the given resource unchanged and adds nothing to the disk
 * cache key; INSTANCE is a shared single instance.
 */
package image2;

import android.content.Context;

import java.security.MessageDigest;

import load.Transformation;

import engine.Resource;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        return resource;
    }
}
