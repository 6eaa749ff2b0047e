package unnamed;

import android.view.View;

/**
 * A click listener of a binding that forwards to the binding with the listener's id.
 */
public final class ClickHandler implements View.OnClickListener {
    private final OnClickCallback callback;
    private final int id;

    public ClickHandler(OnClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // The listener's id is passed on so that one callback can tell which view of the binding
        // was clicked.
        callback._internalCallbackOnClick(id, view);
    }

    public interface OnClickCallback {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
