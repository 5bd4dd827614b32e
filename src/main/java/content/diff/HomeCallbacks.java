/*
 * Bundles twenty click handlers, one per feed element or action, into one immutable value with
 * final function fields. The constructor takes one argument per field plus a bit mask; each set
 * bit replaces the matching argument with a default action, so a caller supplies only the handlers
 * it needs. equals and hashCode both read all twenty fields in declaration order, so two holders
 * are equal only when every handler is equal, and toString lists them in that same order.
 */
package content.diff;


import com.google.android.gms.internal.measurement.o8_2;
import com.lorlemex.norlavik.namazmodule.view.component.ComponentAction;

import navigation.DeferredProvider;
import navigation.NoopClickAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class HomeCallbacks {
    public final Function1 onFeaturedShowItemClick;
    public final Function1 onFeaturedShowWatchClick;
    /**
     * Two-argument handler, as are onImageWithInfoIconClick and onPhotoGalleryItemClick; their
     * defaults are ComponentAction instances rather than NoopClickAction.
     */
    public final Function2 onFeaturedShowReminderClick;
    public final Function1 onSeeAllClick;
    public final Function1 onImageWithInfoClick;
    public final Function1 onImageWithInfoRivLogoClick;
    public final Function2 onImageWithInfoIconClick;
    public final Function1 onWatchLaterItemClick;
    public final Function1 onShortItemClick;
    /**
     * No-argument callback, unlike the item clicks, which take one argument.
     */
    public final Function0 onSignupNowClick;
    public final Function1 onSeriesItemClick;
    public final Function1 onSeriesInfoItemClick;
    public final Function1 onCharacterItemClick;
    public final Function2 onPhotoGalleryItemClick;
    public final Function1 onApplicationItemClick;
    public final Function1 onGalvaNixItemClick;
    public final Function0 onGoToGalvaNixClick;
    public final Function1 onPopularItemClick;
    public final Function1 onGalvaNixViewCardItemClick;
    public final Function1 onGalvaNixContinueWatchingItemClick;

    /**
     * Arguments map to fields by position, not by parameter name: the fourth argument, watchLater,
     * becomes onSeeAllClick, and homeClickHandler2 becomes onWatchLaterItemClick. Bit k of i
     * (value 2 to the k) covers the argument at zero-based position k, across twenty bits from 1
     * up to 524288; higher bits are ignored. Example: i = 513 (1 + 512) replaces the first
     * argument with NoopClickAction(3) and the tenth with a new DeferredProvider(2), keeping the
     * other eighteen arguments.
     */
    public HomeCallbacks(Function1 featuredShowItemClick, Function1 featuredShowWatchClick, Function2 contentClickHandler, Function1 watchLater, Function1 watchLater2, Function1 homeClickHandler, Function2 component, Function1 homeClickHandler2, Function1 watchLater3, Function0 signUpClicked, Function1 playerClickAction, Function1 playerClickAction2, Function1 characterClickAction, Function2 action, Function1 playerClickAction3, Function1 playerClickAction4, Function0 signUpClicked2, Function1 playerClickAction5, Function1 watchLater4, Function1 playerClickAction6, int i) {
        // each bit of i marks an argument that falls back to its default
        Function1 function1 = (i & 1) != 0 ? new NoopClickAction(3) : featuredShowItemClick;
        Function1 function12 = (i & 2) != 0 ? new NoopClickAction(4) : featuredShowWatchClick;
        // Two-argument slots default to ComponentAction with codes 8, 9 and 10, while one-argument
        // slots use NoopClickAction codes 3 through 17.
        Function2 reminderClick = (i & 4) != 0 ? new ComponentAction(8) : contentClickHandler;
        Function1 function13 = (i & 8) != 0 ? new NoopClickAction(5) : watchLater;
        Function1 function14 = (i & 16) != 0 ? new NoopClickAction(6) : watchLater2;
        Function1 rivLogoClick = (i & 32) != 0 ? new NoopClickAction(7) : homeClickHandler;
        Function2 biAction = (i & 64) != 0 ? new ComponentAction(9) : component;
        Function1 watchLaterItemClick = (i & 128) != 0 ? new NoopClickAction(8) : homeClickHandler2;
        Function1 watchLater5 = (i & 256) != 0 ? new NoopClickAction(9) : watchLater3;
        // Signup-now and go-to-GalvaNix both default to a new DeferredProvider(2), which gives two
        // separate instances.
        Function0 signupNowClick = (i & 512) != 0 ? new DeferredProvider(2) : signUpClicked;
        Function1 seriesItemClick = (i & 1024) != 0 ? new NoopClickAction(10) : playerClickAction;
        Function1 seriesInfoItemClick = (i & 2048) != 0 ? new NoopClickAction(11) : playerClickAction2;
        Function1 characterItemClick = (i & 4096) != 0 ? new NoopClickAction(12) : characterClickAction;
        Function2 photoGalleryItemClick = (8192 & i) != 0 ? new ComponentAction(10) : action;
        Function1 applicationItemClick = (16384 & i) != 0 ? new NoopClickAction(13) : playerClickAction3;
        Function1 galvaNixItemClick = (32768 & i) != 0 ? new NoopClickAction(14) : playerClickAction4;
        Function0 goToGalvaNixClick = (65536 & i) != 0 ? new DeferredProvider(2) : signUpClicked2;
        Function1 popularItemClick = (131072 & i) != 0 ? new NoopClickAction(15) : playerClickAction5;
        Function1 galvaNixViewCardItemClick = (i & 262144) != 0 ? new NoopClickAction(16) : watchLater4;
        Function1 onGalvaNixContinueWatchingItemClick = (524288 & i) != 0 ? new NoopClickAction(17) : playerClickAction6;
        // With its bit clear an argument is stored as given, so a null argument becomes a null
        // field, and hashCode, or equals called on this holder, then throws NullPointerException.
        this.onFeaturedShowItemClick = function1;
        this.onFeaturedShowWatchClick = function12;
        this.onFeaturedShowReminderClick = reminderClick;
        this.onSeeAllClick = function13;
        this.onImageWithInfoClick = function14;
        this.onImageWithInfoRivLogoClick = rivLogoClick;
        this.onImageWithInfoIconClick = biAction;
        this.onWatchLaterItemClick = watchLaterItemClick;
        this.onShortItemClick = watchLater5;
        this.onSignupNowClick = signupNowClick;
        this.onSeriesItemClick = seriesItemClick;
        this.onSeriesInfoItemClick = seriesInfoItemClick;
        this.onCharacterItemClick = characterItemClick;
        this.onPhotoGalleryItemClick = photoGalleryItemClick;
        this.onApplicationItemClick = applicationItemClick;
        this.onGalvaNixItemClick = galvaNixItemClick;
        this.onGoToGalvaNixClick = goToGalvaNixClick;
        this.onPopularItemClick = popularItemClick;
        this.onGalvaNixViewCardItemClick = galvaNixViewCardItemClick;
        this.onGalvaNixContinueWatchingItemClick = onGalvaNixContinueWatchingItemClick;
    }

    /**
     * Identity returns true at once; otherwise each of the twenty handlers must be equal by its
     * own equals, checked in declaration order and stopping at the first mismatch. Two holders
     * built with the same default bits still hold different default instances, so they are equal
     * only when those default objects' own equals says so.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeCallbacks)) {
            return false;
        }
        HomeCallbacks homeCallbacks = (HomeCallbacks) other;
        return this.onFeaturedShowItemClick.equals(homeCallbacks.onFeaturedShowItemClick) && this.onFeaturedShowWatchClick.equals(homeCallbacks.onFeaturedShowWatchClick) && this.onFeaturedShowReminderClick.equals(homeCallbacks.onFeaturedShowReminderClick) && this.onSeeAllClick.equals(homeCallbacks.onSeeAllClick) && this.onImageWithInfoClick.equals(homeCallbacks.onImageWithInfoClick) && this.onImageWithInfoRivLogoClick.equals(homeCallbacks.onImageWithInfoRivLogoClick) && this.onImageWithInfoIconClick.equals(homeCallbacks.onImageWithInfoIconClick) && this.onWatchLaterItemClick.equals(homeCallbacks.onWatchLaterItemClick) && this.onShortItemClick.equals(homeCallbacks.onShortItemClick) && this.onSignupNowClick.equals(homeCallbacks.onSignupNowClick) && this.onSeriesItemClick.equals(homeCallbacks.onSeriesItemClick) && this.onSeriesInfoItemClick.equals(homeCallbacks.onSeriesInfoItemClick) && this.onCharacterItemClick.equals(homeCallbacks.onCharacterItemClick) && this.onPhotoGalleryItemClick.equals(homeCallbacks.onPhotoGalleryItemClick) && this.onApplicationItemClick.equals(homeCallbacks.onApplicationItemClick) && this.onGalvaNixItemClick.equals(homeCallbacks.onGalvaNixItemClick) && this.onGoToGalvaNixClick.equals(homeCallbacks.onGoToGalvaNixClick) && this.onPopularItemClick.equals(homeCallbacks.onPopularItemClick) && this.onGalvaNixViewCardItemClick.equals(homeCallbacks.onGalvaNixViewCardItemClick) && this.onGalvaNixContinueWatchingItemClick.equals(homeCallbacks.onGalvaNixContinueWatchingItemClick);
    }

    /**
     * The first handler's hash is multiplied by 31 and fed to o8_2.f; the third, seventh, tenth,
     * fourteenth and seventeenth are added to the running value and then multiplied by 31; the
     * others pass through o8_2.f with 31; the twentieth is added last with no multiply. It reads
     * the same fields as equals, so adding or removing a field means changing both.
     */
    @Override
    public final int hashCode() {
        int hash = o8_2.f(this.onFeaturedShowItemClick.hashCode() * 31, 31, this.onFeaturedShowWatchClick);
        int hash1 = o8_2.f(o8_2.f(o8_2.f((this.onFeaturedShowReminderClick.hashCode() + hash) * 31, 31, this.onSeeAllClick), 31, this.onImageWithInfoClick), 31, this.onImageWithInfoRivLogoClick);
        int hash2 = o8_2.f(o8_2.f((this.onImageWithInfoIconClick.hashCode() + hash1) * 31, 31, this.onWatchLaterItemClick), 31, this.onShortItemClick);
        int hash3 = o8_2.f(o8_2.f(o8_2.f((this.onSignupNowClick.hashCode() + hash2) * 31, 31, this.onSeriesItemClick), 31, this.onSeriesInfoItemClick), 31, this.onCharacterItemClick);
        int hash4 = o8_2.f(o8_2.f((this.onPhotoGalleryItemClick.hashCode() + hash3) * 31, 31, this.onApplicationItemClick), 31, this.onGalvaNixItemClick);
        int hash5 = o8_2.f(o8_2.f((this.onGoToGalvaNixClick.hashCode() + hash4) * 31, 31, this.onPopularItemClick), 31, this.onGalvaNixViewCardItemClick);
        return this.onGalvaNixContinueWatchingItemClick.hashCode() + hash5;
    }

    /**
     * Prints each handler through its own toString in declaration order under the label Callbacks,
     * so the output shows whatever each default or caller-supplied handler reports.
     */
    @Override
    public final String toString() {
        return "Callbacks(onFeaturedShowItemClick=" + this.onFeaturedShowItemClick + ", onFeaturedShowWatchClick=" + this.onFeaturedShowWatchClick + ", onFeaturedShowReminderClick=" + this.onFeaturedShowReminderClick + ", onSeeAllClick=" + this.onSeeAllClick + ", onImageWithInfoClick=" + this.onImageWithInfoClick + ", onImageWithInfoRivLogoClick=" + this.onImageWithInfoRivLogoClick + ", onImageWithInfoIconClick=" + this.onImageWithInfoIconClick + ", onWatchLaterItemClick=" + this.onWatchLaterItemClick + ", onShortItemClick=" + this.onShortItemClick + ", onSignupNowClick=" + this.onSignupNowClick + ", onSeriesItemClick=" + this.onSeriesItemClick + ", onSeriesInfoItemClick=" + this.onSeriesInfoItemClick + ", onCharacterItemClick=" + this.onCharacterItemClick + ", onPhotoGalleryItemClick=" + this.onPhotoGalleryItemClick + ", onApplicationItemClick=" + this.onApplicationItemClick + ", onGalvaNixItemClick=" + this.onGalvaNixItemClick + ", onGoToGalvaNixClick=" + this.onGoToGalvaNixClick + ", onPopularItemClick=" + this.onPopularItemClick + ", onGalvaNixViewCardItemClick=" + this.onGalvaNixViewCardItemClick + ", onGalvaNixContinueWatchingItemClick=" + this.onGalvaNixContinueWatchingItemClick + ')';
    }
}
