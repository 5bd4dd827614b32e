package app.core2;

import android.content.Context;
import android.view.View;

/**
 * One holder class for several roles, told apart by kind: the application-scoped holder of the
 * push SDK's context (kind 0) and the API repositories that pair a Retrofit service with the
 * environment endpoints (the other kinds), and the text field an input helper works on (kind 13).
 */
public final class MultiTypeHolder {
    public final int kind;
    public final Object service;
    public final Object endpoints;

    public MultiTypeHolder(Context context) {
        this.kind = 0;
        this.service = context;
        this.endpoints = null;
    }

    public MultiTypeHolder(View view) {
        this.kind = 13;
        this.service = view;
        this.endpoints = null;
    }

    public MultiTypeHolder(int kind, Object service, Object endpoints) {
        this.kind = kind;
        this.service = service;
        this.endpoints = endpoints;
    }
}
