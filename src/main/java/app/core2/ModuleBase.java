/*
 * Abstract retained-scope component type that joins the retained, retained-manager and
 * retained-state entry points.
 */
package app.core2;

import app.di.component.ComponentMarker;
import app.di.manager.RetainedManagerEntryPoint;
import app.di.manager.RetainedStateEntryPoint;
import app.di.retained.RetainedEntryPoint;

public abstract class ModuleBase implements RetainedEntryPoint, RetainedManagerEntryPoint, RetainedStateEntryPoint, ComponentMarker {

}
