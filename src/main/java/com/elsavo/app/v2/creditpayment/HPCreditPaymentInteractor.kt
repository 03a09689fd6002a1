/*
 * Turns credit payment API data into UI models. It stores toolbar info set by callers, wraps the
 * response's bottom container, footer and NEFT CTA into one holder, and builds the ordered widget
 * config list for the payment options popup. Both builders walk the payment options in order and
 * add either a custom-amount widget or a plain option widget for each entry, attach the given view
 * model to each, and end with one CTA widget. When the view model is a CreditPaymentViewModel, the
 * builders also push the custom option's index and the selected option's payment details into it
 * as they go, so the last matching option wins.
 */
package com.elsavo.app.v2.creditpayment

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentBottomContainerItemData
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.beans.CreditPaymentPopupData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Interactor class for Credit Payment functionality
 */
class HPCreditPaymentInteractor constructor(coroutineScope: CoroutineScope) : BaseHPInteractor() {
    
    /**
     * Data class to hold toolbar information
     */
    data class ToolbarInfo(
        val showBackButton: Boolean?
    )
    
    /**
     * Data class to hold bottom container data information
     */
    data class BottomContainerDataInfo(
        val bottomContainerData: List<CreditPaymentBottomContainerItemData>? = null,
        val footerData: CreditPaymentBottomContainerItemData? = null,
        val neftOptionCTA: CTA? = null
    )
    
    // Store toolbar info
    private var toolbarInfo: ToolbarInfo? = null

    /**
     * Stored as given, null included, and handed back unchanged by getToolbarInfo.
     */
    fun setToolbarInfo(toolbarInfo: ToolbarInfo?) {
        this.toolbarInfo = toolbarInfo
    }

    /**
     * Create bottom container data from API response
     */
    fun createBottomContainerData(response: CreditPaymentDetailsResponse?): BottomContainerDataInfo? {
        val bottomContainerData = response?.bottomContainerData
        // Returns null when the response or its bottomContainerData is null or empty, even if
        // footerData or neftOptionCTA are present.
        if (!bottomContainerData.isNullOrEmpty()) {
            // The list is copied into a new mutable list, so later changes to the holder's list do
            // not alter the response's list.
            return BottomContainerDataInfo(
                bottomContainerData = response?.bottomContainerData?.toMutableList(),
                footerData = response?.footerData,
                neftOptionCTA = response?.neftOptionCTA
            )
        }
        return null
    }

    /**
     * Create widget configurations for credit payment options with CTA and ViewModel integration
     */
    fun createPaymentWidgetConfigs(
        paymentOptionsData: CreditPaymentPopupData?,
        neftCta: CTA?,
        viewModel: BaseHPVM<*, *>
    ): List<HPWidgetConfig> {
        // Each widget's sort order is the list size just before it is added, so options are
        // numbered 0, 1, 2 in insertion order. The CTA config is added last and gets no
        // setSortOrder call here.
        val widgetConfigs = mutableListOf<HPWidgetConfig>()
        if (paymentOptionsData != null) {
            // index is the option's position in paymentOptions. It always equals the sort order,
            // because every option adds exactly one widget to a list that starts empty.
            paymentOptionsData.paymentOptions?.forEachIndexed { index, paymentOption ->
                // Check if it's a custom payment option
                if (paymentOption.isCustom == true) {
                    // Create custom payment option widget config
                    val upperLimit = paymentOptionsData.upperLimit ?: 100000.0
                    // Limits fall back to 0.0 and 100000.0 when the popup data leaves them null.
                    // For example, lowerLimit 500.0 with no upperLimit gives the range 500.0 to
                    // 100000.0.
                    val lowerLimit = paymentOptionsData.lowerLimit ?: 0.0
                    val buttons = paymentOptionsData.buttonText
                    val details = paymentOptionsData.detailsText
                    
                    // In this builder the custom widget is always created selected, whatever the
                    // option's own isSelected flag says, while plain option widgets are always
                    // created unselected.
                    val customConfig = HPCreditCustomPaymentOptionWidgetConfig(
                        paymentOption = paymentOption,
                        minPaymentValue = lowerLimit,
                        maxPaymentValue = upperLimit,
                        minPaymentValueError = buttons,
                        maxPaymentValueError = details,
                        isSelected = true,
                        index = index
                    ).apply {
                        setSortOrder(widgetConfigs.size)
                    }
                    customConfig.setVm(viewModel)
                    widgetConfigs.add(customConfig)
                    
                    // Update view model with the custom option index
                    val baseViewModel = viewModel as? CreditPaymentViewModel
                    // If the view model is not a CreditPaymentViewModel, the cast yields null and
                    // both the index and the details updates are skipped; only the widgets are
                    // built.
                    baseViewModel?.setCustomOptionIndex(index)
                    
                    // Payment details follow the option's own isSelected flag rather than the
                    // widget's forced selection, so a custom option whose flag is false or null
                    // does not set them.
                    if (paymentOption.isSelected == true) {
                        val controller = viewModel as? CreditPaymentViewModel
                        controller?.setPaymentDetails(paymentOption.paymentDetails)
                    }
                } else {
                    // Create payment option widget config
                    val optionConfig = HPCreditPaymentOptionWidgetConfig(
                        paymentOption = paymentOption,
                        isSelected = false,
                        index = index
                    ).apply {
                        setSortOrder(widgetConfigs.size)
                    }
                    optionConfig.setVm(viewModel)
                    widgetConfigs.add(optionConfig)
                    
                    // Update view model with payment method details
                    if (paymentOption.isSelected == true) {
                        val controller = viewModel as? CreditPaymentViewModel
                        controller?.setPaymentDetails(paymentOption.paymentDetails)
                    }
                }
            }
        }

        // Add the CTA widget
        val ctaConfig = HPCTAWidgetConfig(neftCta)
        ctaConfig.setVm(viewModel)
        // The CTA widget is appended even when paymentOptionsData is null or has no options, so
        // the returned list always holds at least this one config, also with a null neftCta.
        widgetConfigs.add(ctaConfig)

        return widgetConfigs
    }

