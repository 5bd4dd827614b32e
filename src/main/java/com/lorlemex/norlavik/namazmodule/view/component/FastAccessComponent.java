/*
 * setData keeps only the active menus whose name titleOf recognises, builds a MoreItem from the
 * icon, the localized title and the raw name, and gives the RecyclerView a new FastAccessAdapter.
 * Because the adapter is replaced on each call, a second setData replaces the earlier list
 * entirely.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.model.MenuModel;
import com.lorlemex.norlavik.namazmodule.model.MoreItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's quick links. The menu names sent by the home data are the keys
 * FastAccessAdapter navigates by; inactive menus and unknown keys are not shown.
 */
public final class FastAccessComponent extends ConstraintLayout {
    private final RecyclerView recyclerView;

    public FastAccessComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.component_fast_access, this);
        recyclerView = findViewById(R.id.fast_access_recyclerview);
        // Items run horizontally in the order of the menus list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    public final void setData(List<MenuModel> menus) {
        List<MoreItem> items = new ArrayList<>();
        for (MenuModel menu : menus) {
            // titleOf acts as the filter, with 0 meaning an unknown name. Example: an active kuran
            // is kept, while an inactive kuran and an active foo are dropped.
            int title = titleOf(menu.getName());
            if (menu.isActive() && title != 0) {
                items.add(new MoreItem(iconOf(menu.getName()), getContext().getString(title), menu.getName()));
            }
        }
        recyclerView.setAdapter(new FastAccessAdapter(items, getContext()));
    }

    private static int titleOf(String key) {
        // A switch on a null String throws NullPointerException, so each menu name must be
        // non-null.
        switch (key) {
            case "elifba": return R.string.elif_ba;
            case "kuran": return R.string.quran;
            case "esmaul_husna": return R.string.names;
            case "dua": return R.string.prayers;
            case "zikir": return R.string.zikir;
            case "kible_bulucu": return R.string.qible_finder;
            case "takvim": return R.string.calendar;
            case "hadis": return R.string.hadisler;
            case "cami": return R.string.nearest_mosques;
            case "cuma": return R.string.friday_messages;
            case "namaz_vakitleri": return R.string.pray_time;
            // Keep this list in step with iconOf; a key that is added only there never appears.
            default: return 0;
        }
    }

    private static int iconOf(String key) {
        switch (key) {
            case "elifba": return R.drawable.ic_more_elif_ba;
            case "kuran": return R.drawable.ic_more_quran;
            case "esmaul_husna": return R.drawable.ic_more_names;
            case "dua": return R.drawable.ic_more_prayers;
            case "zikir": return R.drawable.ic_more_zikir;
            case "kible_bulucu": return R.drawable.ic_more_qible_finder;
            case "takvim": return R.drawable.ic_more_calendar;
            case "hadis": return R.drawable.ic_more_hadisler;
            case "cami": return R.drawable.ic_more_nearest_mosques;
            case "cuma": return R.drawable.ic_more_friday_messages;
            // titleOf already drops unknown names, so namaz_vakitleri is the only key that reaches
            // this default from setData.
            default: return R.drawable.ic_more_pray_time;
        }
    }
}
