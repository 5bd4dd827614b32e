// Stand-in for androidx.viewbinding:viewbinding (the registry does not serve it): the interface the bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
