/*
 * Forwards a click to one of four no-argument callbacks held by SignupViewData, picked by the type
 * fixed at construction.
 */
package selsano.view.common.components.feature;

import android.view.View;

public final class SignupClickListener implements View.OnClickListener {
    public final int type;

    public final SignupViewData signupViewData;

    public SignupClickListener(SignupViewData signupViewData, int i) {
        this.type = i;
        this.signupViewData = signupViewData;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 runs signup now, 1 create your content and 2 keep watching; every other value
        // runs personal suggestions. Each callback is read from the data at click time.
        switch (this.type) {
            case 0:
                this.signupViewData.getOnSignupNowClick().invoke();
                return;
            case 1:
                this.signupViewData.getOnCreateYourContentClick().invoke();
                return;
            case 2:
                this.signupViewData.getOnKeepWatchingClick().invoke();
                return;
            default:
                this.signupViewData.getOnPersonalSuggestionsClick().invoke();
                return;
        }
    }
}
