// Stand-in for Glide's RequestBuilder: loads a resource id or an image file path into an ImageView, synchronously.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public final class RequestBuilder {
    public Object model;

    public RequestBuilder(Glide glide, RequestManager manager, Class<?> resourceClass, Context context) {
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    // Any other model, and a file that is not a decodable image (a video, say), clears the view.
    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        // Glide would show a frame of a video file, but this stub clears the view.
        Bitmap bitmap = model instanceof String ? BitmapFactory.decodeFile((String) model) : null;
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(null);
        }
    }
}
