/*
 * Inflates the shared list layout and labels it with the daily hadith title and an "all" button
 * that navigates to the hadith destination. Unlike the calendar component, it has no
 * attribute-driven layout choice or visibility, so the title and button keep whatever visibility
 * the layout gives them. setData fills the RecyclerView with a horizontal HadisComponentAdapter.
 */
package com.lorlemex.norlavik.namazmodule.view.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;
import com.lorlemex.norlavik.namazmodule.R;
import com.lorlemex.norlavik.namazmodule.model.DayHadisModel;
import com.lorlemex.norlavik.namazmodule.view.hadis.HadisComponentAdapter;

import java.util.List;

@SuppressLint("Recycle")
public final class HadithComponent extends ConstraintLayout {

    public HadithComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        context.getClass();
        attrs.getClass();

        // component_list must contain all_button, title and list_recyclerview, or the null checks
        // here and in setData throw.
        View.inflate(context, R.layout.component_list, this);

        View allButtonView = findViewById(R.id.all_button);
        allButtonView.getClass();
        TextView allButton = (TextView) allButtonView;

        View titleView = findViewById(R.id.title);
        titleView.getClass();
        TextView title = (TextView) titleView;

        allButton.setText(context.getString(R.string.all));
        title.setText(context.getString(R.string.daily_hadith));

        // Navigation starts from the clicked button itself, so it needs a NavController somewhere
        // in the button's ancestors.
        allButton.setOnClickListener(v -> openHadith(v));
    }

    private static final void navigateToHadith( View view) {
        view.getClass();

        // findNavController searches the view and its parents, and throws IllegalStateException if
        // no NavController is found.
        Navigation.findNavController(view).navigate(R.id.nav_hadis, null, null);
    }

    public static void openHadith(  View v) {
        HadithComponent.navigateToHadith(v);
    }

    /**
     * Every call creates a new layout manager and adapter, replacing the previous list contents.
     */
    public final void setData(List<DayHadisModel> dayHadisModels, FragmentActivity fragment) {
        dayHadisModels.getClass();
        fragment.getClass();

        View listView = this.findViewById(R.id.list_recyclerview);
        listView.getClass();
        RecyclerView recyclerView = (RecyclerView) listView;

        this.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());

        // Horizontal orientation makes the hadith items scroll sideways.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        HadisComponentAdapter hadisComponentAdapter = new HadisComponentAdapter(dayHadisModels, fragment);
        recyclerView.setAdapter(hadisComponentAdapter);
    }
}
