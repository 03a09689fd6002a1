/*
 * Shows a fully expanded bottom sheet built from a JSON string that newInstance stores in the
 * fragment arguments. After the view is created, setData parses that string with Gson into
 * TPTPopupData. It turns each line item into a TPTItemWidgetType row, adds a divider and then the
 * footer as a bold row, and hands the list to a WidgetAdapter. The same data fills the heading,
 * subtitle, image and both CTAs. TPTItemViewHolder draws each row, and the secondary CTA sends its
 * action to RedirectionController. The primary CTA and the dismiss button both close the sheet.
 */
package com.elsavo.app.v2.popup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.parseColorOrNull
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.elsavo.app.LayoutIds
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.TptBottomSheetBinding
import com.elsavo.app.databinding.TptItemBinding
import com.elsavo.app.hpuikit.utilities.setClickableText
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.LineItem
import com.elsavo.app.v2.beans.TPTPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.viewholders.BackgroundItemWidgetType
import com.elsavo.app.v2.viewholders.BgDetails
import com.elsavo.network.HPNetworkUtil
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.utilities.OnItemClickListener

class HPTPTBottomSheet : BaseHPBottomSheetFragment() {

    private lateinit var binding: TptBottomSheetBinding

    /**
     * The adapter is created lazily on first use, so one instance is reused for every call to
     * setData.
     */
    private val adapter: WidgetAdapter<WidgetType<*, *>> by lazy {
        WidgetAdapter()
    }

    private fun bindClickListeners() {
        binding.primaryCta.setOnClickListener { onCloseButtonClick(this, it) }
        binding.dismissButton.setOnClickListener { onDismissButtonClick(this, it) }
    }

    private fun submitItems(items: ArrayList<WidgetType<*, *>>) {
        adapter.replaceItems(items)
        // The items container is shown when the list has at least one entry and hidden when it is
        // empty.
        binding.itemsContainer.visibility = (items.size > 0).toVisibility()
    }

