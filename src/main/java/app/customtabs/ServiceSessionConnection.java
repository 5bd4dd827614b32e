/*
 * Concrete session handed to onSessionReady; it adds only a public constructor to
 * ServiceSessionBase.
 */
package app.customtabs;

import aidl.ServiceInterface;

import android.content.ComponentName;

public final class ServiceSessionConnection extends ServiceSessionBase {
    public ServiceSessionConnection(ServiceInterface service, ComponentName componentName) {
        super(service, componentName);
    }
}
