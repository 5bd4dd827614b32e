/*
 * Lists the player's content tabs, each tied to a destination id resource. getId returns that id,
 * and getEntries returns the constant list built once from values().
 */
package app.videoplayer;

import selsano.view.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerTab {
    SUMMARY(R.id.seriesSummaryFragment),
    CAST(R.id.castFragment),
    CHARACTER_DETAIL(R.id.characterDetailFragment),
    PHOTO_GALLERY_DETAIL(R.id.photoGalleryDetailFragment),
    GALVANIX(R.id.GalvaNixFragment);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    PlayerTab(int i) {
        this.id = i;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}
