// Stand-in for the data binding click callback generated for the app: hands its view's slot to the
// binding.
package com.mivino.thermalcamera.generated.callback;

import android.view.View;

import app.listeners.ClickListener;

public final class OnClickListener implements View.OnClickListener {
    public final ClickListener listener;
    public final int sourceId;

    public OnClickListener(ClickListener listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // Drops the view, which generated data binding callbacks pass on too.
        listener.onClick(sourceId);
    }
}
