/*
 * Routes a click on the map screen to a static QibleMapFragment handler picked by kind: 0 location
 * button, 1 compass button, and any other value map type button.
 */
package com.lorlemex.norlavik.namazmodule.view.qibleFinder;

import android.view.View;

public final class QibleMapClickListener implements View.OnClickListener {
    public final int kind;
    public final QibleMapFragment fragment;

    public QibleMapClickListener(QibleMapFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                QibleMapFragment.onLocationButtonClick(fragment, view);
                break;
            case 1:
                QibleMapFragment.onCompassButtonClick(fragment, view);
                break;
            // Any kind except 0 and 1, such as 2, lands here.
            default:
                QibleMapFragment.onMapTypeButtonClick(fragment, view);
                break;
        }
    }
}
