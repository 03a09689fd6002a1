/*
 * Renders a checkout price summary from an HpCheckoutItemWidgetConfig and reports the user's
 * payment-option choices back to the config's owner. bindConfig fills the total, wallet, COD,
 * credit, payable and ZPL sections in turn, showing or hiding each block from the config's
 * getters. The wallet, COD and ZPL checkboxes get listeners that act only on changes not made
 * programmatically. Each such listener writes the new state into the object returned by asConfig()
 * and passes it to owner.handleHorizontalAction with an action string. The ZPL call-to-action
 * sends its own action, and credit has no listener.
 */
package app.checkout.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FilterOptionsBinding
import app.utilities.ViewUtils
import app.elsavo.utilities.nullIfBlank
import app.text.hapticFeedback
import app.text.isCheckedProgrammatically
import app.text.setCheckedProgrammatically
import app.text.setHtmlText
import app.text.visibilityOf
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide
import app.model2.CTA

/**
 * Can be re-bound, since each bind sets afresh the visibility of the wallet, COD, credit, payable
 * and ZPL blocks.
 */
class CheckoutItemWidget constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<HpCheckoutItemWidgetConfig> {
    /**
     * Inflated without attaching to this layout; the init block forces it and adds its root as the
     * only child.
     */
    private val binding by lazy { FilterOptionsBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        // Full width, with height wrapping the inflated content.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    /**
     * Each section reads only its own part of the config, so this order does not change the
     * result.
     */
    override fun bindConfig(config: HpCheckoutItemWidgetConfig) {
        setTotalInfo(config)
        setWalletInfo(config)
        setCODInfo(config)
        setCreditInfo(config)
        setPayableInfo(config)
        setZPLInfo(config)
    }

    private fun setTotalInfo(config: HpCheckoutItemWidgetConfig) {
        val orderPriceInfo = config.getOrderPriceInfo()
        binding.totalAmountLabelHtv.text = orderPriceInfo.totalStr
        binding.totalAmountHtv.text = orderPriceInfo.totalTaxableAmountStr
    }

    private fun setWalletInfo(config: HpCheckoutItemWidgetConfig) {
        val walletInfo = config.getWalletInfo()
        // A missing or invisible wallet hides the whole row; its inner views then keep whatever
        // the previous bind set.
        if (null != walletInfo && walletInfo.isWalletVisible) {
            binding.walletCl.visibility = View.VISIBLE
            // The state is set before the new listener is attached, so any callback fired by this
            // update reaches the listener left by the previous bind, if any, and that listener
            // checks isCheckedProgrammatically before acting.
            binding.walletCb.setCheckedProgrammatically(walletInfo.isWalletChecked)
            binding.walletCb.isEnabled = walletInfo.isWalletEnabled
            // The enabled flag is also applied to the amount and deduction texts, so the row greys
            // out as one.
            binding.walletAmountHtv.isEnabled = walletInfo.isWalletEnabled
            binding.walletCb.setOnCheckedChangeListener(WalletCheckedListener(walletInfo, config))
            binding.availableWalletHtv.text = walletInfo.currentWalletBalanceStr
            binding.walletDeductionHtv.text = walletInfo.paymentToBeMadeStr
            binding.walletDeductionHtv.isEnabled = walletInfo.isWalletEnabled
        } else {
            binding.walletCl.visibility = View.GONE
        }
    }

    private fun setCODInfo(config: HpCheckoutItemWidgetConfig) {
        val codInfo = config.getCodInfo()

        if (null != codInfo && codInfo.isCODVisible) {
            binding.codCl.visibility = View.VISIBLE
            binding.codCb.setCheckedProgrammatically(codInfo.isCODChecked)
            binding.codCb.isEnabled = codInfo.isCODEnabled
            binding.codAmountHtv.isEnabled = codInfo.isCODEnabled
            binding.codAmountHtv.text = codInfo.codHeaderStr
            binding.codCb.setOnCheckedChangeListener(CodCheckedListener(codInfo, config))

            binding.codAmountHtv.isEnabled = codInfo.isCODEnabled
            // When nullIfBlank returns null the subtitle is hidden; otherwise the string is
            // rendered as HTML.
            codInfo.currentCODLimitStr.nullIfBlank()?.let {
                binding.codSubtitleHtv.setHtmlText(it)
                binding.codSubtitleHtv.visibility = View.VISIBLE
            } ?: run {
                binding.codSubtitleHtv.visibility = View.GONE
            }
            // The badge needs both a tag and non-blank text, and either one missing hides codBgCl;
            // for example, a tag whose text is " " is hidden.
            codInfo.tag?.let {
                if (!it.text.isNullOrBlank()) {
                    binding.codBgCl.visibility = View.VISIBLE
                    // All four corners get a 4f radius, while colours, border and gradient come
                    // straight from the tag.
                    binding.iconOne.applyStyle(
                        text = it.text,
                        textColor = it.textColor,
                        backgroundColor = it.bgColor,
                        strokeColor = it.borderColor,
                        radiusTopLeft = 4f,
                        radiusTopRight = 4f,
                        radiusBottomLeft = 4f,
                        radiusBottomRight = 4f,
                        gradientColors = it.gradient,
                    )
                } else {
                    binding.codBgCl.visibility = View.GONE
                }
            } ?: run {
                binding.codBgCl.visibility = View.GONE
            }

            binding.codDeductionHtv.text = codInfo.paymentToBeMadeStr
            binding.codDeductionHtv.isEnabled = codInfo.isCODEnabled
        } else {
            binding.codCl.visibility = View.GONE
        }
    }

    private fun setCreditInfo(config: HpCheckoutItemWidgetConfig) {
        val creditInfo = config.getCreditInfo()
        if (null != creditInfo && creditInfo.isCreditVisible) {
            binding.creditCl.visibility = View.VISIBLE
            binding.creditCb.isEnabled = creditInfo.isCreditEnabled
            // Unlike the other options, credit sets isChecked directly and attaches no listener,
            // so toggling it is not reported to the owner.
            binding.creditCb.isChecked = creditInfo.isCreditChecked
            binding.availableCreditHtv.text = creditInfo.currentCreditBalanceStr
            binding.creditAmountDeductionHtv.text = creditInfo.currentUsedCreditBalanceStr
        } else {
            binding.creditCl.visibility = View.GONE
        }
    }

    private fun setPayableInfo(config: HpCheckoutItemWidgetConfig) {
        val payableInfo = config.getPayableInfo()
        val payableAmountStr = payableInfo.payableAmountStr
        val savingIconUrl = payableInfo.savingIconURL
        val savingStr = payableInfo.savingStr
        // The block hides only when all three values are null or blank. Example: amount null, icon
        // "" and saving null give false and GONE; amount "" with a saving text keeps the block and
        // shows an empty amount row, because the checks below test only for null.
        val isVisible = !(payableAmountStr.isNullOrBlank() && savingIconUrl.isNullOrBlank() && savingStr.isNullOrBlank())
        binding.payableCl.visibility = ViewUtils.toVisibility(isVisible)
        binding.payableAmountLabelHtv.text = payableInfo.toPayStr
        if (null != payableAmountStr) {
            binding.payableAmountHtv.visibility = View.VISIBLE
            binding.payableAmountLabelHtv.visibility = View.VISIBLE
            binding.payableAmountHtv.text = payableAmountStr
        } else {
            binding.payableAmountHtv.visibility = View.GONE
            binding.payableAmountLabelHtv.visibility = View.GONE
        }

        if (savingIconUrl.isNullOrBlank()) {
            binding.headerSavingHiv.visibility = View.GONE
        } else {
            binding.headerSavingHiv.visibility = View.VISIBLE
            // Glide loads the icon into the image view asynchronously.
            Glide.with(context!!).load(savingIconUrl).into(binding.headerSavingHiv)
        }

        if (null != savingStr) {
            binding.headerSavingHtv.setHtmlText(savingStr)
            binding.headerSavingHtv.visibility = View.VISIBLE
        } else {
            binding.headerSavingHtv.visibility = View.GONE
        }
    }

    private fun setZPLInfo(config: HpCheckoutItemWidgetConfig) {
        val zplInfo = config.getZplInfo()
        // Unlike the other sections, the ZPL views below are bound even when zplInfo is null: the
        // checkbox ends up disabled and unchecked, and the texts receive null.
        binding.zplCl.visibility = visibilityOf(null != zplInfo && zplInfo.isZPLVisible)
        (binding.zplCl.background as? GradientDrawable)?.apply {
            orientation = GradientDrawable.Orientation.TL_BR
            colors = zplInfo?.gradientColors?.toIntArray()
        }
        binding.zplCb.isEnabled = zplInfo != null && zplInfo.isZPLEnabled
        binding.zplCb.setCheckedProgrammatically(zplInfo != null && zplInfo.isZPLChecked)
        binding.zplCb.setOnCheckedChangeListener(ZplCheckedListener(zplInfo, config))

        binding.iconTwo.applyStyle(
            text = zplInfo?.heading,
        )
        binding.iconTwo.isEnabled = zplInfo != null && zplInfo.isZPLEnabled

        val currentZPLBalanceStr = zplInfo?.currentZPLBalanceStr

        // The label and the value share one flag, so "Available: " never shows without a balance;
        // a blank balance such as " " hides both.
        val isAvailableVisible = !currentZPLBalanceStr.isNullOrBlank()

        binding.iconThree.applyStyle(
            text = "Available: ",
            visible = isAvailableVisible,
        )

        binding.iconFour.applyStyle(
            text = currentZPLBalanceStr,
            visible = isAvailableVisible,
        )

        binding.iconFive.applyStyle(
            text = zplInfo?.currentUsedZPLBalanceStr,
        )

        val cta = zplInfo?.cta
        binding.iconSix.applyStyle(
            text = cta?.text,
            textColor = cta?.textColor,
            endDrawableUrl = cta?.imageUrl,
            visible = !cta?.text.isNullOrBlank(),
        )
        // The click handler passes the whole config to the owner, not the cta.
        binding.iconSix.setOnClickListener(ZplClickListener(cta, zplInfo, config))
    }

    private class CodCheckedListener(
        codInfo: HpCheckoutItemWidgetConfig.CodInfo,
        private val config: HpCheckoutItemWidgetConfig
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Only react to changes made by the user, not to programmatic updates
            if (!buttonView.isCheckedProgrammatically) {
                buttonView.hapticFeedback()
                // With no owner nothing is sent, although haptic feedback has already played.
                config.owner?.let { vm ->
                    (config.asConfig() as HpCheckoutItemWidgetConfig).apply {
                        isCODChecked = isChecked
                        vm.handleHorizontalAction("action_cod_check", this)
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as the COD listener, writing isWalletChecked and sending
     * action_wallet_check.
     */
    private class WalletCheckedListener(
        walletInfo: HpCheckoutItemWidgetConfig.WalletInfo,
        private val config: HpCheckoutItemWidgetConfig
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (!buttonView.isCheckedProgrammatically) {
                buttonView.hapticFeedback()
                config.owner?.let { vm ->
                    (config.asConfig() as HpCheckoutItemWidgetConfig).apply {
                        isWalletChecked = isChecked
                        vm.handleHorizontalAction("action_wallet_check", this)
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow, writing isZPLChecked; zplInfo may be null because this listener is
     * attached even when no ZPL info exists.
     */
    private class ZplCheckedListener(
        zplInfo: HpCheckoutItemWidgetConfig.ZplInfo?,
        private val config: HpCheckoutItemWidgetConfig
    ) : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (!buttonView.isCheckedProgrammatically) {
                buttonView.hapticFeedback()
                config.owner?.let { vm ->
                    (config.asConfig() as HpCheckoutItemWidgetConfig).apply {
                        isZPLChecked = isChecked
                        vm.handleHorizontalAction("ACTION_ZPL_CHECK", this)
                    }
                }
            }
        }
    }

    /**
     * Fires on every click with no programmatic check and passes the config unchanged.
     */
    private class ZplClickListener(
        cta: CTA?,
        zplInfo: HpCheckoutItemWidgetConfig.ZplInfo?,
        private val config: HpCheckoutItemWidgetConfig,
    ) : OnClickListener {
        override fun onClick(v: View) {
            v.hapticFeedback()
            config.owner?.let { vm ->
                vm.handleHorizontalAction("ACTION_ZPL_CTA_CLICK", config)
            }
        }
    }

}
