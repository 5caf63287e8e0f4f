/*
 * Orientation listener that snaps the device angle to 0, 90 or 270 and stores the result in the
 * owner's orientation field. It skips the unknown value -1.
 */
package app.camera;

import android.content.Context;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener {

    public final CameraFragment owner;



    public OrientationListener(final CameraFragment owner, final Context context) {
        super(context, 3/*rate*/);
        this.owner = owner;
    }


    public @Override void onOrientationChanged(int o) {if (o!=-1) {

        // upside down (135..224) counts as 0
        if (o<315&&o>=45) {o=o>=45&&o<135?90:o>=135&&o<225?0:o>=225&&o<315?270:0;}
        else {o=0;}

        final CameraFragment self = this.owner;

        self.orientation=o;
    }}
}
