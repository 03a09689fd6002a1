/*
 * Binds one upload row: texts are set directly, and each image goes through load, which clears the
 * view when its URL is null or blank. A reused holder therefore shows no earlier image. The CTA
 * listener reads the current item at tap time.
 */
package com.elsavo.app.v2.widgets.hprestsetup

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.OnboardingUploadItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.UploadInfoData
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * A document of the upload screen (HpUploadDetailsVM's OnboardingUploadItemWidgetType): its
 * heading, the upload CTA that the view model acts on, and the last check's error.
 */
class RestSetupWidget(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as OnboardingUploadItemBinding
    private var item: UploadInfoData? = null

    init {
        binding.uploadCta.setOnClickListener {
            item?.let { listener?.onItemClick("action_upload_doc_onboarding", bindingAdapterPosition, it) }
        }
    }

    override fun bindData(data: Any?) {
        val item = data as? UploadInfoData ?: return
        this.item = item
        binding.documentHeading.text = item.documentHeading
        binding.documentSubHeading.text = item.documentSubHeading
        // Hidden when the sub-heading is null or blank; the heading above has no such check.
        binding.documentSubHeading.visibility = if (item.documentSubHeading.isNullOrBlank()) View.GONE else View.VISIBLE
        // Prefers uploadCTA's text and falls back to ctaText when uploadCTA or its text is null,
        // e.g. no uploadCTA and ctaText "Upload" shows "Upload".
        binding.ctaText.text = item.uploadCTA?.text ?: item.ctaText
        load(item.ctaImage, binding.ctaImage)
        // The error image below is still loaded or cleared while this container is hidden.
        binding.errorContainer.visibility = if (item.errorString.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.errorText.text = item.errorString
        load(item.errorImage, binding.errorImage)
    }

    private fun load(url: String?, view: android.widget.ImageView) {
        if (url.isNullOrBlank()) view.setImageDrawable(null) else Glide.with(view).load(url).into(view)
    }
}
