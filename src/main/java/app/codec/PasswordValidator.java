/*
 * Checks a password against fixed rules and returns an error state or the shared success state.
 * The class also resolves versions by comparing both queries, and creates SHA-256 digest
 * containers. Its digest update does nothing.
 */
package app.codec;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import selsano.view.R;

import selsano.view.utils.extensions.DrawableExtensions;
import nm.ContentProgressProvider;
import p5.ObjectFactory;
import s4.DigestUpdater;
import w4.DigestContainer;
import forms.ErrorState;
import forms.SuccessState;

public final class PasswordValidator implements DigestUpdater, VersionResolver, ObjectFactory {

    /**
     * Empty input gets the "required" error, and inputs shorter than 8 characters get the
     * complexity error. Each later scan needs one uppercase letter, one lowercase letter, one
     * digit and one character that is neither a letter nor a digit, and any missing one returns
     * that same complexity error. For example, "Abcdefg1" fails for lack of a special character,
     * while "Abcdef1!" passes. A null password throws at length().
     */
    public static DrawableExtensions validatePassword(String password) {
        if (password.length() == 0) {
            return new ErrorState(R.string.error_password_required);
        }

        if (password.length() < 8) {
            return new ErrorState(R.string.error_password_complexity);
        }

        boolean hasUpperCase = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isUpperCase(password.charAt(i))) {
                hasUpperCase = true;
                break;
            }
        }

        if (!hasUpperCase) {
            return new ErrorState(R.string.error_password_complexity);
        }

        boolean hasLowerCase = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isLowerCase(password.charAt(i))) {
                hasLowerCase = true;
                break;
            }
        }

        if (!hasLowerCase) {
            return new ErrorState(R.string.error_password_complexity);
        }

        boolean hasDigit = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                hasDigit = true;
                break;
            }
        }

        if (!hasDigit) {
            return new ErrorState(R.string.error_password_complexity);
        }

        boolean hasSpecialCharacter = false;
        for (int i = 0; i < password.length(); i++) {
            // A space or any punctuation counts here, since only letters and digits are excluded.
            if (!Character.isLetterOrDigit(password.charAt(i))) {
                hasSpecialCharacter = true;
                break;
            }
        }

        if (!hasSpecialCharacter) {
            return new ErrorState(R.string.error_password_complexity);
        }

        return SuccessState.INSTANCE;
    }

    @Override
    public com.google.android.exoplayer2.audio.d_2 resolve(Context context, String name, VersionSource VersionSource) {
        com.google.android.exoplayer2.audio.d_2 dr = new com.google.android.exoplayer2.audio.d_2();
        dr.a = VersionSource.queryFallbackVersion(context, name);
        dr.b = VersionSource.queryVersion(context, name, true);
        // Both queries always run. With a = 3 and b = 5 the result is 1; with a = b = 5 it is −1,
        // so ties favour the fallback. It is 0 only when both are zero.
        dr.c = dr.a == 0 && dr.b == 0 ? 0 : (dr.a >= dr.b ? -1 : 1);
        return dr;
    }

    @Override
    public Object create() {
        try {
            // If SHA-256 is unavailable, the exception is logged and null is returned instead of a
            // container.
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            ContentProgressProvider.logException(e);
            return null;
        }
    }

    @Override
    public void updateDigest(byte[] data, Object state, MessageDigest digest) {}
}
