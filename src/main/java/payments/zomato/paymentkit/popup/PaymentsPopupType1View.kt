/*
 * Binds a PaymentsPopupType1Data onto an inflated popup layout. On construction it looks up the
 * child views and paints the root with a rounded background in the primary surface colour. setData
 * then fills the title and subtitle and shows or hides both separators and both buttons, depending
 * on which actions exist. It also builds one horizontal row in code for each vertical subtitle
 * item. Button clicks go to the communicator passed in by the caller and are reported to
 * button-click analytics unless the button opts out.
 */
package payments.zomato.paymentkit.popup

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.LinearLayout.HORIZONTAL
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils
import payments.zomato.paymentkit.R

class PaymentsPopupType1View(
    val itemView: View,
    private val communicator: PaymentsCustomPopupType1DialogCommunicator
) {
    private val title = itemView.findViewById<ZTextView>(R.id.title)
    private val verticalSubtitlesList = itemView.findViewById<LinearLayout>(R.id.vertical_subtitles_container)
    private val subtitle = itemView.findViewById<ZTextView>(R.id.subtitle)
    private val separator1 = itemView.findViewById<ZSeparator>(R.id.separator1)
    private val separator2 = itemView.findViewById<View>(R.id.separator2)
    private val positiveButton = itemView.findViewById<ZButton>(R.id.positive_button)
    private val negativeButton = itemView.findViewById<ZButton>(R.id.negative_button)

    val context: Context = itemView.context
    val resources: Resources = context.resources
    /**
     * Corner radius in pixels, used by the rounded background set in init.
     */
    val cornerRadius = resources.getDimension(R.dimen.corner_radius)


    init {
        ViewUtils.setRoundedBackground(
            itemView,
            ViewUtils.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY),
            cornerRadius
        )
    }

    /**
     * Builds one row with the icon first and the title to its right, each only when present. Rows
     * after the first get a top margin of sushi_spacing_base, so the first row sits flush with the
     * top of the container. An item with neither icon nor title still produces an empty row, which
     * takes that margin.
     */
    private fun getVerticalSubtitleItemView(index: Int, itemData: PaymentsPopupType1DataItem?): LinearLayout {
        val verticalSubtitleItemLl = LinearLayout(context)
        verticalSubtitleItemLl.orientation = HORIZONTAL
        val verticalSubtitleItemLp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        if (index > 0) {
            verticalSubtitleItemLp.topMargin = verticalSubtitleItemLl.resources.getDimension(R.dimen.sushi_spacing_base).toInt()
        }

        verticalSubtitleItemLl.layoutParams = verticalSubtitleItemLp

        itemData?.iconData?.let {
            val iconFontView = createIconFontView(it)
            verticalSubtitleItemLl.addView(iconFontView)
        }

        itemData?.titleData?.let {
            val titleView = createTitleView(it)
            verticalSubtitleItemLl.addView(titleView)
        }

        return verticalSubtitleItemLl
    }

    private fun createIconFontView(data: IconData): ZIconFontTextView {
        val iconFontView = ZIconFontTextView(context)
        val iconFontViewLp =
            LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Top gravity keeps the icon level with the first line of a title that wraps onto several
        // lines.
        iconFontViewLp.gravity = Gravity.TOP
        iconFontView.layoutParams = iconFontViewLp

        ViewUtils.setIconData(
            iconFontView,
            data
        )
        return iconFontView
    }

    private fun createTitleView(data: TextData): ZTextView {
        val titleView = ZTextView(context)
        val titleViewLp =
            LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // A left margin of sushi_spacing_macro separates the title from the icon; the margin still
        // applies when the row has no icon.
        titleViewLp.setMargins(titleView.resources.getDimension(R.dimen.sushi_spacing_macro).toInt(), 0, 0, 0)
        titleView.layoutParams = titleViewLp

        ViewUtils.setTextData(
            titleView,
            TextData2.create(
                22,
                data,
                textColorRes = R.color.sushi_grey_700
            )
        )
        return titleView
    }

    /**
     * Rebinds every view from data. When data is null, the first separator, both buttons, the
     * second separator and the row list are all hidden.
     */
    fun setData(data: PaymentsPopupType1Data?) {
        ViewUtils.setTextData(
            title,
            TextData2.create(
                24,
                data?.title,
                textColorRes = R.color.sushi_grey_600
            )
        )

        ViewUtils.setTextData(
            subtitle,
            TextData2.create(
                58,
                data?.subtitleData,
                textColorAttr = R.attr.color_text_default
            )
        )

        // Only a configured value of true shows the first separator
        if (data?.separator1Visibility == true) {
            separator1.visibility = View.VISIBLE
        } else {
            separator1.visibility = View.GONE
        }

        // The second separator appears only with a positive button, and even then only when
        // separator2Visibility is not explicitly false, so a null flag counts as visible. For
        // example, an action with a null flag gives VISIBLE, a false flag gives GONE, and no
        // action gives GONE whatever the flag.
        data?.positiveAction.let { positiveAction ->
            if (positiveAction != null) {
                positiveButton.visibility = View.VISIBLE
                separator2.visibility = if (data?.separator2Visibility != false) View.VISIBLE else View.GONE
                positiveButton.setButtonData(positiveAction)
                positiveButton.setOnClickListener {
                    // The communicator runs before tracking, so with the handler from
                    // PaymentsPopupType1Utils the dialog is already dismissed when the click is
                    // logged.
                    communicator.onPositiveButtonClicked(data?.positiveAction)
                    // Only an explicit false from disableClickTracking() logs the click.
                    if (positiveAction.disableClickTracking() == false)
                    {
                        AtomicLibInit.settings.getAnalyticsProvider()?.getAnalyticsProvider2()?.trackButtonClick(positiveAction)
                    }
                }
            } else {
                positiveButton.visibility = View.GONE
                separator2.visibility = View.GONE
            }
        }

        // The negative button has no separator of its own, so when it is absent only the button
        // itself is hidden.
        data?.negativeAction.let { negativeAction ->
            if (negativeAction != null) {
                negativeButton.visibility = View.VISIBLE
                negativeButton.setButtonData(negativeAction)
                negativeButton.setOnClickListener {
                    communicator.onNegativeButtonClicked(data?.negativeAction)
                    if (negativeAction.disableClickTracking() == false)
                    {
                        AtomicLibInit.settings.getAnalyticsProvider()?.getAnalyticsProvider2()?.trackButtonClick(negativeAction)
                    }
                }
            } else {
                negativeButton.visibility = View.GONE
            }
        }

        if (data?.verticalSubtitles != null) {
            verticalSubtitlesList.visibility = View.VISIBLE
            // Rows are added in list order, and only index 0 has no top margin; for example, three
            // items get top margins of 0, base and base.
            data.verticalSubtitles.forEachIndexed { index, item ->
                getVerticalSubtitleItemView(index, item).let {
                    verticalSubtitlesList.addView(it)
                }
            }
        } else {
            verticalSubtitlesList.visibility = View.GONE
        }
    }
}
