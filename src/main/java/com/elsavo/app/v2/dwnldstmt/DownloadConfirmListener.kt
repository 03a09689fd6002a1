/*
 * Dismisses the download dialog on a positive click, then starts the download in whichever format
 * the shared flag holds at that moment.
 */
package com.elsavo.app.v2.dwnldstmt

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class DownloadConfirmListener(val isPdf:Ref.BooleanRef, val activity:HPDownloadStatementActivity):DialogInterface.OnClickListener {
    override fun onClick(downloadDialog:DialogInterface, which: Int) {
        downloadDialog.dismiss()
        activity.downloadStatement(isPdf.element)
    }

}
