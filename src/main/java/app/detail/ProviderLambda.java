/*
 * Gives ContentDetailFragment two values chosen by kind. Kind 0 sends the user to login and
 * returns Unit. Any other kind builds the content list adapter, whose HomeCallbacks slots are
 * wired to the fragment's DetailActionHandler and ViewActionHandler instances.
 */
package app.detail;

import app.home.mapper.HomeMappers;

import content.diff.ContentListAdapter;
import content.diff.HomeCallbacks;


public final class ProviderLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ContentDetailFragment owner;

    public ProviderLambda(ContentDetailFragment contentDetailFragment, int i) {
        this.kind = i;
        this.owner = contentDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // ViewActionHandler hands a kind 0 instance to RegisterBottomSheet.
                HomeMappers.navigateToLoginFromFragment(this.owner);
                return kotlin.Unit.INSTANCE;
            default:
                // Each handler holds this fragment, so the adapter's callbacks act on it.
                // ViewActionHandler kind 1 handles save actions and kind 0 handles photo gallery
                // taps.
                return new ContentListAdapter(new HomeCallbacks(null, null, null, new DetailActionHandler(this.owner, 1), new DetailActionHandler(this.owner, 2), null, new ViewActionHandler(this.owner, 1), null, new DetailActionHandler(this.owner, 3), null, null, null, new DetailActionHandler(this.owner, 4), new ViewActionHandler(this.owner, 0), null, null, null, null, null, null, 1035943));
        }
    }
}
