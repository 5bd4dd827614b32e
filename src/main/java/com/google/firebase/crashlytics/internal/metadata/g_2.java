package com.google.firebase.crashlytics.internal.metadata;

import org.json.JSONObject;

/** The user-data JSON a crash session's metadata writer fills ("userId"). */
public final class g_2 extends JSONObject {
}
