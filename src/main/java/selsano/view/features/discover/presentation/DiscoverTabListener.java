/*
 * Reacts to tab changes on the Discover screen. On selection it empties the shared search bar,
 * tints the chosen tab's icon azure and sets up the bar for that tab's category; on deselection it
 * tints the icon white. Position 0 means series and any other position means programs.
 */
package selsano.view.features.discover.presentation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c2.ClickCallback;
import navigation.NoopClickAction;
import app.result.Pair;
import selsano.view.R;
import selsano.view.common.components.feature.CustomSearchView;
import selsano.view.databinding.FragmentDiscoverMainBinding;
import app.content.SearchCategory;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

/**
 * TabLayout sekme değişimlerini dinler.
 * Her sekme için arama çubuğunun başlangıç durumunu belirler.
 */
public final class DiscoverTabListener implements TabLayout.OnTabSelectedListener {
final FragmentDiscoverMainBinding binding;
final DiscoverMainFragment fragment;

public DiscoverTabListener(FragmentDiscoverMainBinding binding, DiscoverMainFragment fragment) {
this.binding = binding;
this.fragment = fragment;
}

// Tekrar seçimde bir işlem yapılmaz
@Override
public final void onTabReselected(Tab tab) {}

@Override
public final void onTabSelected(Tab tab) {
if (tab != null) {
// Arama çubuğunu temizle
CustomSearchView searchBarView = binding.customSearch;
TextView searchInput = searchBarView.binding.editText;
// The old query is removed first so that text typed under one tab does not stay in the bar after
// switching.
searchInput.setText(null);
Context context = searchBarView.getContext();
com.google.android.material.datepicker.e_2.q(context, searchBarView.binding.editText);

// Seçilen sekmenin göstergesini renklendir
View customView = tab.getCustomView();
// The icon is tinted only when the tab has a custom view containing R.id.imgIcon; otherwise
// tinting is skipped without error.
ImageView icon = null;
if (customView != null) {
icon = customView.findViewById(R.id.imgIcon);
}
if (icon != null) {
icon.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.azure)));
}

Pair pair;
// Position 0 gives SERIES and any other position gives PROGRAMS, each paired with its own hint
// value, which is read back below as an int.
if (tab.getPosition() == 0) {
SearchCategory series = SearchCategory.SERIES;
pair = new Pair(series, series.getSearchHint());
} else {
SearchCategory programs = SearchCategory.PROGRAMS;
pair = new Pair(programs, programs.getSearchHint());
}
SearchCategory category = (SearchCategory) pair.getFirst();
int hint = ((Number) pair.getSecond()).intValue();

// Arama çubuğunu seçilen sekmeye göre kur
ClickCallback onSubmit = new ClickCallback(binding, fragment, category, 3);
searchBarView.setupInput(hint, false, new NoopClickAction(22), onSubmit, new NoopClickAction(23));
}
}

@Override
public final void onTabUnselected(Tab tab) {
if (tab != null) {
// Bırakılan sekmenin göstergesini beyaza çevir
View customView = tab.getCustomView();
ImageView icon;
if (customView != null) {
icon = customView.findViewById(R.id.imgIcon);
} else {
icon = null;
}
if (icon != null) {
icon.setBackgroundTintList(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.white)));
}
}
}
}
