/*
 * Shows one payment option as a RecyclerView row and sends its taps to a ClickListener. bind skips
 * a null option, fills the views from the PaymentOption, and then sets the click listeners. Every
 * direct child is dimmed when the option's status is false. Tokenisation info appears in a
 * right-hand label, with an optional prefix icon. In the tokenisation page flow, the row also gets
 * a bottom margin, vertical padding and a dashed or rounded border.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.TokenisationInfoData
import payments.zomato.ui.android.iconFonts.IconFontTextView
import paymentbinding.bindView
import paymentbinding.setIconOrVanish
import paymentbinding.setImageOrVanish
import paymentbinding.setLoaderOrVanish
import paymentbinding.setTextDataOrVanish
import paymentbinding.setTextOrVanish
import strings.hexToChar
import app.ui.image.ColorUtils.parseColor
import viewutils.setDashedBorder
import viewutils.setRoundedBorder

class PaymentOptionViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    private val container by itemView.bindView<ConstraintLayout>(R.id.container)
    private val optionLogoImage: ImageView by itemView.bindView(R.id.option_logo)
    private val titleText: PaymentsTextView by itemView.bindView(R.id.title)
    private val subtitleText: PaymentsTextView by itemView.bindView(R.id.subtitle)
    private val subtitle2Text: PaymentsTextView by itemView.bindView(R.id.subtitle2)
    private val descriptionText: PaymentsTextView by itemView.bindView(R.id.description)
    private val refreshLoader: ProgressBar by itemView.bindView(R.id.refresh_loader)
    private val rightIconText: IconFontTextView by itemView.bindView(R.id.right_icon)
    private val rightTextView: PaymentsTextView by itemView.bindView(R.id.right_tv)
    private val rightPrefixIconView: IconFontTextView by itemView.bindView(R.id.prefix_icon_right_tv)
    /**
     * Read once, when the holder is created and before any bind can clear it.
     * setTokenisationInfoData puts it back when the data has an action, because a recycled holder
     * may have had this background set to null by an earlier bind.
     */
    private val rightTextBackground = rightTextView.background

    companion object {
        /**
         * The view is inflated with attachToRoot set to false because RecyclerView attaches the
         * item view itself.
         */
        fun from(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(R.layout.payments_payment_option_item, parent, false)
            return PaymentOptionViewHolder(itemView)
        }
    }

    fun bind(option: PaymentOption?, listener: ClickListener? = null) {
        // With a null option, the views and listeners from the last bind stay as they were.
        option ?: return

        setUpViewHolder(option)
        setUpClickListeners(option, listener)
    }

    private fun setUpViewHolder(option: PaymentOption) {
        option.apply {
            // The row is enabled only when status is true and action is non-null. For example,
            // status true with a null action leaves the row disabled.
            container.isEnabled = status && action != null
            rightIconText.isEnabled = status

            optionLogoImage.setImageOrVanish(imageUrl)
            titleText.setTextOrVanish(title)
            subtitleText.setTextDataOrVanish(subtitle, subtitleColour)
            subtitle2Text.setTextDataOrVanish(subtitle2, subtitle2Colour)
            descriptionText.setTextDataOrVanish(description, descriptionColour)
            rightIconText.setIconOrVanish(rightIcon)

            refreshLoader.setLoaderOrVanish(refreshingLoader)

            setContainerAlpha(this)

            setTokenisationInfoData(extraData?.tokenisationInfoData)

            // This runs after setTokenisationInfoData. In the tokenisation flow with an action, it
            // clears the label background that setTokenisationInfoData has just restored.
            setBackground(this)
        }
    }

    private fun setBackground(option: PaymentOption) {
        option.extraData?.let { extraData ->
            if (!extraData.isTokenisationPageFlow)
                // This return leaves setBackground, not just the let block. Rows outside the
                // tokenisation flow keep their layout params, padding and background unchanged.
                return

            // The bottom margin is set only when the container's params are
            // RecyclerView.LayoutParams. The other three margins keep their current values.
            val params = container.layoutParams as? RecyclerView.LayoutParams
            params?.apply {
                setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    itemView.resources.getDimension(R.dimen.payments_16dp).toInt()
                )
            }
            container.layoutParams = params

            container.setPadding(
                    container.paddingLeft,
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.renamedpadding_side),
                    container.paddingRight,
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.renamedpadding_side)
            )

            val borderCornerRadius = itemView.context.resources.getDimensionPixelSize(R.dimen.payments_12dp).toFloat()
            // There are eight equal entries, a radius pair for each of the four corners, so every
            // corner is rounded alike.
            val cornerRadii = floatArrayOf(borderCornerRadius, borderCornerRadius, borderCornerRadius, borderCornerRadius, borderCornerRadius, borderCornerRadius, borderCornerRadius, borderCornerRadius)
            if (extraData.tokenisationInfoData?.action != null) {
                // Here the whole row gets the dashed border, so the label loses its own background
                // and is made non-clickable. This overrides what setTokenisationInfoData set.
                rightTextView.background = null
                rightTextView.isClickable = false
                val backgroundColor = itemView.context.resources.getColor(R.color.payments_white)
                val borderColor = itemView.context.resources.getColor(R.color.payments_grey_200)
                val highlightColor = itemView.context.resources.getColor(R.color.payments_grey_200)
                val borderThickness = itemView.context.resources.getDimensionPixelOffset(R.dimen.payments_1dp)
                setDashedBorder(itemView, backgroundColor, cornerRadii, borderColor, highlightColor, borderThickness)
            } else {
                val backgroundColor = itemView.context.resources.getColor(R.color.payments_white)
                setRoundedBorder(itemView, backgroundColor, borderCornerRadius, itemView.context.resources.getColor(R.color.payments_grey_200))
            }
        }

    }

    private fun setContainerAlpha(option: PaymentOption) {
        // Only direct children change their alpha. Nested views are dimmed through their parent's
        // alpha.
        for (index in 0 until container.childCount) {
            val view = container.getChildAt(index)
            view.alpha = if (option.status) {
                1f
            } else {
                0.5f
            }
        }
    }

    private fun setTokenisationInfoData(data: TokenisationInfoData?) {
        rightTextView.apply {

            if (data != null) {
                visibility = View.VISIBLE
                text = data.title

                // A null colour leaves the text colour as it was, which may come from an earlier
                // bind of this holder.
                data.color?.let {
                    setTextColor(parseColor(it))
                }

                // The label is clickable only when the data has an action, and only then does it
                // get its saved background back.
                isClickable = data.action != null
                if (data.action == null) {
                    background = null
                } else {
                    background = rightTextBackground
                }

            } else {
                visibility = View.GONE
            }
        }

        // The prefix icon is shown only when both the data and its prefixIcon are non-null.
        // Otherwise it is hidden.
        data?.prefixIcon?.let {
            rightPrefixIconView.apply {
                visibility = View.VISIBLE
                it.color?.let {
                    setTextColor(parseColor(it))
                } ?: run {
                    // Used when the icon has no colour of its own.
                    setTextColor(itemView.context.resources.getColor(R.color.payments_green_500))
                }
                // A null code sets the text to null, so the icon view stays visible but empty.
                text = it.code?.let { code -> hexToChar(code) }
            }
        } ?: run {
            rightPrefixIconView.visibility = View.GONE
        }

    }

    private fun setUpClickListeners(option: PaymentOption, listener: ClickListener?) {
        // Each lambda captures the option from this bind, and rebinding replaces it. If the
        // listener is null, taps do nothing.
        container.setOnClickListener {
            listener?.containerClicked(option)
        }

        // If extraData is null, the row is treated as outside the tokenisation flow.
        val isTokenFlow = option.extraData?.let {
            it.isTokenisationPageFlow
        } ?: false

        // In the tokenisation flow, this bind sets no label listener.
        if (!isTokenFlow) {
            rightTextView.setOnClickListener {
                listener?.rightTextViewClicked(it, option)
            }
        }

        rightIconText.setOnClickListener {
            listener?.rightIconClicked(it, option)
        }
    }

    /**
     * Every callback gets the bound option. The label and icon callbacks also get the view that
     * was tapped.
     */
    interface ClickListener {
        fun containerClicked(option: PaymentOption)
        fun rightTextViewClicked(view: View, option: PaymentOption)
        fun rightIconClicked(view: View, option: PaymentOption)
    }
}
