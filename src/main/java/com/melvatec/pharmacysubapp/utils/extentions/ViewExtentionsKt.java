package com.melvatec.pharmacysubapp.utils.extentions;

import android.view.View;
import android.widget.ImageView;

import b5.l_2;
import b5.t_2;

import com.bumptech.glide.b_2;
import com.bumptech.glide.n;

import k5.a_2;

import math.Preconditions;

public final class ViewExtentionsKt {
    /**
     * Rounds dp times display density, for example 16 dp at density 2.75 gives 44 px.
     */
    public static final int dpToPx(View view, int i) {
        view.getClass();
        return Preconditions.roundToInt(i * view.getResources().getDisplayMetrics().density);
    }

    public static final void gone(View view) {
        view.getClass();
        // GONE frees the view's layout space, while hide() uses INVISIBLE and keeps it.
        view.setVisibility(8);
    }

    public static final void hide(View view) {
        view.getClass();
        view.setVisibility(4);
    }

    public static final void loadFromUrl(ImageView imageView, String str) {
        imageView.getClass();
        // A null URL is ignored, so the view keeps whatever image it already shows.
        if (str != null) {
            a_2 request = b_2.d(imageView.getContext()).n(str);
            request.getClass();
            ((n) request.m(l_2.b, new t_2(), true)).A(imageView);
        }
    }

    public static final void show(View view) {
        view.getClass();
        view.setVisibility(0);
    }
}
