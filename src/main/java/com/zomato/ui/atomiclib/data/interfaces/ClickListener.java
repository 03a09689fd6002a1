/*
 * Callback whose one method receives the View that was clicked.
 */
package com.zomato.ui.atomiclib.data.interfaces;

import android.view.View;

public interface ClickListener {
	void onClick(View v);
}
