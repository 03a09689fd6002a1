/*
 * Builds and fills the payment tokenisation UI pieces. A content row is made in code as an icon
 * plus text, and it is appended to a caller's LinearLayout with a separator under it. Header views
 * take a title, a subtitle and an optional background image. A popup model is mapped onto a
 * two-button alert dialog. A view extension sizes its bottom sheet to a share of the screen
 * height. The object holds no state, so its methods can be called in any order.
 */
package payments.zomato.paymentkit.tokenisation

import alertbox.AlertBoxType2Data
import alertbox.AlertBoxType2Fragment
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import paymentbinding.setTextDataOrVanish as setTextData
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.Response.TokenisationPopup
import payments.zomato.ui.android.separatorNew.RenamedNitroZSeparator
import strings.hexToChar

object TokenisationUtils {

    /**
     * Each call adds two children to linearLayout, the row and then the separator, so calling it
     * once per ContentData stacks rows divided by lines.
     */
    fun curateTokenisationContentData(
        context: Context,
        linearLayout: LinearLayout,
        contentData: ContentData
    ) {
        val rowLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL

            gravity = Gravity.CENTER_VERTICAL
        }
        // The icon is fixed at 24dp square, with a 16dp left margin, a 12dp right margin and 19dp
        // top and bottom margins, so the icon alone makes each row at least 62dp tall (19 + 24 +
        // 19).
        val imageView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.payments_24dp),
                context.resources.getDimensionPixelSize(R.dimen.payments_24dp)
            ).apply {
                setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.payments_16dp),
                    context.resources.getDimensionPixelSize(R.dimen.payments_19dp),
                    context.resources.getDimensionPixelSize(R.dimen.payments_12dp),
                    context.resources.getDimensionPixelSize(R.dimen.payments_19dp),
                )
            }
        }

        ZImageLoader.loadImage(imageView, contentData.leftImage)

        rowLayout.addView(imageView)

        val textView = PaymentsTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextData(contentData.message)
            setTextAppearance(R.style.PaymentsTextAppearance_Payments_Medium_ThirteenSp)
            setTextColor(context.resources.getColor(R.color.payments_grey_800))
        }

        rowLayout.addView(textView)

        linearLayout.addView(rowLayout)

        // The separator is inset 20dp from each side and is added after the row, so the last row
        // is followed by a line as well.
        val view = RenamedNitroZSeparator(context).apply {
            this.setSeparatorColor(context.resources.getColor(R.color.payments_grey_200))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    context.resources.getDimensionPixelSize(R.dimen.payments_20dp),
                    context.resources.getDimensionPixelSize(R.dimen.payments_0dp),
                    context.resources.getDimensionPixelSize(R.dimen.payments_20dp),
                    context.resources.getDimensionPixelSize(R.dimen.payments_0dp)
                )
            }
        }

        linearLayout.addView(view)
    }

    fun openAlertBoxType2Fragment(
        fragmentManager: FragmentManager,
        popup: TokenisationPopup?,
        cta2Enabled: Boolean = false
    ) {

        // Both buttons are always shown, and only the second one's enabled state varies; it stays
        // off unless the caller passes true. A null popup still opens the dialog, with the title,
        // subtitle and icon colour null.
        val alertBoxType2Data = AlertBoxType2Data(
            icon = hexToChar(popup?.iconData?.code),
            title = popup?.message,
            iconColor = popup?.iconData?.color,
            subtitle = popup?.subtitle,
            shouldShowCta2 = true,
            shouldShowCta1 = true,
            cta2Enabled = cta2Enabled,
            headerTextAppearance = R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp
        )
        // The dialog is shown under a fixed tag, so the fragment manager can find it later by that
        // string.
        AlertBoxType2Fragment.Factory.create(
            alertBoxType2Data
        ).show(fragmentManager, "Alert_box_fragment_type2")
    }

    fun setHeaderData(
        title: PaymentsTextView,
        subtitle: PaymentsTextView,
        image: ImageView,
        headerData: HeaderData
    ) {
        title.setTextData(headerData.title)
        subtitle.setTextData(headerData.subtitle)

        val headerImage = headerData.bgImageUrl

        // Without a URL the image view is hidden. With a URL the image is loaded but its
        // visibility is not changed here, so it keeps whatever state it had before.
        if (headerImage != null) {
            ZImageLoader.loadImage(image, headerImage)
        } else
            image.visibility = View.GONE
    }

    // Sizes the enclosing bottom sheet to the given fraction of the screen height.
    fun View.setWindowSettings(window: Window?, heightRatio: Float) {
        window?.run {
            // The resize mode makes the window shrink when the keyboard opens, instead of letting
            // the keyboard cover the sheet.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            attributes = attributes
        }

        // This is deferred with post so it runs after the view is attached and its parent, the
        // bottom sheet container, exists. For example, a ratio of 0.6 on a 2000px-tall display
        // gives 1200px for both the peek height and the view's own height.
        post {
            val height = (resources.displayMetrics.heightPixels*heightRatio).toInt()
            val behavior = BottomSheetBehavior.from(parent as View)
            behavior?.setPeekHeight(height)
            ViewUtils2.setViewHeight(this, height)
        }
    }
}
