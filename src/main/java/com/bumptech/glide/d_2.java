package com.bumptech.glide;

/** Base of the forgot-password request states (idle, loading, success, failure). */
public abstract class d_2 {
}
