// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib.SwipeBackLayout): holds which edges may swipe back (no gesture).
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private int edgeFlags;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * Only stores the flags; the library enables edge dragging.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }
}
