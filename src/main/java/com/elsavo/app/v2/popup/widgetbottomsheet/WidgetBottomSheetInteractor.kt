package com.elsavo.app.v2.popup.widgetbottomsheet

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpaudiorecorder.HpAudioRecorderWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpfilteroption.HPFilterOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.google.gson.JsonArray
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The widget sheet's work on its widget list: builds the configs from the sheet's sections, keeps
 * the stored configs in step with what the user changes (ratings, comments, options, the recorder,
 * steppers) and reads the sheet's answers out of them for the request its button sends.
 */
class WidgetBottomSheetInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    private var paymentInstrument: PaymentInstrument? = null

    fun buildWidgetConfigs(sections: List<WidgetSection>?, pageUrl: String?, vm: BaseHPVM<*, *>): MutableList<HPWidgetConfig> =
        curate(sections, null, pageUrl, vm, integer = null).toMutableList()

    fun selectPaymentInstrument(instrument: PaymentInstrument?) {
        paymentInstrument = instrument
    }

    fun getPaymentInstrument(): PaymentInstrument? = paymentInstrument

    // ----- the sheet's answers ------------------------------------------------------------

    private fun selectedOption(widgets: List<HPWidgetConfig>) =
        widgets.filterIsInstance<HPFilterOptionWidgetConfig>().firstOrNull { it.filterData.isSelected == true }

    private fun recorder(widgets: List<HPWidgetConfig>) =
        widgets.filterIsInstance<HpAudioRecorderWidgetConfig>().firstOrNull()?.audioData?.audioData

    /** The comment written under the picked option, if it has a comment box. */
    fun feedbackText(widgets: List<HPWidgetConfig>): String? =
        selectedOption(widgets)?.filterData?.commentContainer?.text?.text

    /** Where the recorded note was put, once there is one. */
    fun audioFeedbackPath(widgets: List<HPWidgetConfig>): String? =
        recorder(widgets)?.takeIf { it.isContentAvailable == true }?.getUrl

    fun audioDuration(widgets: List<HPWidgetConfig>): Int? =
        recorder(widgets)?.takeIf { it.isContentAvailable == true }?.audioDuration

    /** True when the sheet has a recorder and it holds no note (a note sent before is to go). */
    fun isDeleteAudioFeedback(widgets: List<HPWidgetConfig>): Boolean? =
        recorder(widgets)?.let { it.isContentAvailable != true }

    /** True when the picked option has a comment box left empty. */
    fun isDeleteFeedback(widgets: List<HPWidgetConfig>): Boolean? =
        selectedOption(widgets)?.filterData?.commentContainer?.let { it.text?.text.isNullOrBlank() }

    fun imageUrls(widgets: List<HPWidgetConfig>): JsonArray = JsonArray().apply {
        widgets.filterIsInstance<HpAddImagesWidgetConfig>().firstOrNull()?.addImageData?.images
            ?.mapNotNull { it.imageUrl }?.forEach { add(it) }
    }

    // ----- changes from the widgets -------------------------------------------------------

    fun updateRecorder(config: HpAudioRecorderWidgetConfig?, widgets: List<HPWidgetConfig>) {
        config ?: return
        widgets.filterIsInstance<HpAudioRecorderWidgetConfig>().firstOrNull()?.audioData = config.audioData
    }

    fun updateCommentBox(config: HpCommentBoxWidgetConfig?, widgets: List<HPWidgetConfig>) {
        config ?: return
        widgets.filterIsInstance<HpCommentBoxWidgetConfig>()
            .firstOrNull { it.position == config.position }?.commentData = config.commentData
    }

    /** The tapped option becomes the only one picked. */
    fun onFilterRadioChanged(config: HPFilterOptionWidgetConfig, widgets: List<HPWidgetConfig>) {
        widgets.filterIsInstance<HPFilterOptionWidgetConfig>().forEach {
            it.filterData.isSelected = it.filterData.id == config.filterData.id
        }
    }

    fun onFilterCommentChanged(config: HPFilterOptionWidgetConfig, widgets: List<HPWidgetConfig>) {
        val stored = widgets.filterIsInstance<HPFilterOptionWidgetConfig>()
            .firstOrNull { it.filterData.id == config.filterData.id } ?: return
        stored.filterData.commentContainer?.text?.text = config.filterData.commentContainer?.text?.text
    }

    /** An option is an answer once it is picked and its comment, if it asks for one, is long enough. */
    fun isFilterOptionSelected(config: HPFilterOptionWidgetConfig): Boolean {
        if (config.filterData.isSelected != true) return false
        val comment = config.filterData.commentContainer ?: return true
        val minimum = comment.minimumCharactersData?.minimumCharactersRequired ?: 0
        return (comment.text?.text?.length ?: 0) >= minimum
    }

    // ----- product cards ------------------------------------------------------------------

    private fun productCard(productId: Int?, widgets: List<HPWidgetConfig>) =
        widgets.filterIsInstance<HpProductCard1WidgetConfig>()
            .firstOrNull { productId != null && it.productData?.productId == productId }

    /** The card shows its progress state while its request runs. */
    fun updateBinaryStepperState(productId: Int?, state: HPAddToCartViewV3.State?, widgets: List<HPWidgetConfig>) {
        val card = productCard(productId, widgets) ?: return
        val cta = card.productData?.stepperCTAConfig
        card.binaryAddToCartStatus = HPAddToCartViewV3.State.PROGRESS(cta?.cta, cta?.isEnabled, cta?.textSize ?: 12)
    }

    fun updateProductState(productId: Int?, state: HPAddToCartViewV3.State?, widgets: List<HPWidgetConfig>) {
        productCard(productId, widgets)?.binaryAddToCartStatus = state
    }

    fun onProductAddedToCart(productId: Int?, widgets: List<HPWidgetConfig>) {
        val card = productCard(productId, widgets) ?: return
        val cta = card.productData?.stepperCTAConfig
        card.binaryAddToCartStatus = HPAddToCartViewV3.State.ADDED(cta?.cta, cta?.isEnabled, cta?.textSize ?: 12)
    }

    /** The quantity picked on the card goes in the schedule request's body. */
    fun onScheduleRequested(endPointData: EndPointData?, quantity: Int?) {
        mergeDataIntoJson(endPointData, JsonUtils.hpMapOf("Quantity" to (quantity ?: 0)))
    }

    fun onProductScheduled(config: HpProductCard1WidgetConfig, productId: Int, widgets: List<HPWidgetConfig>, quantity: Int) {
        val card = productCard(productId, widgets) ?: return
        card.productData?.quantity = quantity
        card.addingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(quantity)
    }

    /** The quantity being removed goes in the delete request's body. */
    fun onProductDelete(endPointData: EndPointData?, quantity: Int?) {
        mergeDataIntoJson(endPointData, JsonUtils.hpMapOf("Quantity" to (quantity ?: 0)))
    }

    /** The deleted product's card leaves the list. */
    fun updateProductCard(config: HpProductCard1WidgetConfig?, widgets: MutableList<HPWidgetConfig>) {
        val productId = config?.productData?.productId ?: return
        widgets.removeAll { it is HpProductCard1WidgetConfig && it.productData?.productId == productId }
    }

    /** The configs left after a removal are numbered again in their order. */
    fun refreshWidgets(widgets: List<HPWidgetConfig>) {
        widgets.filterIsInstance<HpProductCard1WidgetConfig>().forEachIndexed { index, card -> card.sortOrder = index }
    }

    /** The sheet closes once no product card is left in it. */
    fun shouldClose(widgets: List<HPWidgetConfig>): Boolean =
        widgets.none { it is HpProductCard1WidgetConfig }

    // ----- cart items ---------------------------------------------------------------------

    private fun cartItem(productId: Int?, widgets: List<HPWidgetConfig>) =
        widgets.filterIsInstance<HPCartV2ItemWidgetConfig>()
            .firstOrNull { productId != null && it.cartProduct?.productId == productId }

    fun findCartProduct(productId: Int?, widgets: List<HPWidgetConfig>): ProductV2? =
        cartItem(productId, widgets)?.cartProduct

    fun getStepperState(productId: Int, widgets: List<HPWidgetConfig>): HPStepperView.AddingToCartStatus? =
        cartItem(productId, widgets)?.addingToCartStatus

    fun updateCartProduct(
        productId: Int?,
        product: ProductV2?,
        status: HPStepperView.AddingToCartStatus,
        errorMessage: String?,
        widgets: List<HPWidgetConfig>
    ) {
        val item = cartItem(productId, widgets) ?: return
        product?.let { item.cartProduct = it }
        item.addingToCartStatus = status
        item.errorMessage = errorMessage
    }
}
