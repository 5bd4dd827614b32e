package com.lorlemex.norlavik.namazmodule.view.location;

/**
 * Field injection entry for WelcomeActivity. The application's component implements it, and the Hilt base
 * class casts its generated component to this type.
 */
public interface WelcomeActivity_GeneratedInjector {
    void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
