/*
 * Handles three kinds of row click through untyped target and source fields whose real types
 * depend on kind. Kind 0 navigates from the Quran list to the verse screen, and kind 1 selects a
 * verse in a VerseAdapter. Any other value moves a SelectableListAdapter's selection and reports
 * the chosen DropDownData. Pairing a kind with the wrong objects makes the casts throw
 * ClassCastException.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.view.View;

import app.discover.SelectableListAdapter;

import com.lorlemex.norlavik.namazmodule.model.QuranItemModel;
import com.lorlemex.norlavik.namazmodule.model.QuranVerseModel;

import selsano.view.common.components.feature.DropDownData;

public final class QuranClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;
    public final Object source;

    public QuranClickListener(Object target, int position, Object source, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                QuranItemModel item = (QuranItemModel) target;
                QuranFragment fragment = (QuranFragment) source;
                // Passes the tapped item, true, this row's position and false to the directions
                // builder, then navigates with the NavController found from the clicked view.
                androidx.navigation.Navigation.findNavController(view).navigate(QuranFragmentDirections.Companion.actionNavQuranToVerseFragment(item, true, position, false));
                break;
            }
            case 1: {
                VerseAdapter adapter = (VerseAdapter) target;
                QuranVerseModel verse = (QuranVerseModel) source;
                VerseAdapter.Companion.selectVerse(adapter, position, verse, view);
                break;
            }
            default: {
                SelectableListAdapter adapter = (SelectableListAdapter) target;
                DropDownData dropDownData = (DropDownData) source;
                // The old position is saved first so that both rows are redrawn; example: moving
                // from 2 to 5 refreshes row 2, then row 5.
                int oldPosition = adapter.selectedPosition;
                adapter.selectedPosition = position;
                adapter.notifyItemChanged(oldPosition);
                adapter.notifyItemChanged(adapter.selectedPosition);
                // The listener receives value first, then key, then the position.
                adapter.listener.invoke(dropDownData.getValue(), dropDownData.getKey(), position);
                break;
            }
        }
    }
}
