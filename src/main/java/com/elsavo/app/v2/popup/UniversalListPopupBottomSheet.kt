/*
 * Shows a bottom-sheet popup whose whole content comes from a JSON string passed as a fragment
 * argument. newInstance stores that string under "data_key". onViewCreated then runs setData,
 * which parses it and binds the colours, images, headings, item list and primary CTA, and
 * setListeners, which parses it again to wire the buttons. Tapping the CTA posts its action to the
 * parent fragment manager as a fragment result and closes the sheet. The close icon and the
 * outside area close it without a result. onCreateView must assign binding before either step
 * runs.
 */
package com.elsavo.app.v2.popup

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.elsavo.app.ColorRes
import com.elsavo.app.LayoutIds
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.UniversalListItemBinding
import com.elsavo.app.databinding.UniversalListPopupBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.UniversalListItem
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.utilities.UiUtils
import com.elsavo.app.v2.viewholders.ListItemViewHolder
import com.elsavo.network.HPNetworkUtil
import kotlinx.parcelize.Parcelize
import androidx.viewbinding.ViewBinding
import com.elsavo.app.v2.utilities.OnItemClickListener

class UniversalListPopupBottomSheet : BaseHPBottomSheetFragment() {

    private lateinit var binding: UniversalListPopupBinding

    /**
     * Created on first access in setData and kept for the life of the fragment instance.
     */
    private val adapter by lazy { WidgetAdapter<WidgetType<*, *>>() }

    override fun getTheme() = ThemeIds.bottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment attaches the returned root itself.
        binding = UniversalListPopupBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the check fails, nothing is bound and no click listeners are set, so the sheet shows
        // its default layout and its buttons do nothing.
        if (!isRequiredDataAvailable()) return
        setData()
        setListeners()
    }

    private fun setData() {
        // A missing argument gives a null string, which Gson turns into null data, so every field
        // below falls back to hidden or default.
        val dataKey = this.arguments?.getString("data_key")
        // The argument holds the popup data as JSON; parse failures leave it null
        val data = try {
            HPNetworkUtil.getGson().fromJson<UniversalListPopupData>(
                dataKey,
                object : TypeToken<UniversalListPopupData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A valid colour string such as "#FF0000" is parsed. A null or invalid one falls back to
        // the popupBackground colour resource.
        val bgColor = UiUtils.validColorOrNull(
            data?.backgroundColor
        )?.let { Color.parseColor(it) } ?: ContextCompat.getColor(requireContext(), ColorRes.popupBackground)
        // Only the top corners are rounded
        ViewUtils2.setRoundedRectBackground(
            binding.clContainer,
            bgColor,
            floatArrayOf(
                UiUtils.dpToPx(24f),
                UiUtils.dpToPx(24f),
                UiUtils.dpToPx(24f),
                UiUtils.dpToPx(24f),
                0f,
                0f,
                0f,
                0f,
            ),
        )
        // The URL in backgroundImageInfo wins over the plain backgroundImage field.
        val backgroundUrl = data?.backgroundImageInfo?.url ?: data?.backgroundImage
        Glide.with(requireContext())
            .load(backgroundUrl)
            .into(binding.ivBackground)
        // The card takes the same colour as the container, so uncovered areas around the image
        // match it. The card is shown only for a non-blank URL.
        binding.cvBackground.setCardBackgroundColor(bgColor)
        binding.cvBackground.visibility = ViewUtils2.toVisibility(!backgroundUrl.isNullOrBlank())
        // Same precedence as the background: the info object's URL first, then the plain field.
        val foregroundUrl = data?.foregroundImageInfo?.url ?: data?.foregroundImage
        binding.mvForeground.setMedia(
            foregroundUrl
        )
        binding.mvForeground.visibility = ViewUtils2.toVisibility(
            !foregroundUrl.isNullOrBlank()
        )
        binding.tvHeading.bindText(
            data?.heading,
            !data?.heading.isNullOrBlank(),
        )
        binding.tvSubHeading.bindText(
            data?.subHeading,
            !data?.subHeading.isNullOrBlank(),
        )
        binding.rvItems.adapter = adapter
        binding.rvItems.layoutManager = LinearLayoutManager(context)
        val widgets = arrayListOf<WidgetType<*, *>>()
        // Each entry is wrapped so the adapter can choose its layout and view holder. A null list
        // leaves widgets empty.
        data?.list?.forEach { widgets.add(ListItemWidgetType(it)) }
        submitItems(widgets)
        binding.btnPrimaryCta.apply {
            // The button is hidden when no CTA is present. Text and background colours are applied
            // only when they parse, otherwise the button keeps its styled defaults.
            visibility = ViewUtils2.toVisibility(
                data?.primaryCTA != null
            )
            text = data?.primaryCTA?.text
            data?.primaryCTA?.textColor?.let { colorStr ->
                ViewUtils2.parseColorOrNull(colorStr)?.let {
                    setTextColor(it)
                }
            }
            data?.primaryCTA?.bgColor?.let { bgColor ->
                ViewUtils2.parseColorOrNull(bgColor)?.let {
                    setBackgroundColor(it)
                }
            }
        }
    }

    private fun submitItems(items: List<WidgetType<*, *>>) {
        adapter.replaceItems(items)
        // With zero items the whole items container is hidden, not just the list.
        binding.itemsContainer.visibility = ViewUtils2.toVisibility(items.size > 0)
    }

    private fun setListeners() {
        val dataKey = this.arguments?.getString("data_key")
        // Parsed independently of setData. If parsing fails here, the CTA sends a null action.
        val data = try {
            HPNetworkUtil.getGson().fromJson<UniversalListPopupData>(
                dataKey,
                object : TypeToken<UniversalListPopupData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        binding.btnPrimaryCta.setOnClickListener {
            sendResult(data?.primaryCTA?.action)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Tapping outside closes the sheet without posting any fragment result.
        binding.viewOutside.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The result is posted even when the action is null. The parent must listen on
     * "fragment_result_request_key" and read "fragment_result_data_key" from the bundle.
     */
    private fun sendResult(data: CTAAction?) {
        val bundle = Bundle()
        bundle.putParcelable("fragment_result_data_key", data)
        parentFragmentManager.setFragmentResult("fragment_result_request_key", bundle)
        this.dismiss()
    }

    /**
     * Adapts one list item to the widget adapter: it supplies the binding class, the view type and
     * a ListItemViewHolder constructor reference as the factory.
     */
    @Parcelize
    data class ListItemWidgetType(private val model: UniversalListItem) :
        WidgetType<UniversalListItem, UniversalListItemBinding>, Parcelable {
        override val bindingClass: Class<UniversalListItemBinding>
            get() = UniversalListItemBinding::class.java
        override val viewType: Int
            get() = LayoutIds.universalListItem
        override val data: UniversalListItem
            get() = model
        override val viewHolderFactory: (ViewBinding, OnItemClickListener?) -> WidgetAdapter.BindingViewHolder
            get() = ::ListItemViewHolder
    }

    companion object {

        /**
         * Nullable because canonicalName returns null for classes without a canonical name.
         */
        val TAG: String? = UniversalListPopupBottomSheet::class.java.canonicalName

        /**
         * The JSON string is stored unparsed; a null value is allowed and yields an empty popup.
         */
        fun newInstance(dataKey: String?) = UniversalListPopupBottomSheet().apply {
            arguments = Bundle().apply {
                putString("data_key", dataKey)
            }
        }

    }


}
