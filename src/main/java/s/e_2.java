package s;

import androidx.appcompat.view.menu.MenuBuilder;

/** One menu showing in a cascading popup. */
public final class e_2 {
    public final MenuBuilder b;

    public e_2(MenuBuilder b) {
        this.b = b;
    }
}
