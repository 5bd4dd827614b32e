/*
 * Declares one method that turns a context, service class name and VersionSource into a result.
 */
package app.codec;

import android.content.Context;

public interface VersionResolver {

    com.google.android.exoplayer2.audio.d_2 resolve(Context context,
                                                    String serviceClassName,
                                                    VersionSource source);

}
