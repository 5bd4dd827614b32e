/*
 * Extends f_2 with two operations: registering a y0_2 result callback and signing out.
 */
package signin;

import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.api.internal.y0_2;

public interface SignInCallbacks extends f_2 {

    void setResultCallback(y0_2 callback);

    void signOut();
}
