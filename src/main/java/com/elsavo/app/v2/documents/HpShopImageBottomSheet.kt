/*
 * Shows a bottom-sheet popup that offers camera and gallery choices, built from a JSON string that
 * newInstance stores in the arguments. After onViewCreated passes the base-class check, setData
 * parses that JSON into ShopImagePopupData and fills the heading, subheading, image and two
 * buttons, and setListeners parses it again to wire the taps. A camera or gallery tap posts that
 * CTA's action to the parent fragment manager as a fragment result and then dismisses the sheet.
 * Close and the dismiss text only dismiss it. The binding is assigned in onCreateView, before
 * onViewCreated uses it.
 */
package com.elsavo.app.v2.documents

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.elsavo.app.ColorRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.BottomSheetShopImageBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.utilities.HeaderUtils.parseColor
import com.elsavo.app.hpuikit.utilities.setCornerRadiiBackground
import com.elsavo.app.hpuikit.utilities.visibilityOf
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.ShopImagePopupData
import com.elsavo.app.v2.utilities.HeaderUtils.dpToPx
import com.elsavo.network.HPNetworkUtil

class HpShopImageBottomSheet : BaseHPBottomSheetFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetShopImageBinding

    companion object {
        private val CLASS_NAME = HpShopImageBottomSheet::class.java.canonicalName

        fun getClassName(): String? {
            return CLASS_NAME
        }

        /**
         * The popup JSON goes under "data_key", the key that setData and setListeners read back. A
         * null string parses to null, so both texts are hidden and both buttons get
         * visibilityOf(false).
         */
        fun newInstance(data: String?): HpShopImageBottomSheet {
            val args = Bundle().apply {
                putString("data_key", data)
            }
            return HpShopImageBottomSheet().apply {
                arguments = args
            }
        }
    }

    override fun getTheme(): Int = ThemeIds.bottomSheetDialogTheme

    /**
     * Forcing STATE_EXPANDED opens the sheet at full height rather than at a collapsed peek.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val behavior = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetShopImageBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isRequiredDataAvailable comes from the base class. When it returns false, the inflated
        // view is left unbound and no button has a listener.
        if (!isRequiredDataAvailable()) return

        setData()
        setListeners()
    }

    /**
     * The action goes under "fragment_shop_result_data_key" and the bundle under
     * "fragment_shop_result_request_key", so only a listener on the same parent fragment manager
     * with that request key receives it. A null action is still posted, and the sheet is dismissed
     * only after posting.
     */
    private fun sendResult(action: CTAAction?) {
        val result = Bundle()

        result.putParcelable("fragment_shop_result_data_key", action)
        parentFragmentManager.setFragmentResult("fragment_shop_result_request_key", result)

        dismiss()
    }

    private fun setListeners() = binding.apply {
        // Unparsable popup data is treated as absent
        val cta: ShopImagePopupData? = try {
            HPNetworkUtil.getGson().fromJson<ShopImagePopupData>(
                arguments?.getString("data_key"),
                object : TypeToken<ShopImagePopupData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Both taps use the cta parsed above. If parsing failed or that CTA is missing, sendResult
        // posts a null action.
        cameraButton.setOnClickListener {
            sendResult(cta?.cameraCTA?.action)
        }

        galleryButton.setOnClickListener {
            sendResult(cta?.galleryCTA?.action)
        }

        // Closing this way posts no fragment result, so the parent's result listener is not
        // called.
        closeButton.setOnClickListener {
            dismiss()
        }

        dismissTextView.setOnClickListener {
            dismiss()
        }

    }


    private fun setData() = binding.apply {

        // Unparsable popup data is treated as absent
        val cta: ShopImagePopupData? = try {
            HPNetworkUtil.getGson().fromJson<ShopImagePopupData>(
                arguments?.getString("data_key"),
                object : TypeToken<ShopImagePopupData>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val backgroundColor = ContextCompat.getColor(requireContext(), ColorRes.bottomSheetBackground)

        // Eight radius values are passed: the first four are 24dp converted to pixels and the last
        // four are zero.
        mainContainer.setCornerRadiiBackground(
            color = backgroundColor,
            radii = floatArrayOf(
                dpToPx(24f),
                dpToPx(24f),
                dpToPx(24f),
                dpToPx(24f),
                0f,
                0f,
                0f,
                0f,
            )
        )


        // orEmpty before isNotBlank hides the view for null, "" and whitespace such as "  ", while
        // the raw value is still passed as text.
        headingTextView.setData(
            text = cta?.heading,
            isVisible = cta?.heading.orEmpty().isNotBlank()
        )

        subheadingTextView.setData(
            text = cta?.subHeading,
            isVisible = cta?.subHeading.orEmpty().isNotBlank()
        )


        // Glide loads cta.image asynchronously into imageView.
        Glide.with(requireContext())
                .load(cta?.image)
                .into(imageView)


        val cameraCta = cta?.cameraCTA
        // The button shows whenever a cameraCTA object exists, even if its text is null. Each
        // color is applied only when its string is present and parseColor returns non-null;
        // otherwise the layout's color stays.
        cameraButton.visibility = visibilityOf(cameraCta != null)
        cameraButton.text = cameraCta?.text
        cameraCta?.textColor?.let { color ->
            parseColor(color)?.let { color ->
                cameraButton.setTextColor(color.toInt())
            }
        }

        cameraCta?.backgroundColor?.let { color ->
            parseColor(color)?.let { color ->
                cameraButton.setBackgroundColor(color.toInt())
            }
        }


        val galleryCta = cta?.galleryCTA
        // The gallery button follows the same visibility, text and color rules as the camera
        // button.
        galleryButton.visibility = visibilityOf(galleryCta != null)
        galleryButton.text = galleryCta?.text
        galleryCta?.textColor?.let { color ->
            parseColor(color)?.let { color ->
                galleryButton.setTextColor(color.toInt())
            }
        }

        galleryCta?.backgroundColor?.let { color ->
            parseColor(color)?.let { color ->
                galleryButton.setBackgroundColor(color.toInt())
            }
        }

    }
}
