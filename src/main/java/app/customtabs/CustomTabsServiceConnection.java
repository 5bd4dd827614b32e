/*
 * Binds to a Custom Tabs service and turns the raw binder into a session for subclasses. When the
 * connection arrives, it wraps the binder as a ServiceInterface and passes a
 * ServiceSessionConnection with the component name to onSessionReady. context must be set before
 * binding completes; otherwise Checks.fail is called and onSessionReady is not reached.
 */
package app.customtabs;

import aidl.ServiceBinderStub;
import aidl.ServiceInterface;
import aidl.ServiceProxy;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import checks.Checks;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context context;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.context != null) {
            // Reading the field makes sure the stub class is loaded.
            int code = ServiceBinderStub.CODE;
            ServiceInterface service = null;
            // A null binder leaves service null, and the session is still built around it.
            if (iBinder != null) {
                // A binder living in this process returns its own object here, so calls skip the
                // proxy; a remote binder returns null and is wrapped in a ServiceProxy that sends
                // calls over it.
                IInterface localInterface = iBinder.queryLocalInterface(ServiceInterface.DESCRIPTOR);
                if (localInterface != null && (localInterface instanceof ServiceInterface)) {
                    service = (ServiceInterface) localInterface;
                } else {
                    ServiceProxy proxy = new ServiceProxy();
                    proxy.remote = iBinder;
                    service = proxy;
                }
            }
            onSessionReady(componentName, new ServiceSessionConnection(service, componentName));
            return;
        }
        Checks.fail("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public abstract void onSessionReady(ComponentName componentName, ServiceSessionConnection serviceSessionConnection);
}
