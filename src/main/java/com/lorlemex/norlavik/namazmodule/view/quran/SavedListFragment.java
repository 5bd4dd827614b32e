/*
 * Shows the Quran screen layout with nothing bound to it: onCreateView inflates
 * FragmentQuranBinding and returns its root.
 */
package com.lorlemex.norlavik.namazmodule.view.quran;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlemex.norlavik.namazmodule.databinding.FragmentQuranBinding;
import com.lorlemex.norlavik.namazmodule.view.base.BaseFragment;

public final class SavedListFragment extends BaseFragment {

    private FragmentQuranBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because no parent is passed, the root's own layout_ attributes are not applied.
        this.binding = FragmentQuranBinding.inflate(inflater);
        return this.binding.getRoot();
    }
}
