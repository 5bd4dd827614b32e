/*
 * A value holder for one application slider item: six strings, an OpenTarget and a click callback.
 * equals, hashCode and toString each cover all eight fields.
 */
package selsano.view.common.components.feature;

import com.google.android.gms.internal.measurement.o8_2;

import kotlin.jvm.functions.Function1;
import text.HashHelper;
import app.label.model.OpenTarget;
import navigation.NoopClickAction;

public final class ApplicationItemSliderViewData {
    public final String backgroundImageUrl;
    public final String appLogoUrl;
    public final String title;
    public final String shortTitle;
    public final String url;
    public final String ixName;
    public final OpenTarget viewType;
    /**
     * The only mutable field. It starts as NoopClickAction kind 18, and because equals and
     * hashCode include it, replacing it changes both equality and the hash.
     */
    public Function1 onClick;

    public ApplicationItemSliderViewData(String backgroundImageUrl, String appLogoUrl, String title, String shortTitle, String url, String ixName, OpenTarget viewType) {
        NoopClickAction defaultClick = new NoopClickAction(18);
        this.backgroundImageUrl = backgroundImageUrl;
        this.appLogoUrl = appLogoUrl;
        this.title = title;
        this.shortTitle = shortTitle;
        this.url = url;
        this.ixName = ixName;
        this.viewType = viewType;
        this.onClick = defaultClick;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ApplicationItemSliderViewData) {
                ApplicationItemSliderViewData that = (ApplicationItemSliderViewData)other;
                // Strings are compared with this side's equals, so a null string field here throws
                // NullPointerException. viewType is compared by reference and may be null on both
                // sides.
                if (this.backgroundImageUrl.equals(that.backgroundImageUrl) && this.appLogoUrl.equals(that.appLogoUrl) && this.title.equals(that.title) && this.shortTitle.equals(that.shortTitle) && this.url.equals(that.url) && this.ixName.equals(that.ixName) && this.viewType == that.viewType && this.onClick.equals(that.onClick)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // The six strings are folded in declaration order, each through HashHelper.combineHash
        // with multiplier 31. Only viewType tolerates null, adding 0 when it is null.
        int hash = HashHelper.combineHash(HashHelper.combineHash(HashHelper.combineHash(HashHelper.combineHash(HashHelper.combineHash(this.backgroundImageUrl.hashCode() * 31, 31, this.appLogoUrl), 31, this.title), 31, this.shortTitle), 31, this.url), 31, this.ixName);
        OpenTarget viewType = this.viewType;
        int result = (hash + (viewType == null ? 0 : viewType.hashCode())) * 31;
        return this.onClick.hashCode() + result;
    }

    public final String toString() {
        Function1 onClick = this.onClick;
        StringBuilder builder = HashHelper.concatBuilder("ApplicationItemSliderViewData(backgroundImageUrl=", this.backgroundImageUrl, ", appLogoUrl=", this.appLogoUrl, ", title=");
        // These calls append to the same builder started by concatBuilder, continuing the label
        // and value pairs in field order.
        o8_2.y(builder, this.title, ", shortTitle=", this.shortTitle, ", url=");
        o8_2.y(builder, this.url, ", ixName=", this.ixName, ", viewType=");
        builder.append(this.viewType);
        builder.append(", onClick=");
        builder.append(onClick);
        builder.append(")");
        return builder.toString();
    }
}
