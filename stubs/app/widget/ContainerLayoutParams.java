// Stand-in for the layout params given to the preview container: plain LinearLayout params.
package app.widget;

import android.widget.LinearLayout;

public final class ContainerLayoutParams extends LinearLayout.LayoutParams {

    public ContainerLayoutParams(int width, int height) {
        super(width, height);
    }
}
