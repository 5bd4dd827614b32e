/*
 * Wraps an editor of the underlying preferences so that every key passes through
 * SecurePreferences.encodeKey and every value through SecurePreferences.encrypt before being
 * staged. Typed values are turned into their decimal or boolean text and stored as encrypted
 * strings, so they must be read back as strings and parsed. Changes reach storage only when apply
 * or commit is called, and both forward to the single delegate editor taken at construction.
 */
package app.prefs2;

import android.content.SharedPreferences.Editor;

import java.util.HashSet;
import java.util.Set;

/**
 * 输出加密的editor偏好
 */
public final class EncryptingEditor implements Editor {

    public final SecurePreferences prefs;

    public final Editor delegate;

    public EncryptingEditor(SecurePreferences prefs) {
        this.prefs = prefs;
        // The delegate editor is obtained once, so all puts on this instance are batched into one
        // delegate edit.
        this.delegate = prefs.delegate.edit();
    }

    @Override
    public final void apply() {
        this.delegate.apply();
    }

    @Override
    public final Editor clear() {
        this.delegate.clear();
        return this;
    }

    @Override
    public final boolean commit() {
        return this.delegate.commit();
    }

    @Override
    public final Editor putBoolean(String key, boolean value) {
        this.delegate.putString(
                SecurePreferences.encodeKey(key),
                SecurePreferences.encrypt(this.prefs, Boolean.toString(value))
        );

        return this;
    }

    @Override
    public final Editor putFloat(String key, float value) {
        this.delegate.putString(
                SecurePreferences.encodeKey(key),
                SecurePreferences.encrypt(this.prefs, Float.toString(value))
        );

        return this;
    }

    @Override
    public final Editor putInt(String key, int value) {
        this.delegate.putString(
                SecurePreferences.encodeKey(key),
                SecurePreferences.encrypt(this.prefs, Integer.toString(value))
        );

        return this;
    }

    @Override
    public final Editor putLong(String key, long value) {
        this.delegate.putString(
                SecurePreferences.encodeKey(key),
                SecurePreferences.encrypt(this.prefs, Long.toString(value))
        );

        return this;
    }

    @Override
    public final Editor putString(String key, String value) {
        this.delegate.putString(
                SecurePreferences.encodeKey(key),
                SecurePreferences.encrypt(this.prefs, value)
        );

        return this;
    }

    @Override
    public final Editor putStringSet(String key, Set values) {
        // Each element is encrypted on its own while the set itself keeps its shape; values must
        // not be null, and its elements are cast to String.
        Set newValues = new HashSet(values.size());

        for (Object value : values) {
            newValues.add(SecurePreferences.encrypt(this.prefs, (String) value));
        }

        this.delegate.putStringSet(
                SecurePreferences.encodeKey(key),
                newValues
        );

        return this;
    }

    @Override
    public final Editor remove(String key) {
        // The key is encoded the same way as in the put methods, so removal targets the stored
        // entry.
        this.delegate.remove(SecurePreferences.encodeKey(key));
        return this;
    }
}
