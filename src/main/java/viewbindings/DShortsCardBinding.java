package viewbindings;

import android.view.View;

/**
 * Binding shared by three card views, switched by kind: 1 GalvaNixViewCard, 2 GalvaNixContinueWatchingView,
 * 3 NoContentView. The six views are taken in each caller's order; each kind names them its own way.
 */
public final class DShortsCardBinding implements androidx.viewbinding.ViewBinding {
    public final int kind;

    // kind 1: card root, play icon, original badge, cover, chapter label, title
    public final View cardRoot;
    public final View flPlayIcon;
    public final View ivOriginalBadge;
    public final View rivCover;
    public final View tvChapterNo;
    public final View tvTitle;

    // kind 2: root, progress bar background, cover, chapter label, title, progress bar
    public final View rootLayout;
    public final View barBackground;
    public final View cover;
    public final View chapterNo;
    public final View title;
    public final View viewBar;

    // kind 3: root, header icon, illustration, header, message, title
    public final View root;
    public final View galvaNixIcon;
    public final View noContentIcon;
    public final View header;
    public final View messageView;
    public final View titleView;

    public DShortsCardBinding(View first, View second, View third, View fourth, View fifth, View sixth, int kind) {
        this.kind = kind;
        cardRoot = kind == 1 ? first : null;
        flPlayIcon = kind == 1 ? second : null;
        ivOriginalBadge = kind == 1 ? third : null;
        rivCover = kind == 1 ? fourth : null;
        tvChapterNo = kind == 1 ? fifth : null;
        tvTitle = kind == 1 ? sixth : null;
        rootLayout = kind == 2 ? first : null;
        barBackground = kind == 2 ? second : null;
        cover = kind == 2 ? third : null;
        chapterNo = kind == 2 ? fourth : null;
        title = kind == 2 ? fifth : null;
        viewBar = kind == 2 ? sixth : null;
        root = kind == 3 ? first : null;
        galvaNixIcon = kind == 3 ? second : null;
        noContentIcon = kind == 3 ? third : null;
        header = kind == 3 ? fourth : null;
        messageView = kind == 3 ? fifth : null;
        titleView = kind == 3 ? sixth : null;
    }

    @Override
    public View getRoot() {
        return kind == 1 ? cardRoot : kind == 2 ? rootLayout : root;
    }
}
