/*
 * Hosts the order details flow in one fragment container and maps view model LiveData events onto
 * fragment transactions, dialogs and a system notification. The first fragment is built from the
 * intent extras; later events add or replace fragments on the back stack, and two events pop it,
 * one entry or all. A finished statement download is announced with a notification whose tap opens
 * the file through a content URI that every app able to view it may read. Back presses are ignored
 * while the report-issue fragment is the one in the container.
 */
package com.elsavo.app.v2.orderdetails

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.core.AppUtils
import orderdetails.OrderDetailsFragment2
import orderdetails.OrderDetailsViewModel2
import app.orderdetails.IssueReportFragment as HPOIssueReportFragment
import app.orderdetails.ReportIssueDetailsFragment as HPOReportIssueDetailsFragment
import app.orderdetails.ReportIssueFragment as HPOReportIssueFragment
import app.orderdetails.OrderDetailsFragment
import app.model2.DownloadFileNotificationModel
import com.elsavo.app.v2.beans.RefundDetails
import java.io.File
import res.AnimRes
import res.LayoutIds
import res.ViewIds

class HPOrderDetailsActivityV3 : BaseActivity2(){

    private lateinit var viewModel: OrderDetailsViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityOrderDetails)

        viewModel = ViewModelProvider(this).get(OrderDetailsViewModel2::class.java)

        setUpObservers()

        // Runs only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and replacing again would build a second instance.
        if (savedInstanceState == null) {
            val fragment = OrderDetailsFragment2.newInstance(intent?.extras)
            supportFragmentManager.beginTransaction()
                .replace(findViewById<FragmentContainerView>(ViewIds.orderDetailFCV).id, fragment)
                .commit()
        }
    }

    private fun setUpObservers() {
        viewModel.loading.observe(this) {
            if (it)
                organism.show()
            else
                organism.dismiss()
        }

        viewModel.navigation.observe(this) {
            // The event value is ignored; each navigation only hides the soft keyboard.
            AppUtils.hideKeyboard(this)
        }

        viewModel.popupEvent.observe(this) {
            val fragmentContainer: FragmentContainerView = findViewById(ViewIds.orderDetailFCV)
            // The action goes to whichever fragment the container currently shows; if the
            // container is empty the event is dropped.
            supportFragmentManager.findFragmentById(fragmentContainer.id)?.let { fragment ->
                ActionNavigator.handleFragmentAction(fragment, it)
            }
        }

        viewModel.snackbarMessage.observe(this) {
            showToast(it)
        }

        viewModel.errorMessage.observe(this) {
            showMessage(it)
        }

        viewModel.productDetails.observe(this) {
            handleProductDetails(it)
        }

        viewModel.pendingAction.observe(this) {
            popBackStackIfAny()
        }

        viewModel.uploadState.observe(this) {
            popAllBackStack()
        }

        viewModel.statementResult.observe(this) {
            showDownloadNotification(it)
        }

        viewModel.dismissSignal.observe(this) {
            // Added, not replaced, so the fragment beneath stays in place and comes back when this
            // back stack entry is popped.
            val fragment = HPOIssueReportFragment.create()
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.popEnter, AnimRes.popExit)
                .add(findViewById<FragmentContainerView>(ViewIds.orderDetailFCV).id, fragment)
                .addToBackStack(null)
                .commit()
        }

        viewModel.selectedProductIndex.observe(this) {
            // The emitted value is the product index handed to the new fragment.
            val fragment = HPOReportIssueFragment.newInstance(it)
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.popEnter, AnimRes.popExit)
                .replace(findViewById<FragmentContainerView>(ViewIds.orderDetailFCV).id, fragment)
                .addToBackStack(null)
                .commit()
        }

        viewModel.navigationEvent.observe(this) {
            val fragment = HPOReportIssueDetailsFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.popEnter, AnimRes.popExit)
                .replace(findViewById<FragmentContainerView>(ViewIds.orderDetailFCV).id, fragment)
                .addToBackStack(null)
                .commit()
        }

        viewModel.downloadTrigger.observe(this) {
            val fragment = OrderDetailsFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.popEnter, AnimRes.popExit)
                .add(findViewById<FragmentContainerView>(ViewIds.orderDetailFCV).id, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    private fun popAllBackStack() {
        // The count is read once and popBackStack only queues a pop, so one pop is queued per
        // entry present now; with 3 entries, 3 pops are queued and the stack ends empty.
        val count =  supportFragmentManager.backStackEntryCount
        for (i in 0 until count) {
            supportFragmentManager.popBackStack()
        }
    }

    private fun popBackStackIfAny() {
        // Guarded so nothing is queued when the stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
    }

    private fun grantUriToResolvers(uri: Uri, intent: Intent) {
        // Lists each activity that would resolve the view intent, so read access to the content
        // URI is granted to every candidate app, not only the one the user picks.
        val resInfoList = packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    private fun showDownloadNotification(model: DownloadFileNotificationModel) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Below Android N the channel importance stays at none; from N on it is high. The channel
        // is only created on O and later, where channels exist.
        var importance = NotificationManager.IMPORTANCE_NONE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                NotificationChannel("channel-01", "Channel Name", importance)
            notificationManager.createNotificationChannel(mChannel)
        }

        // Uses the same channel id as the channel created above.
        val mBuilder = NotificationCompat.Builder(this, "channel-01")
        mBuilder.setAutoCancel(true)

        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val newFile = File(model.filePath)
        // The file is exposed as a content URI through the app's FileProvider with authority
        // packageName plus ".provider"; getUriForFile throws IllegalArgumentException if the file
        // lies outside the paths configured for that provider.
        val uri = FileProvider.getUriForFile(
            applicationContext,
            "$packageName.provider",
            newFile
        )
        intent.setDataAndType(uri, model.mimeType)
        grantUriToResolvers(uri, intent)

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(intent)
        stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setContentText(model.contentText)
        mBuilder.setContentTitle(model.contentTitle)
        mBuilder.setSmallIcon(model.icon)
        // A max of 0 with indeterminate false shows no progress bar.
        mBuilder.setProgress(0, 0, false)
        // A random id from 0 to 999,999,999 gives each download its own notification instead of
        // replacing the last one; for example 0.25 from random gives id 250,000,000. Two equal
        // draws would still replace each other.
        val notificationId: Int = (Math.random() * 1000000000).toInt()
        notificationManager.notify(notificationId, mBuilder.build())
    }

    /** Shows the order's refund details over the screen. */
    private fun handleProductDetails(refundDetails: RefundDetails) {
        HPRefundDetailsPopup.newInstance(refundDetails).show(supportFragmentManager, HPRefundDetailsPopup.TAG)
    }

    /**
     * Null when the container holds no fragment or a fragment of another type, because the as?
     * cast yields null.
     */
    private val reportIssueFragment: HPOReportIssueFragment?
        get() {
            val fragmentContainer: FragmentContainerView = findViewById(ViewIds.orderDetailFCV)
            return supportFragmentManager.findFragmentById(fragmentContainer.id) as? HPOReportIssueFragment
        }

    override fun onBackPressed() {
        // The default back handling runs only when that fragment is not shown; while it is, this
        // method does nothing.
        if (reportIssueFragment == null) {
            super.onBackPressed()
        }
    }

}
