/*
 * Looks up strings through a context whose locale setLang can replace at runtime; until setLang is
 * called, the injected context is used as is.
 */
package com.lorlemex.norlavik.namazmodule.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.Locale;

public final class ResourceProviderImpl implements ResourceProvider {
    private Context localizedContext;
    private final Context context;

    public ResourceProviderImpl(Context context) {
        this.context = context;
        this.localizedContext = context;
    }

    @Override
    public String getString(int resourceId) {
        Resources localRes = localizedContext.getResources();
        String string = localRes.getString(resourceId);

        return string;
    }

    @Override
    public String getString(int resourceId, Object... formatArgs) {
        Resources localRes = localizedContext.getResources();
        String string = localRes.getString(resourceId, Arrays.copyOf(formatArgs, formatArgs.length));

        return string;
    }

    @Override
    public void setLang(String langCode) {
        Locale locale = new Locale(langCode);

        // Also changes the process-wide default locale, which affects locale-dependent formatting
        // elsewhere.
        Locale.setDefault(locale);

        // Copies the base configuration, so the original context is left unchanged and every call
        // starts from it.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // The layout direction follows the locale, for example right-to-left for an Arabic code
        // such as "ar".
        config.setLayoutDirection(locale);

        Context updatedContext = context.createConfigurationContext(config);
        localizedContext = updatedContext;
    }
}