    /**
     * Create widget configurations for credit payment options, keeping each option's selection state
     */
    fun createPaymentWidgetConfigsFromOptions(
        paymentOptionsData: CreditPaymentPopupData?,
        neftCta: CTA?,
        viewModel: BaseHPVM<*, *>
    ): List<HPWidgetConfig> {
        // Same walk as createPaymentWidgetConfigs, but every widget takes its selected state from
        // the option's isSelected, which may be null, instead of a fixed true or false.
        val widgetConfigs = mutableListOf<HPWidgetConfig>()
        if (paymentOptionsData != null) {

            paymentOptionsData.paymentOptions?.forEachIndexed { index, paymentOption ->
                // Check if it's a custom payment option
                if (paymentOption.isCustom == true) {
                    val defaultIsSelected = paymentOption.isSelected

                    // Create custom payment option widget config
                    val upperLimit = paymentOptionsData.upperLimit ?: 100000.0
                    val lowerLimit = paymentOptionsData.lowerLimit ?: 0.0
                    val buttons = paymentOptionsData.buttonText
                    val details = paymentOptionsData.detailsText
                    
                    val customConfig = HPCreditCustomPaymentOptionWidgetConfig(
                        paymentOption = paymentOption,
                        minPaymentValue = lowerLimit,
                        maxPaymentValue = upperLimit,
                        minPaymentValueError = buttons,
                        maxPaymentValueError = details,
                        isSelected = defaultIsSelected,
                        index = index
                    ).apply {
                        setSortOrder(widgetConfigs.size)
                    }
                    customConfig.setVm(viewModel)
                    widgetConfigs.add(customConfig)

                    // Update view model with the custom option index
                    val controller = viewModel as? CreditPaymentViewModel
                    // Each custom option overwrites the stored index, so the view model ends with
                    // the last custom option's index. For example, custom options at positions 1
                    // and 3 leave 3.
                    controller?.setCustomOptionIndex(index)
                    
                    if (paymentOption.isSelected == true) {
                        val controller = viewModel as? CreditPaymentViewModel
                        controller?.setPaymentDetails(paymentOption.paymentDetails)
                    }
                } else {
                    // A plain option with isSelected true both renders selected and sets the
                    // payment details. With null or false it renders from that value and leaves
                    // the details untouched.
                    val defaultIsSelected = paymentOption.isSelected

                    // Create payment option widget config
                    val optionConfig = HPCreditPaymentOptionWidgetConfig(
                        paymentOption = paymentOption,
                        isSelected = defaultIsSelected,
                        index = index
                    ).apply {
                        setSortOrder(widgetConfigs.size)
                    }
                    optionConfig.setVm(viewModel)
                    widgetConfigs.add(optionConfig)
                    
                    // Update view model with payment method details
                    if (paymentOption.isSelected == true) {
                        val controller = viewModel as? CreditPaymentViewModel
                        // When several options are flagged selected, each call replaces the
                        // details, so the last selected option in list order is the one the view
                        // model keeps.
                        controller?.setPaymentDetails(paymentOption.paymentDetails)
                    }
                }
            }
        }

        // Add the CTA widget
        val ctaConfig = HPCTAWidgetConfig(neftCta)
        ctaConfig.setVm(viewModel)
        widgetConfigs.add(ctaConfig)

        return widgetConfigs
    }

    /**
     * Returns whatever setToolbarInfo last stored, or null before any call.
     */
    fun getToolbarInfo(): ToolbarInfo? {
        return toolbarInfo
    }
}
