/*
 * Shows a bottom sheet of credit transaction details, built from a JSON string that newInstance
 * stores in the fragment arguments. onViewCreated checks isRequiredDataAvailable, gets the
 * activity-scoped view model, renders the parsed data, then subscribes to the view model's
 * loading, toast and download events. A download tap sends tracking JSON and asks the view model
 * to start the download; when the view model emits a download request, a notification is posted
 * that opens the file through a FileProvider URI. A CTA tap passes the serialized action back to
 * the parent fragment manager as a fragment result and closes the sheet.
 */
package com.elsavo.app.v2.popup.credittransactiondetails

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.google.gson.reflect.TypeToken
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.ItemCreditTransactionDetailBinding
import com.elsavo.app.databinding.ItemCreditTransactionMessageBinding
import com.elsavo.app.hpuikit.databinding.LayoutHpCreditTransactionDetailsBinding
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.CreditTransactionDetail
import com.elsavo.app.v2.beans.CreditTransactionDetails
import app.model2.DownloadFileNotificationModel
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HeaderUtils

import java.io.File

/**
 * A bottom sheet fragment that displays credit transaction details.
 */
class HPCreditTransactionDetailsBottomSheet : BaseHPBottomSheetFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutHpCreditTransactionDetailsBinding

    /**
     * Assigned only in onViewCreated after isRequiredDataAvailable passes; when that check fails,
     * setUpUI and setupObservers never run, so nothing here reads it.
     */
    private lateinit var viewModel: HPCreditTransactionDetailsVM

    companion object {
        /**
         * Canonical name of this class.
         */
        val TAG: String? = HPCreditTransactionDetailsBottomSheet::class.java.canonicalName

        /**
         * Creates the sheet for the given serialized transaction details.
         */
        fun newInstance(displayData: String?): HPCreditTransactionDetailsBottomSheet {
            val fragment = HPCreditTransactionDetailsBottomSheet()
            val bundle = Bundle()
            // setUpUI reads the data back under this same literal key, so the two strings must
            // stay identical.
            val keyDisplayData = "credit_transaction_details_data"
            bundle.putString(keyDisplayData, displayData)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns the theme resource ID to be used for this bottom sheet dialog.
     *
     * @return The theme resource ID for the bottom sheet dialog.
     */
    override fun getTheme(): Int {
        return ThemeIds.bottomSheetDialogTheme
    }

    /**
     * Inflates the layout of the sheet.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutHpCreditTransactionDetailsBinding.inflate(
            LayoutInflater.from(context), container, false
        )

        return binding.root
    }

    /**
     * Creates the view model, fills the UI and starts observing once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isRequiredDataAvailable()) {
            return
        }

        val activity = requireActivity()
        // Scoped to the activity, so other fragments of that activity share this instance, and it
        // outlives this sheet. It must be assigned before setupObservers and before any download
        // tap.
        viewModel = ViewModelProvider(activity)[HPCreditTransactionDetailsVM::class.java]

        setUpUI()
        setupObservers()
    }

    private fun setUpUI() {
        binding.apply {
            // The details arrive as JSON in the arguments
            val displayData = arguments?.getString("credit_transaction_details_data")

            // Stays null when there are no arguments, the string is null or parsing throws. Every
            // read below is null-safe, so a null result leaves the views hidden or empty instead
            // of crashing.
            val res = displayData?.let { data ->
                try {
                    GsonProvider.gson().fromJson<CreditTransactionDetails>(
                        data, object : TypeToken<CreditTransactionDetails>() {}.type
                    )
                } catch (e: Exception) {
                    // A parse failure is only logged; the sheet still opens with res set to null.
                    e.printStackTrace()
                    null
                }
            }

            tvHeading.setData(
                text = res?.heading,
                isVisible = res?.heading.isNullOrBlank().not()
            )

            tvSubHeading.setData(
                text = res?.subHeading,
                isVisible = res?.subHeading.isNullOrBlank().not()
            )

            tvTag.setData(
                text = res?.tag?.text,
                textColorHex = res?.tag?.textColor,
                bgColorHex = res?.tag?.bgColor,
                paddingTop = 2f, paddingStart = 6f, paddingEnd = 6f, paddingBottom = 2f,
                isVisible = res?.tag?.text.isNullOrBlank().not()
            )

            mvIcon.setMedia(res?.icon)

            // Clearing first means a repeated setUpUI call rebuilds the rows instead of appending
            // duplicates.
            llDetails.removeAllViews()

            // The message row is added before the detail rows, so it always sits at the top of
            // llDetails.
            if (res?.message.isNullOrBlank().not()) {
                ItemCreditTransactionMessageBinding.inflate(
                    LayoutInflater.from(requireContext()), llDetails, true
                ).apply {
                    tvMessage.text = res?.message
                }
            }

            // Each detail is inflated straight into llDetails (attachToRoot is true), in list
            // order, one row per item.
            res?.transactionDetails?.forEach { item ->
                ItemCreditTransactionDetailBinding.inflate(
                    LayoutInflater.from(requireContext()), llDetails, true
                ).apply {
                    tvLabel.text = item.label
                    tvValue.text = item.value
                    tvDownload.text = item.downloadInfoData?.label
                    // The download label appears only when it is non-empty. The click listener is
                    // set on every row, but a GONE view receives no taps.
                    tvDownload.visibility = ViewUtils2.toVisibility(item.downloadInfoData?.label.isNullOrEmpty().not())
                    tvDownload.setOnClickListener {
                        downloadClick(item, it)
                    }
                }
            }
            // Any non-null list makes the container visible, even an empty one; only a null list
            // hides it.
            llDetails.visibility = res?.transactionDetails?.let {
                View.VISIBLE
            } ?: View.GONE

            // Colors are applied only when parseColor returns non-null; otherwise the button keeps
            // its theme colors.
            res?.cta?.let {
                btnCta.visibility = View.VISIBLE
                btnCta.apply {
                    this.visibility = View.VISIBLE
                    text = it.text
                    cornerRadius = HeaderUtils.dpToPx(8)
                    var color = ViewUtils2.parseColor(it.textColor)
                    color?.toInt()?.let { color ->
                        setTextColor(color)
                    }
                    color = ViewUtils2.parseColor(it.bgColor)
                    color?.toInt()?.let { color ->
                        setBackgroundColor(color)
                    }
                }
            } ?: run {
                btnCta.visibility = View.GONE
            }

            ivClose.setOnClickListener {
                closeSheet(it)
            }

            // The listener captures res, so the CTA action comes from the parsed data and is never
            // re-read from the arguments.
            btnCta.setOnClickListener {
                ctaClick(res, it)
            }
        }
    }

    private fun closeSheet(view: View) {
        dismiss()
    }

    private fun ctaClick(c: CreditTransactionDetails?, view: View) {
        val json = JsonUtils.toJson(c?.cta?.action)
        val keyCTA = "credit_transaction_details_data_key"
        val action = "credit_transaction_details_request_key"

        // The parent must register a listener under the request key and read the JSON under the
        // data key; both strings are literals that must match that listener.
        parentFragmentManager.setFragmentResult(
            action, Bundle().apply {
                putString(keyCTA, json)
            }
        )
        // Dismissing after posting the result closes the sheet whether or not a listener consumed
        // it.
        dismiss()
    }

    private fun downloadClick(item: CreditTransactionDetail, view: View) {
        view.run {
            // Tracking params are re-serialized to JSON before being sent; nothing is sent if they
            // are null or serialization returns null.
            item.downloadInfoData?.trackingParams?.let {
                val str = JsonUtils.toJson(it)
                str?.let {
                    AnalyticsTracker.actionFromJson(it)
                }
            }

            // The URL and file name may be null and are passed as they are; the view model decides
            // what happens.
            viewModel.startDownload(
                item.downloadInfoData?.value,
                item.downloadInfoData?.fileName
            )
        }
    }

    /**
     * Toggles the visibility of the loading dialog based on the provided boolean value.
     * @param isLoading A boolean indicating whether the loading dialog should be shown (`true`)
     *                  or hidden (`false`).
     */
    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            // fetchLoadingDialog may return null, and then both show and hide do nothing.
            fetchLoadingDialog()?.show()
        } else {
            fetchLoadingDialog()?.dismiss()
        }
    }

    private fun grantUriPermissions(downloadedFileUri: Uri, intent: Intent) {
        // Only activities matching the default category are listed. Each one gets read permission
        // for the content URI, since apps outside this one cannot open a FileProvider URI without
        // a grant.
        val intentActivities: List<ResolveInfo> =
            requireActivity().packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
        for (resolveInfo in intentActivities) {
            val packageName = resolveInfo.activityInfo.packageName
            requireActivity().grantUriPermission(
                packageName, downloadedFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    private fun showDownloadNotification(downloadRequestBean: DownloadFileNotificationModel) {
        val notificationManager =
            activity?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Only the O-and-above branch uses this value, so the fallback of 0 never reaches a
        // channel.
        val importance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NotificationManager.IMPORTANCE_HIGH else 0
        // Channels are required from O onward. Re-creating an existing channel id does not change
        // its importance, so a repeated call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "channel-01", "Channel Name", importance
            )
            notificationManager?.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(requireActivity(), "channel-01")
        builder.setAutoCancel(true)

        val openIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        openIntent.action = Intent.ACTION_VIEW
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        openIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        val file = File(downloadRequestBean.filePath)
        // The authority must match the provider declared for this package. FileProvider throws
        // IllegalArgumentException when the file lies outside its configured paths.
        val downloadedFileUri = FileProvider.getUriForFile(
            requireActivity().applicationContext,
            requireActivity().getPackageName() + ".provider", file
        )
        openIntent.setDataAndType(downloadedFileUri, downloadRequestBean.mimeType)
        grantUriPermissions(downloadedFileUri!!, openIntent)

        val stackBuilder = TaskStackBuilder.create(requireActivity())
        stackBuilder.addNextIntent(openIntent)

        // Newer Android versions reject a PendingIntent that has no mutability flag, so
        // FLAG_IMMUTABLE is added from M onward.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
        stackBuilder.getPendingIntent(0, flag)

        // With request code 0, FLAG_CANCEL_CURRENT replaces an earlier PendingIntent only when the
        // intents match (same action, data URI and type). Notifications for different files
        // therefore keep working taps.
        val pendingIntent = PendingIntent.getActivity(requireActivity(), 0, openIntent, flag)

        builder.setContentIntent(pendingIntent)
        builder.setContentTitle(downloadRequestBean.contentTitle).setContentText(downloadRequestBean.contentText)
            .setSmallIcon(downloadRequestBean.icon)
            .setProgress(0, 0, false)

        val notification = builder.build()

        // The id is random in the range 0 to 999,999,999, so each download usually gets its own
        // notification. An id collision would replace the earlier one.
        val id = (Math.random() * 1000000000).toInt()
        notificationManager?.notify(id, notification)
    }

    /**
     * Sets up observers for the ViewModel's LiveData objects.
     *
     * Observes the loading, toast and download request events of the view model
     * and updates the UI accordingly.
     */
    private fun setupObservers() {
        with(viewModel) {
            // The observers are bound to the fragment's lifecycle, not the view's, so events
            // arrive only while the fragment is at least started.
            loadingEvent.observe(this@HPCreditTransactionDetailsBottomSheet) { toggleLoading(it) }
            toastEvent.observe(this@HPCreditTransactionDetailsBottomSheet) { showToast(it) }

            downloadRequestEvent.observe(this@HPCreditTransactionDetailsBottomSheet) {
                showDownloadNotification(it)
            }
        }
    }
}
