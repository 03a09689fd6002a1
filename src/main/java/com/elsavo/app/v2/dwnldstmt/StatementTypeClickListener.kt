/*
 * Opens a drop-down under the dialog's format label offering Pdf and Excel. Picking an entry
 * writes it into the label and updates the shared Ref.BooleanRef that DownloadConfirmListener
 * reads when Download is pressed.
 */
package com.elsavo.app.v2.dwnldstmt

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import kotlin.jvm.internal.Ref
import res.R

class StatementTypeClickListener(
        private val isPdf: Ref.BooleanRef,
        private val activity: HPDownloadStatementActivity
) : View.OnClickListener {

    override fun onClick(view:View?) {

        // The cast throws ClassCastException if this listener is attached to anything other than a
        // TextView.
        val clickedView = view as TextView
        val popupWindow = ListPopupWindow(activity)

        popupWindow.anchorView = clickedView
        popupWindow.setDropDownGravity(Gravity.BOTTOM)
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setContentWidth(clickedView.width)
        val dropDownList = listOf<String>("Pdf", "Excel")

        popupWindow.setAdapter(ArrayAdapter(activity, R.layout.dropdown_item, dropDownList))
        popupWindow.setOnItemClickListener { _, _, index, _ ->
            clickedView.text = dropDownList[index]
            // Only the exact entry "Pdf" sets true, so the flag depends on these list labels
            // staying unchanged.
            isPdf.element = dropDownList[index] == "Pdf"
            popupWindow.dismiss()
        }
        popupWindow.show()
    }
}
