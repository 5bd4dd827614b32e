/*
 * Lazily builds the application-level component on the first generatedComponent call and returns
 * that same instance afterwards. The volatile field and the second null check inside the lock make
 * concurrent first calls build it only once.
 */
package di.hilt;

import app.codec.EventBusLogger;
import app.core2.ApplicationComponent;
import app.core2.BaseApplication;
import app.core2.WeConstants;
import com.google.zxing.aztec.AztecWriter;
import component.ComponentManagerInterface;
import messaging.support.ValueHolder;
import module.ApplicationModule;

public final class ViewModelComponentManager implements ComponentManagerInterface {
    public volatile ApplicationComponent component;
    public final Object lock = new Object();
    public final ValueHolder componentProvider;

    public ViewModelComponentManager(ValueHolder componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    ValueHolder provider = this.componentProvider;
                    // provider.value must be the BaseApplication. Anything else fails here with
                    // ClassCastException, and since the field stays null a later call tries again.
                    ApplicationModule applicationModule = new ApplicationModule((BaseApplication) provider.value);
                    EventBusLogger eventBusLogger = new EventBusLogger();
                    WeConstants constants = new WeConstants();
                    AztecWriter codeWriter = new AztecWriter();
                    ApplicationComponent component = new ApplicationComponent(eventBusLogger, applicationModule, constants, codeWriter);
                    this.component = component;
                }
            }
        }
        return this.component;
    }
}
