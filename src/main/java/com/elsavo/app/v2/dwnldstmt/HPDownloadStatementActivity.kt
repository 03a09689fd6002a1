/*
 * Lets the user pick a statement format in a dialog, downloads the file into the app's external
 * Downloads folder and posts a notification that opens it. onCreate locks the orientation and
 * shows the dialog. The dialog's listeners share one Ref.BooleanRef, which DownloadConfirmListener
 * reads before calling downloadStatement. A PDF first needs a file URL from the server through
 * downloadStatementPDF and is then fetched by downloadStatementWithRetry. Excel is fetched
 * directly from a fixed endpoint with the auth token, outlet id and client values. Network work
 * runs on Dispatchers.IO, and each final outcome switches to the main thread to dismiss organism,
 * show a toast or message, and finish the activity.
 */
package com.elsavo.app.v2.dwnldstmt

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider
import app.base.BaseActivity2
import com.google.gson.Gson
import app.databinding.DialogDownloadStatementBinding
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.DownloadFileNotificationModel
import app.model2.DownloadStatementResponse
import app.model2.DownloadStatementResponsePOJO
import app.networking.ApiEndpoints
import res.R
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.nullIfBlank

class HPDownloadStatementActivity : BaseActivity2() {

    /**
     * Calls organism.show() on the calling thread, then moves the whole request into a coroutine
     * on Dispatchers.IO.
     */
    internal fun downloadStatement(isPdf: Boolean) {
        organism.show()
        launch(coroutineContext + Dispatchers.IO) {
            try {
                // Files go into a "Elsavo" folder inside the app's own Downloads directory.
                val pathName = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath + File.separator + "Elsavo"
                // A null URL, whether from a request error or a response without fileUrl, ends the
                // activity. It shows the server's message when that is non-blank and the generic
                // string otherwise.
                if (isPdf) {
                    val (data, error) = downloadStatementPDF()
                    val url = data?.fileUrl
                    if (url != null) {
                        // This starts its own coroutine, so failures inside it are handled by its
                        // own catch and never reach the catch below. organism stays shown until
                        // that path finishes.
                        downloadStatementWithRetry(url, "Elsavo-statement.pdf", pathName, "application/pdf")
                    } else {
                        withContext(Dispatchers.Main) {
                            organism.dismiss()
                            val message = error?.error?.message
                            showMessage(
                                if (!message.isNullOrBlank()) message
                                else getString(R.string.something_went_wrong)
                            )
                            finish()
                        }
                    }

                } else {
                    val fileName = "Elsavo-statement.xlsx"
                    val mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    val loginEndpoint = ApiEndpoints.LoginEndpoint
                    val url = loginEndpoint.downloadStatementUrl()
                    // A missing token or outlet id is passed as an empty string rather than
                    // stopping the download here.
                    val authToken = AppPreferences.userAuthToken ?: ""
                    val outletId = AppPreferences.userOutletId?.toString() ?: ""
                    // The Excel path has no retry: any exception from downloadFile goes straight
                    // to the outer catch.
                    val downloadModel = AppUtils.downloadFile(
                        downloadUrl = url,
                        fileName = fileName,
                        filePath = pathName,
                        mimeType = mimeType,
                        authorization = authToken,
                        outletId = outletId,
                        client = "consumer",
                        headerRoute = "v2"
                    )
                    withContext(Dispatchers.Main) {
                        showDownloadNotification(downloadModel)
                        showToast(getString(R.string.statement_downloaded_str))
                        organism.dismiss()
                        finish()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    organism.dismiss()
                    showMessage(getString(R.string.something_went_wrong))
                    finish()
                }
            }
        }
    }

    /**
     * Downloads after a one-second pause. On failure it calls itself with attempt + 1, each call
     * in a new coroutine. Retries continue while attempt <= 10, so at most eleven downloads run
     * before the error shows: a failure on attempt 10 still launches attempt 11, and only a
     * failure there shows the error.
     */
    private fun downloadStatementWithRetry(
        url: String, fileName: String, path: String, mimeType: String, attempt: Int = 1
    ) {
        organism.show()
        launch(coroutineContext + Dispatchers.IO) {
            var downloaded = false
            try {
                // The delay also applies before the first attempt, not just before retries.
                delay(1000)
                val downloadModel = AppUtils.downloadFile(
                    url, fileName, path, mimeType
                )
                downloaded = true
                withContext(Dispatchers.Main) {
                    showDownloadNotification(downloadModel)
                    showToast(getString(R.string.statement_downloaded_str))
                    organism.dismiss()
                    finish()
                }
            } catch (e: Exception) {
                // downloaded becomes true only after downloadFile returns. So an exception thrown
                // while posting the notification skips the retry and goes straight to the error
                // message.
                if (!downloaded && attempt <= 10) {
                    downloadStatementWithRetry(
                        url, fileName, path, mimeType, attempt + 1
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        organism.dismiss()
                        showMessage(getString(R.string.something_went_wrong))
                        finish()
                    }
                }
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun setPortraitOrientation() {
        // The portrait lock is requested on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Grants read access on the content URI to every app whose activity can handle the intent, so
     * whichever viewer opens from the notification can read the file. A null package manager gives
     * an empty list, and nothing is granted.
     */
    private fun grantUriPermissions(uri: Uri, intent: Intent) {
        val list = packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY) ?: mutableListOf()
        for (i in list) {
            grantUriPermission(i.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    private fun showDownloadDialog() {
        // With no outlet id, no dialog appears and the activity shows an error and finishes.
        if (AppPreferences.userOutletId?.toString()?.nullIfBlank() != null) {
            val titleTextBinding = DialogDownloadStatementBinding.inflate(layoutInflater)
            // StatementTypeClickListener writes this flag when a format is picked, and
            // DownloadConfirmListener reads it on Download. Starting at true makes PDF the choice
            // unless Excel is picked.
            val isPdf = Ref.BooleanRef()
            isPdf.element = true
            titleTextBinding.titleText.setOnClickListener(StatementTypeClickListener(isPdf, this))
            val download_dialog =
                AlertDialog.Builder(this).setView(titleTextBinding.root).setTitle(getString(R.string.statement_download_title))
                    .setPositiveButton(R.string.download, DownloadConfirmListener(isPdf, this))
                    .setNegativeButton(R.string.cancel) { download_dialog1: DialogInterface, _: Int ->
                        download_dialog1.dismiss()
                        finish()
                    }.setCancelable(false).create()

            // With setCancelable(false), only the two buttons can close the dialog, so each close
            // either starts a download or finishes the activity.
            download_dialog.setCanceledOnTouchOutside(false)
            download_dialog.show()
        } else {
            showMessage(getString(R.string.something_went_wrong))
            finish()
        }
    }

    private fun showDownloadNotification(downloadFileNotificationModel: DownloadFileNotificationModel) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Importance is HIGH from API 24 and NONE below. The channel is created only from API 26,
        // where this value is always HIGH.
        val importance: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager.IMPORTANCE_HIGH
        } else {
            NotificationManager.IMPORTANCE_NONE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Running this before every notification adds no duplicate, because creating a channel
            // with an existing id does not create a second one.
            notificationManager.createNotificationChannel(NotificationChannel("channel-01", "Channel Name", importance))
        }
        val builder = NotificationCompat.Builder(this, "channel-01")
        builder.setAutoCancel(true)
        // The PendingIntent to open the downloaded file if the user selects
        // this notification
        val i = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS).apply {
            // apply replaces the constructor's action, so the intent ends up as ACTION_VIEW on the
            // file's content URI.
            action = Intent.ACTION_VIEW
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            val file = File(downloadFileNotificationModel.filePath)
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority. That exception lands in the caller's catch: the outer
            // handler for Excel, or the retry handler for PDF, which then shows the error since
            // downloaded is already true.
            val apkURI = FileProvider.getUriForFile(applicationContext, "$packageName.provider", file)
            setDataAndType(apkURI, downloadFileNotificationModel.mimeType)
            grantUriPermissions(apkURI, this)
        }
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(i)
        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        val notifyPendingIntent = PendingIntent.getActivity(
            this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(notifyPendingIntent)
        // Set required fields, including the small icon, the
        // notification title, and text.
        builder.setContentText(downloadFileNotificationModel.contentText).setContentTitle(downloadFileNotificationModel.contentTitle)
            .setSmallIcon(downloadFileNotificationModel.icon).setProgress(0, 0, false)
        // Issue the notification
        val notification = builder.build()
        // A random id of up to one billion keeps a new notification from replacing an earlier
        // statement notification, barring a collision.
        val notificationId = (Math.random() * 1e9).toInt()
        notificationManager.notify(notificationId, notification)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPortraitOrientation()
        showDownloadDialog()
    }

    /**
     * Fetches the PDF statement response through doGet. A non-null body is parsed with Gson, and
     * its response field is returned with a null error; otherwise the error passes through with
     * null data. A Gson parse failure propagates to downloadStatement's catch.
     */
    suspend fun downloadStatementPDF(): Pair<DownloadStatementResponse?, RequestError?> {
        val endPoint = ApiEndpoints.LoginEndpoint.pdfStatementUrl()

        val(data, error)  = doGet(endPoint)
        return if (data != null) {
            val dwnlStateRespPOJO = Gson().fromJson(data, DownloadStatementResponsePOJO::class.java)
            Pair(dwnlStateRespPOJO.response, null)
        } else {
            Pair(null, error)
        }
    }
}
