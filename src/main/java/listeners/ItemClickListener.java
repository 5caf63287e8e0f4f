/*
 * Wraps a one-argument function so that a click position, boxed to an Integer, is passed to it;
 * the function's return value is dropped.
 */
package listeners;

import kotlin.jvm.functions.Function1;

/**
 * Hands a clicked item's position to a function.
 */
public final class ItemClickListener {
    public final Function1 function;

    public ItemClickListener(Function1 function) {
        this.function = function;
    }

    public final void onClick(int position) {
        function.invoke(position);
    }
}
