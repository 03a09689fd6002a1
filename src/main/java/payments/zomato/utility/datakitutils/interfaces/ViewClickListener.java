/*
 * Single-method callback that receives the View that was clicked.
 */
package payments.zomato.utility.datakitutils.interfaces;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
