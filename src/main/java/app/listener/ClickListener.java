/*
 * Single-method callback that receives the view that was clicked.
 */
package app.listener;

import android.view.View;

public interface ClickListener {
    void onClick(final View v);
}