    private fun setData() {
        // This tints the container's current background drawable, so the layout must give the
        // container a background, or this line would fail on null.
        binding.container.background.setTint(Color.parseColor("#F4F6FB"))
        val rawData = arguments?.getString("data_key")
        // A payload that fails to parse leaves the sheet without data
        val data: TPTPopupData? = try {
            HPNetworkUtil.getGson().fromJson<TPTPopupData>(rawData, object : TypeToken<TPTPopupData>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val items = ArrayList<WidgetType<*, *>>()
        // Line items keep their payload order. A null data object or a null lineItems list adds no
        // rows, and the divider and footer are still handled below.
        data?.lineItems?.forEach {
            items.add(TPTItemWidgetType(it))
        }

        // The divider is a 1-unit-high row with 16dp horizontal and 8dp vertical margins, and it
        // sits between the line items and the footer.
        items.add(
            BackgroundItemWidgetType(
                BgDetails(
                    color = "#E6E9EF",
                    height = 1.0f,
                    marginStart = 16f.dpToPx(),
                    marginEnd = 16f.dpToPx(),
                    marginTop = 8f.dpToPx(),
                    marginBottom = 8f.dpToPx()
                )
            )
        )

        // The footer object itself is changed to isBold = true before it is wrapped, so
        // TPTItemViewHolder draws its key and primary value in bold. With no footer, nothing
        // follows the divider.
        data?.footer?.apply { isBold = true }?.let { items.add(TPTItemWidgetType(it)) }

        submitItems(items)

        val primaryCtaLabel = data?.primaryCTA?.text

        binding.primaryCta.text = primaryCtaLabel
        binding.summaryView.text = data?.heading
        binding.subTitleView.text = data?.summary?.subTitle
        data?.summary?.imageURL?.let {
            Glide.with(requireActivity()).load(it).into(binding.nudgeImage)
        }

        data?.secondaryCTA?.apply {
            binding.helpHitv.text = subtitle
            // A missing label becomes an empty string. A missing or unparseable colour falls back
            // to the view's current text colour.
            val ctaColor = textColor.parseColorOrNull() ?: binding.helpHitv.currentTextColor
            binding.helpHitv.setClickableText(text ?: "", false, ctaColor) {
                // The click handler reads the parsed data, and redirectToCta takes the action from
                // secondaryCTA.action.
                redirectToCta(data, this@HPTPTBottomSheet)
            }
        }
    }

    override fun getTheme(): Int {
        return ThemeIds.bottomSheetTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The behaviour state is set before the dialog is returned, so the sheet opens at full
        // height and not at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TptBottomSheetBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the base class reports missing data, nothing is bound and no click listeners are
        // attached, so the layout stays as it was inflated.
        if (!isRequiredDataAvailable()) return
        setData()
        bindClickListeners()
    }

    companion object {
        /**
         * The class's canonical name serves as the fragment tag that callers get through getTag.
         */
        private val TAG = HPTPTBottomSheet::class.java.canonicalName

        fun getTag() = TAG

        fun newInstance(data: String?): HPTPTBottomSheet {
            return HPTPTBottomSheet().apply {
                // The string goes in unchanged under the key that setData reads; parsing is left
                // until the view exists.
                arguments = bundleOf("data_key" to data)
            }
        }

        private fun onCloseButtonClick(fm: HPTPTBottomSheet, view: View) {
            fm.dismiss()
        }

        private fun onDismissButtonClick(fm: HPTPTBottomSheet, view: View) {
            fm.dismiss()
        }

        private fun redirectToCta(data: TPTPopupData?, fragment: HPTPTBottomSheet) {
            val ctaModel = data?.secondaryCTA?.action
            val action = RedirectionController.RedirectionAction2(
                ctaModel?.actionType ?: return,
                ctaModel.actionData?.toString(),
                trackingParams = ctaModel.trackingParams?.toString()
            )

            RedirectionController.redirectActionFromFragment(fragment, action)
        }
    }

    /**
     * Parcels only the wrapped LineItem, using LineItem's own Parcelable methods. CREATOR reads it
     * back with LineItem.CREATOR, so both sides must stay symmetric.
     */
    data class TPTItemWidgetType(private val model: LineItem) : WidgetType<LineItem, TptItemBinding>, Parcelable {
        override val viewType: Int
            get() = LayoutIds.tptItem
        override val bindingClass: Class<TptItemBinding>
            get() = TptItemBinding::class.java
        override val data: LineItem
            get() = model
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() = ::TPTItemViewHolder

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            model.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TPTItemWidgetType> = object : Parcelable.Creator<TPTItemWidgetType> {
                override fun createFromParcel(source: Parcel) = TPTItemWidgetType(LineItem.CREATOR.createFromParcel(source))
                override fun newArray(size: Int) = arrayOfNulls<TPTItemWidgetType?>(size)
            }
        }
    }

    /** One line of the sheet: its key, primary and secondary values; bold for the footer. */
    class TPTItemViewHolder(
        viewBinding: ViewBinding,
        @Suppress("UNUSED_PARAMETER") listener: OnItemClickListener?
    ) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

        /**
         * The cast assumes the adapter inflated TptItemBinding, which is the bindingClass declared
         * by TPTItemWidgetType.
         */
        private val binding = viewBinding as TptItemBinding

        override fun bindData(data: Any?) {
            // Data that is not a LineItem leaves the row untouched.
            val item = data as? LineItem ?: return
            // A null isBold counts as false, so only rows marked true explicitly, such as the
            // footer, are drawn in bold.
            val style = if (item.isBold == true) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
            binding.keyText.text = item.key
            binding.keyText.setTypeface(null, style)
            binding.primaryValueText.text = item.primaryValue
            binding.primaryValueText.setTypeface(null, style)
            binding.secondaryValueText.text = item.secondaryValue
            // A secondary value that is null or "" hides its view. A non-empty value shows it.
            binding.secondaryValueText.visibility = (!item.secondaryValue.isNullOrEmpty()).toVisibility()
        }
    }
}
