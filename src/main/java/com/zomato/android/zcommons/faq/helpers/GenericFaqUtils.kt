/*
 * Holds stateless helpers for the FAQ screen. They build JSON request bodies, no-content and
 * loading overlay models, and a title text view model. showOverlay shows an overlay model with a
 * fade animation. Overlay models from the create methods are meant to go through showOverlay,
 * which sets their size type again.
 */
package com.zomato.android.zcommons.faq.helpers

import android.view.Gravity
import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.android.zcommons.ThemeColorRes
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.ztextview.ZTextViewData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class GenericFaqUtils {
    companion object {
        /**
         * Sends the JSON as a UTF-8 application/json body, for example as the payload of
         * GenericFaqService.getFaqData.
         */
        fun toRequestBody(json: JSONObject): RequestBody =
            json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

        fun createNoContentOverlay(layoutId: Int, title: String, subTitle: String, onRetry: (() -> Unit)?, minHeight: Int): NitroOverlayData =
            NitroOverlayData().apply {
                sizeType = 5
                overlayType = 1
                // The listener is always set, but a tap does nothing when onRetry is null.
                setRefreshClickListener { onRetry?.invoke() }
                noContentViewData = NoContentViewData(layoutId).apply {
                    this.title = title
                    this.subtitle = subTitle
                    this.minHeight = minHeight
                    // The button label is the retry string only when a retry callback exists;
                    // otherwise it is empty.
                    buttonText = onRetry?.let { ResourceUtils.getString(AerobarStringKeys.retry) }.orEmpty()
                }
            }

        /**
         * Returns null when visible is false, and an overlay model when it is true.
         */
        fun createLoadingOverlay(visible: Boolean): NitroOverlayData? =
            visible.takeIf { it }?.let {
                NitroOverlayData().apply {
                    sizeType = 5
                    overlayType = 2
                }
            }

        fun createTitleTextView(title: TextData, color: Int = Int.MIN_VALUE, textSizeSp: Int = 25): ZTextViewData {
            // The title's alignment sets both the view's layout gravity and its content gravity; a
            // title without alignment falls back to START.
            val gravity = title.alignment?.let { ViewUtils2.getGravity(it) } ?: Gravity.START
            return ZTextViewData(
                ZTextViewItemData(
                    TextData2.create(textSizeSp, data = title, textColorRes = ThemeColorRes.textColor),
                    staticColor = color,
                    layoutConfigData = LayoutConfigData(
                        layoutGravity = gravity,
                        gravity = gravity
                    )
                )
            )
        }

        /**
         * Does nothing when overlay is null. The sizeType argument overwrites any size type
         * already on itemData, so the value from a create method does not survive.
         */
        fun showOverlay(overlay: BaseNitroOverlay<NitroOverlayData>?, itemData: NitroOverlayData?, sizeType: Int = 5) {
            overlay ?: return
            itemData?.sizeType = sizeType
            // Fades in and out over 450 ms each.
            overlay.setItemAnimated(itemData, AnimatorUtil.fadeIn(overlay, 450L), AnimatorUtil.fadeOut(overlay, 450L))
        }
    }
}
