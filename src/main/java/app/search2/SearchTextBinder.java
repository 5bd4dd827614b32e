package app.search2;

import app.binding.FragmentSearchBinding;


public final class SearchTextBinder implements kotlin.jvm.functions.Function1 {
    public final FragmentSearchBinding binding;
    public final int count;

    @Override
    public final Object invoke(Object obj) {
        // Both branches write the string into the search view, so count does not change the outcome. A
        // non-String argument throws ClassCastException.
        switch (this.count) {
            case 0:
                String query = (String) obj;
                this.binding.csvSearch.setText(query);
                return kotlin.Unit.INSTANCE;
            default:
                String query2 = (String) obj;
                this.binding.csvSearch.setText(query2);
                return kotlin.Unit.INSTANCE;
        }
    }

    public SearchTextBinder(FragmentSearchBinding fragmentSearchBinding, int i) {
        this.count = i;
        this.binding = fragmentSearchBinding;
    }
}
