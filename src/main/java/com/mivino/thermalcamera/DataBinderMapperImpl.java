/*
 * Finds the data binding class for an inflated layout. A static table maps eight layout resource
 * ids to internal ids 1 to 8. getDataBinder looks up the layout, checks that the root view's tag
 * is the expected "layout/<name>_0" string and builds the matching binding class.
 * collectDependencies adds the library's base adapters mapper so that its bindings are looked up
 * as well.
 */
package com.mivino.thermalcamera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.GalleryCellBinding;
import databinding.AdListBindingImpl;
import app.databinding.ImageClickBinding;
import app.databinding.ButtonBinding;
import app.databinding.ConstraintBinding;
import app.databinding.MainCameraBinding;
import app.databinding.PhotoViewBinding;
import app.databinding.PrepareFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to internal binding ids.
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 8 matches the eight entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(8);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_prepare, 1);
        sparseIntArray.put(R.layout.fragment_first_page, 2);
        sparseIntArray.put(R.layout.fragment_gallery, 3);
        sparseIntArray.put(R.layout.fragment_main, 4);
        sparseIntArray.put(R.layout.fragment_permissions, 5);
        sparseIntArray.put(R.layout.fragment_photo_view, 6);
        sparseIntArray.put(R.layout.fragment_splash, 7);
        sparseIntArray.put(R.layout.gallery_cell, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int i) {
        // SparseIntArray.get returns 0 for a key it doesn't hold, so internal ids start at 1 and
        // any value of 0 or less means the layout isn't in the table.
        int internalId = layoutIds.get(i);
        if (internalId <= 0) {
            return null;
        }
        // An untagged view reaches the else branch and throws RuntimeException, while an unknown
        // layout has already returned null above.
        Object tag = view.getTag();
        if (tag != null) {
            // Example: R.layout.fragment_main maps to 4, so the tag must equal
            // "layout/fragment_main_0" to get a MainCameraBinding. Any other tag throws
            // IllegalArgumentException naming fragment_main and the tag it received.
            switch (internalId) {
                case 1:
                    if ("layout/activity_prepare_0".equals(tag)) {
                        return new PrepareFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_prepare is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_first_page_0".equals(tag)) {
                        return new ImageClickBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_first_page is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_gallery_0".equals(tag)) {
                        return new AdListBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new MainCameraBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_permissions_0".equals(tag)) {
                        return new ButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_photo_view_0".equals(tag)) {
                        return new PhotoViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_photo_view is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new ConstraintBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                case 8:
                    if ("layout/gallery_cell_0".equals(tag)) {
                        return new GalleryCellBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_cell is invalid. Received: " + tag);
                // The table only holds values 1 to 8, so this branch is reached only if the table
                // and this switch stop matching.
                default:
                    return null;
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int i) {
        // This overload never builds a binding. It returns null for an empty array, a layout not
        // in the table or a tagged first view, and it throws only when a known layout's first view
        // has no tag.
        if (views.length == 0 || layoutIds.get(i) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
