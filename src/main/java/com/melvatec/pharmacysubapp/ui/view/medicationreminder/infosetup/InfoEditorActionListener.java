/*
 * Serves keyboard editor actions for two fragments from one class. Actions 0 and 1 go to the info
 * fragment's name and dose handlers, any other value goes to the add-note fragment, and the
 * handler's result is returned to the TextView.
 */
package com.melvatec.pharmacysubapp.ui.view.medicationreminder.infosetup;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.m0_2;

import com.melvatec.pharmacysubapp.ui.view.medicationreminder.notesetup.ReminderAddNoteFragment;

public final class InfoEditorActionListener implements TextView.OnEditorActionListener
{
    public final m0_2 fragment;
    // Selects which handler runs on editor action.
    public final int action;

    public InfoEditorActionListener(m0_2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        // A true result tells the TextView that the handler consumed the action.
        switch (this.action) {
            default: {
                // The fragment is cast to the type the action implies, so pairing an action with
                // the other fragment throws ClassCastException.
                return ReminderAddNoteFragment.onEditorAction((ReminderAddNoteFragment)this.fragment, textView, n, keyEvent);
            }
            case 1: {
                return ReminderInfoFragment.handleDoseEditorAction((ReminderInfoFragment)this.fragment, textView, n, keyEvent);
            }
            case 0: {
                return ReminderInfoFragment.handleNameEditorAction((ReminderInfoFragment)this.fragment, textView, n, keyEvent);
            }
        }
    }
}
