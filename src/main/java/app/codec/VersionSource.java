/*
 * Supplies integer versions for a service class name, plus a separate fallback query.
 */
package app.codec;

import android.content.Context;

public interface VersionSource {

    int queryVersion(Context context,
                     String serviceClassName,
                     boolean loadExecutableCode);


    int queryFallbackVersion(Context context, String serviceClassName);
}
