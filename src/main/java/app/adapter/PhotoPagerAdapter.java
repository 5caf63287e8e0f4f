/*
 * Supplies the photo viewer's pages from the activity's recorded-file list. Each page is a new
 * full-size ImageView that Glide fills from the path at its position; it is added to the container
 * and returned as the page's key. The count is read from the live list on every call, so adds and
 * deletes elsewhere change it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivino.thermalcamera.PrepareActivity;

import app.pager.PageAdapter;
import reporting.CrashReporter;

/**
 * One page per recorded path. A click on a page shows or hides the viewer's bars.
 */
public final class PhotoPagerAdapter extends PageAdapter {
    public final PrepareActivity activity;

    public PhotoPagerAdapter(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.getFileManager().paths.size();
    }

    @Override
    public final View instantiateItem(ViewGroup container, int position) {
        try {
            ImageView image = new ImageView(container.getContext());
            // pathAt gives null for a position outside the list.
            Glide.with(activity).load(activity.getFileManager().pathAt(position)).into(image);
            image.setOnClickListener(view -> activity.photoViewFragment.toggleControls());
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            return null;
        }
    }
}
