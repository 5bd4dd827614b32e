/*
 * Shows district search results in a RecyclerView and highlights the typed search term inside each
 * district name. The adapter holds the list and the term, and updateList replaces both together
 * and rebinds every row. Each bind title-cases the district's search name under Turkish locale
 * rules and colors the first case-insensitive match of the term. It also sets a click that passes
 * the district to the callback given to the constructor.
 */
package com.melvatec.pharmacysubapp.ui.view.pharmacy.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvatec.pharmacysubapp.R;
import com.melvatec.pharmacysubapp.data.local.DistrictEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import java.util.Objects;


public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    private final Context context;
    private final Function1 districtClickListener;
    /**
     * May be null; getItemCount then reports 0 and onBindViewHolder skips binding.
     */
    private List<DistrictEntity> itemList;
    /**
     * Starts empty, so no row is highlighted until updateList supplies a term.
     */
    private String searchText;

    public SearchAdapter(final Context context,
                         final List<DistrictEntity> itemList,
                         final Function1<? super DistrictEntity, kotlin.Unit> districtClickListener) {
        // Calling getClass on a null argument throws NullPointerException, so these calls act as
        // non-null checks; itemList gets no such check and may be null.
        context.getClass();
        districtClickListener.getClass();
        this.context = context;
        this.itemList = itemList;
        this.districtClickListener = districtClickListener;
        this.searchText = "";
    }

    @Override
    public int getItemCount() {
        List<DistrictEntity> list = this.itemList;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(final SearchViewHolder viewHolder,
                                 final int position) {
        viewHolder.getClass();
        List<DistrictEntity> list = this.itemList;
        DistrictEntity item = list != null ? list.get(position) : null;
        if (item != null) {
            viewHolder.bind(item, this.searchText, this.context);
        }
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType
    ) {
        parent.getClass();
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.search_item, parent, false);
        return new SearchViewHolder(
                Objects.requireNonNull(view),
                this.districtClickListener);
    }

    public final void updateList(final List<DistrictEntity> newList,
                                 final String searchTerm) {
        // searchTerm must be non-null, while newList may be null, which shows an empty list.
        searchTerm.getClass();
        this.itemList = newList;
        this.searchText = searchTerm;
        // Rebinds all rows instead of diffing, which also refreshes the highlight on rows whose
        // district did not change.
        this.notifyDataSetChanged();
    }

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleTextView;
        public final Function1 clickListener;

        public SearchViewHolder(final View itemView,
                                final Function1 clickListener) {
            super(itemView);
            itemView.getClass();
            clickListener.getClass();
            this.clickListener = clickListener;

            // The row layout must contain locationTextView; otherwise getClass throws
            // NullPointerException while the holder is built.
            View locationView = itemView.findViewById(R.id.locationTextView);
            locationView.getClass();
            this.titleTextView = (TextView) locationView;
        }

        public final void bind(final DistrictEntity item,
                               final String searchText,
                               final Context context) {
            item.getClass();
            searchText.getClass();
            context.getClass();

            String searchName = item.getSearchName();
            final String capitalized = capitalizeEachPart(searchName);
            // The match is tested on the title-cased text, not the raw search name, and only the
            // first match is colored. Example: for "Ankara, Çankaya" and the search "çan",
            // startIndex is 8 and endIndex is 11, so "Çan" is colored.
            if (searchText.length() > 0 && StringsKt.contains(capitalized, searchText, true)) {
                final int startIndex = StringsKt.indexOf(capitalized, searchText, 0, true);
                // Ignore-case matching compares char by char, so the matched text always has the
                // same length as searchText.
                final int endIndex = startIndex + searchText.length();
                SpannableString spannable = new SpannableString(capitalized);
                final int primaryColor = context.getColor(R.color.primaryButtonColor);
                spannable.setSpan(new ForegroundColorSpan(primaryColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.titleTextView.setText(spannable);
            } else {
                this.titleTextView.setText(capitalized);
            }

            // Set again on every bind so that a recycled row reports the district it now shows,
            // not the one it showed earlier.
            View.OnClickListener listener = v -> this.clickListener.invoke(item);
            this.itemView.setOnClickListener(listener);
        }

        // Title-cases each ", "-separated part of the name
        private static final String capitalizeEachPart(String str) {
            // Splitting on ", " and joining with the same separator keeps the name's punctuation;
            // split limit 0 and join limit -1 mean no limit, so the "..." truncation text is never
            // used.
            return CollectionsKt.joinToString(StringsKt.split(str, new String[]{", "}, false, 0), ", ", "", "", -1, "...",
                    part -> capitalizeWordParts((String) part));
        }

        // Title-cases each space-separated word of a part
        private static final CharSequence capitalizeWordParts(String text) {
            text.getClass();
            // Splits on single spaces, so two spaces in a row give an empty word, which comes back
            // unchanged.
            return CollectionsKt.joinToString(StringsKt.split(text, new String[]{" "}, false, 0), " ", "", "", -1, "...",
                    word -> capitalizeFirstLetterTurkish((String) word));
        }

        /**
         * Lowercases the whole word under Turkish rules, then title-cases only its first letter.
         * Example: "İZMİR" becomes "izmir" and then "İzmir". "ISPARTA" becomes "ısparta" and then
         * "Isparta".
         */
        private static final CharSequence capitalizeFirstLetterTurkish(String text) {
            text.getClass();
            String str = text.toLowerCase(new Locale("tr", "TR"));
            str.getClass();
            // An empty word skips the builder and is returned empty.
            if (str.length() > 0) {
                StringBuilder builder = new StringBuilder();
                char firstChar = str.charAt(0);
                // Only a lowercase first char is title-cased; a digit or symbol is kept as it is.
                // titlecase returns a String because some letters title-case to more than one
                // char.
                str = builder.append(Character.isLowerCase(firstChar) ? CharsKt.titlecase(firstChar, new Locale("tr", "TR")) : String.valueOf(firstChar)).append(str.substring(1)).toString();
            }

            return str;
        }

        public final TextView getTitleTextView() {
            return titleTextView;
        }

    }
}
