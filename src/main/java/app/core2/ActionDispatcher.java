package app.core2;

import kotlin.jvm.functions.Function1;

/** The application's single dispatcher of toggle actions; the DI container sets its handler. */
public final class ActionDispatcher {
    public Function1 handler;
}
