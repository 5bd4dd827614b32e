/*
 * Shows a web page as a popup window over the app. setupWindow sets window flag 16, a
 * ColorDrawable background and a window-insets listener; onCreateAdditionalSetup wires the cancel
 * button and sizes the window. When the page first becomes visible, the callback shows the cancel
 * button and clears the same flag. A finished load is logged and removes the popup from the shared
 * state, and a "close" action from the page finishes the activity.
 */
package com.obsalio;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import java.util.WeakHashMap;

import graphics.SideInsets;
import app.factory.ClickListener;
import viewcompat.InsetsWrapper;
import viewcompat.ViewRegistry;
import viewcompat.ViewUtils;

public final class ObsalioWebViewPopupActivity extends BaseWebViewActivity {
    public static final int defaultFlags = 0;

    /**
     * Pads the view by the system bar insets and returns the same insets object unchanged.
     */
    public static void applyInsetsPadding(View view, InsetsWrapper insets) {
        applyPaddingFromInsets(view, insets);
    }

    private static final void finishOnClick(ObsalioWebViewPopupActivity activity, View view) {
        activity.finish();
    }

    @Override
    public final ObsalioWebViewCallback createWebViewCallback$selsano_view() {
        return new ObsalioWebViewCallback() {
            @Override
            public final void onPageLoaded(WebView view, String url) {
                NMSDKModule.getLogger().i("Popup page load was completed for " + url);
                NMSDKModule.getStateManager().removePopup();
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns false for every URL, whatever its scheme or host.
                return false;
            }

            @Override
            public final void onPageCommitVisible(WebView view, String url) {
                // Clearing 16 here reverses the flag set in setupWindow, once the page content has
                // been committed.
                ObsalioWebViewPopupActivity.this.findViewById(R.id.obsalio_web_view_toolbar_cancel).setVisibility(View.VISIBLE);
                ObsalioWebViewPopupActivity.this.getWindow().clearFlags(16);
            }
        };
    }

    @Override
    public final WebActionListener createWebActionListener$selsano_view() {
        return new WebActionListener() {
            @Override
            public final void onActionTriggered(String event) {
                // Any other event name, including null, is only logged.
                if ("close".equals(event)) {
                    ObsalioWebViewPopupActivity.this.finish();
                } else {
                    NMSDKModule.getLogger().e("Unknown action was triggered by WebActionListener");
                }
            }
        };
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.obsalio_layout_activity_web_view;
    }

    @Override
    public final void onCreateAdditionalSetup() {
        this.findViewById(R.id.obsalio_web_view_toolbar_cancel).setOnClickListener(new ClickListener(this, 16));
        // Runs after the cancel button gets its listener; the new size takes effect when the
        // attributes are written back.
        setPopupWindowStyle();
    }

    @Override
    public final void setupWindow() {
        // Flag 16 stays set until onPageCommitVisible clears it.
        getWindow().setFlags(16, 16);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View content = findViewById(android.R.id.content);
        com.google.firebase.messaging.n insetsListener = new com.google.firebase.messaging.n(27);
        WeakHashMap viewRegistry = ViewRegistry.views;
        ViewUtils.setOnApplyWindowInsetsListener(content, insetsListener);
    }

    private final void setPopupWindowStyle() {
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = -2;
        windowParams.height = -2;
        getWindow().setAttributes(windowParams);
    }

    private static final InsetsWrapper applyPaddingFromInsets(View view, InsetsWrapper insets) {
        // 519 selects the system bar inset types.
        SideInsets systemBarInsets = insets.impl.getInsets(519);
        // Each side of the padding takes the matching side of the system bar insets, replacing any
        // padding the view had.
        view.setPadding(systemBarInsets.left, systemBarInsets.top, systemBarInsets.right, systemBarInsets.bottom);
        return insets;
    }
}
