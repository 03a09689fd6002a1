package com.zomato.android.zcommons.utils

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData

/** Shows a page's snack bar data as a Material snack bar over the fragment's view. */
object GenericSnackBarHelper {
    fun show(data: ZSnackBarData, context: Context?, fragment: Fragment) {
        val view = fragment.view ?: return
        val text = data.titleData?.text ?: return
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }
}
