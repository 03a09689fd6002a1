/*
 * Shows an in-app update card whose texts come from the cached rating metadata, whose logo comes
 * from ElsaVoManager's data map, and whose panels follow an update status. setData maps the status
 * of the v2 config into this widget's UpdateStatus and passes it to bindConfig. bindConfig sets
 * the logo, the texts and four click listeners, each sending a distinct action string and the
 * config to the owner, and then calls applyUpdateState. When that metadata or its inAppUpdate part
 * is missing, bindConfig stops after the logo and applyUpdateState returns early.
 */
package com.elsavo.app.v2.widgets.hpappupdate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.widget.appupdate.HPAppUpdateWidgetConfig
import app.widget.appupdate.HPAppUpdateWidgetConfig.UpdateStatus
import app.databinding.ProfileHeaderBinding
import app.text.hapticFeedback
import app.text.visibilityOf
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.RatingMetaCache
import app.widgets.ConfigWidget

class HPAppUpdateWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<HPAppUpdateWidgetConfig> {

    private val binding by lazy {
        ProfileHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)

    }

    /**
     * Each status leaves a fixed set of panels visible: Idle shows the start-download panel and
     * the close text, Value shows only the progress bar, and Ready shows only the install panel.
     */
    private fun applyUpdateState(status: UpdateStatus) {
        val meta = RatingMetaCache.ratingMeta?.inAppUpdate ?: return
        when (status) {
            is UpdateStatus.IdleStatus -> {
                // The start-download button takes its label from updateNowTag, with fixed colours
                // and 4f radii on every corner.
                binding.editIcon.applyStyle(
                    text = meta.updateNowTag?.text,
                    textColor = "#FFFFFF",
                    backgroundColor = "#E03546",
                    strokeColor = "#E03546",
                    radiusTopLeft = 4f, radiusTopRight = 4f,
                    radiusBottomRight = 4f, radiusBottomLeft = 4f
                )


                binding.appUpdateStartDownloadCl.visibility = true.visibilityOf
                binding.appUpdateCloseHitv.visibility = true.visibilityOf
                binding.progressBar.visibility = false.visibilityOf
                binding.appUpdateInstallCl.visibility = false.visibilityOf
            }

            is UpdateStatus.ValueStatus -> {
                binding.progressBar.progress = status.value

                // Values outside 1..100 make the bar indeterminate: 0 or 150 spins, while 42 shows
                // a bar filled to 42.
                binding.progressBar.isIndeterminate =
                    status.value !in 1..100
                binding.appUpdateStartDownloadCl.visibility = false.visibilityOf
                binding.appUpdateCloseHitv.visibility = false.visibilityOf
                binding.progressBar.visibility = true.visibilityOf
                binding.appUpdateInstallCl.visibility = false.visibilityOf
            }

            is UpdateStatus.ReadyStatus -> {
                // The install button takes its label from updateInstallTag and uses the same fixed
                // style as the start-download button.
                binding.shareIcon.applyStyle(
                    text = meta.updateInstallTag?.text,
                    textColor = "#FFFFFF",
                    backgroundColor = "#E03546",
                    strokeColor = "#E03546",
                    radiusTopLeft = 4f, radiusTopRight = 4f,
                    radiusBottomRight = 4f, radiusBottomLeft = 4f
                )

                binding.appUpdateStartDownloadCl.visibility = false.visibilityOf
                binding.appUpdateCloseHitv.visibility = false.visibilityOf
                binding.progressBar.visibility = false.visibilityOf
                binding.appUpdateInstallCl.visibility = true.visibilityOf
            }
        }
    }

    /** The v2 screens' config (HPAppUpdateVM's): its status shown as this view's own. */
    fun setData(config: com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig) {
        // Available maps to Idle, InProgress to Value with its number, and Downloaded to Ready. A
        // null status stays null, so bindConfig skips applyUpdateState.
        val status = when (val v2Status = config.updateStatus) {
            is com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig.UpdateStatus.Available -> UpdateStatus.IdleStatus
            is com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig.UpdateStatus.InProgress -> UpdateStatus.ValueStatus(v2Status.value)
            is com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig.UpdateStatus.Downloaded -> UpdateStatus.ReadyStatus
            null -> null
        }
        bindConfig(HPAppUpdateWidgetConfig(status))
    }

    override fun bindConfig(config: HPAppUpdateWidgetConfig): Unit = with(binding) {
        // An enabled config shows only the shimmer and returns before the logo, texts or listeners
        // are touched.
        if (config.enabled) {
            shimmerSfl.visibility = View.VISIBLE
            contentCl.visibility = View.GONE
            return@with
        }
        shimmerSfl.visibility = View.GONE
        contentCl.visibility = View.VISIBLE
        (ElsaVoManager.dataMap["hpIcon"] as? Int)?.let { imageRes ->
            logoIv.visibility = true.visibilityOf
            // The hpIcon entry is used only when it is an Int, and it is passed to
            // setImageResource as a resource id.
            logoIv.setImageResource(imageRes)
        } ?: run {
            // A missing or non-Int hpIcon entry hides the logo.
            logoIv.visibility = false.visibilityOf
        }
        // Without inAppUpdate metadata the call ends here, so texts, listeners and panel state
        // keep what an earlier bind set.
        val metaData = RatingMetaCache.ratingMeta?.inAppUpdate ?: return@with
        binding.appUpdateTitleHitv.text = metaData.headerTag?.text
        binding.appUpdateSubTitleHitv.text = metaData.subheaderTag?.text
        // Each tap gives haptic feedback before forwarding the action. If owner is null, nothing
        // is forwarded.
        binding.editIcon.setOnClickListener {
            it.hapticFeedback()
            config.owner?.handleHorizontalAction(
                "ACTION_APP_UPDATE_START_DOWNLOAD_CLICK",
                config
            )
        }
        // The close text takes its label from updateLaterTag; its action string is the "later"
        // action, distinct from the cover image's close action.
        binding.appUpdateCloseHitv.text = metaData.updateLaterTag?.text
        binding.appUpdateCloseHitv.setOnClickListener {
            it.hapticFeedback()
            config.owner?.handleHorizontalAction(
                "ACTION_APP_UPDATE_LATER_CLICK",
                config
            )
        }
        // shareIcon is the install button styled in the Ready state.
        binding.shareIcon.setOnClickListener {
            it.hapticFeedback()
            config.owner?.handleHorizontalAction(
                "ACTION_APP_UPDATE_INSTALL_CLICK",
                config
            )
        }
        // A null status leaves the panels' visibility as it was.
        config.updateStatus?.let {
            applyUpdateState(it)
        }
        // The cover image sends a separate close action string, not the one used by the later
        // text.
        binding.coverImage.setOnClickListener {
            it.hapticFeedback()
            config.owner?.handleHorizontalAction(
                "ACTION_APP_UPDATE_CLOSE_CLICK",
                config
            )
        }
    }

}
