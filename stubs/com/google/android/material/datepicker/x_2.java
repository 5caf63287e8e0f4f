// Stand-in for the data binding click callback (obfuscated): hands its view's slot to the binding.
package com.google.android.material.datepicker;

import android.view.View;

import app.listeners.ClickListener;

public final class x_2 implements View.OnClickListener {
    public final ClickListener listener;
    public final int sourceId;

    public x_2(ClickListener listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
