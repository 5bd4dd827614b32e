/*
 * Inflates component_list into itself, labels it and fills a horizontal RecyclerView with the
 * Elif-Ba letters. The two static methods do the navigation and need only a view that sits inside
 * the navigation host.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.model.ElifBaHarf;
import com.lorlemex.norlavik.namazmodule.model.ElifBaHarfKt;
import com.lorlemex.norlavik.namazmodule.view.elifba.ElifBaAdapter;

import kotlin.Unit;

/**
 * The home screen's Elif-Ba card (component_list): the letters in a row, "All" opens the alphabet
 * and a letter opens it at that letter.
 */
public final class ElifBaComponent extends ConstraintLayout {
    public ElifBaComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.component_list, this);
        TextView allButton = findViewById(R.id.all_button);
        TextView title = findViewById(R.id.title);
        allButton.setText(context.getString(R.string.all));
        title.setText(context.getString(R.string.elif_ba));
        allButton.setOnClickListener(new ClickRouter(0));
        RecyclerView recyclerView = findViewById(R.id.list_recyclerview);
        // Passing false keeps the items in left-to-right order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new ElifBaAdapter(ElifBaHarfKt.getElifBaListesi(), new ComponentAction(0)));
    }

    public static void openElifBaList(View view) {
        // findNavController walks up from the view to its NavController and throws
        // IllegalStateException when there is none; no arguments are passed.
        Navigation.findNavController(view).navigate(R.id.nav_elifba, null, null);
    }

    public static Object handleHarfClick(View view, ElifBaHarf harf) {
        Bundle args = new Bundle();
        // The destination reads the letter and its reading under the keys harf and okunus.
        args.putString("harf", harf.getHarf());
        args.putString("okunus", harf.getOkunus());
        Navigation.findNavController(view).navigate(R.id.action_nav_home_to_elifBaFragment, args, null);
        // Returning Unit.INSTANCE lets Kotlin callers treat this as a function that returns Unit.
        return Unit.INSTANCE;
    }
}
