/*
 * Builds a home-page bar from an HPAeroBarWidgetConfig: the view inflates its layout once at
 * construction, and bindConfig then fills it from config.aeroBar. bindConfig shows or hides each
 * part (media, heading, tag, description image and text, two CTAs) depending on whether its data
 * is present. Clicks on a visible CTA go to config.owner as "action_aero_bar_cta_click" along with
 * that CTA's data. If aeroBar is null, bindConfig changes nothing, so any views set by an earlier
 * bind keep their state.
 */
package widget.aerobar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.HomeSectionBinding2
import app.elsavo.utilities.nullIfBlank
import app.widgets.ConfigWidget
import com.bumptech.glide.Glide

class AeroBarWidgetView @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPAeroBarWidgetConfig> {

    /**
     * The lazy binding is first read in init, so the layout is inflated during construction. It is
     * inflated without attaching, and init adds it as the single child.
     */
    private val binding by lazy {
        HomeSectionBinding2.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(config: HPAeroBarWidgetConfig) {
        binding.apply {
            config.aeroBar?.let { it ->
                mediaView.setMedia(it.gifUrl ?: it.mediaUrl)
                // A null or blank heading makes the title INVISIBLE rather than GONE, so it still
                // keeps its space in the layout.
                it.heading?.nullIfBlank()?.let {
                    titleHtv.visibility = View.VISIBLE
                    titleHtv.text = it
                } ?: run{
                    titleHtv.visibility = View.INVISIBLE
                }
                // This runs even when tag is null. Every field then comes through as null, and
                // visible is false, so the tag label is hidden.
                it.tag.let { ctaData ->
                    iconRight.applyStyle(
                        text = ctaData?.text,
                        textColor = ctaData?.textColor,
                        backgroundColor = ctaData?.bgColor,
                        radiusTopLeft = 4f,
                        radiusTopRight = 4f,
                        radiusBottomRight = 4f,
                        radiusBottomLeft = 4f,
                        visible = !ctaData?.text.isNullOrBlank()
                    )
                }
                // The top-right CTA appears only when its text is non-blank. A CTA with data but
                // blank text is hidden just like a null one.
                it.topRightCta?.takeIf{ !it.text.isNullOrBlank() }?.let { ctaData ->
                    topRightCtaCl.visibility = View.VISIBLE
                    val bgColor = ctaData.bgColor?.takeIf { it.isNotBlank() } ?: "#FFFFFF" // default bgcolor is white
                    footerIcon.applyStyle(
                        text = ctaData.text,
                        textColor = ctaData.textColor,
                        startDrawableUrl = ctaData.imageUrl,
                        backgroundColor = bgColor,
                        strokeColor = ctaData.borderColor,
                        gradientColors = ctaData.gradient,
                        radiusTopLeft = 4f,
                        radiusTopRight = 4f,
                        radiusBottomRight = 4f,
                        radiusBottomLeft = 4f
                    )
                    // The click sends the same action name as the left CTA. The receiver can tell
                    // the two apart only by the ctaData passed along.
                    topRightCtaCl.setOnClickListener(object: OnClickListener {
                        override fun onClick(v: View) {
                            config.owner?.handleHorizontalAction("action_aero_bar_cta_click", ctaData)
                        }
                    })
                } ?: run{
                    topRightCtaCl.visibility = View.GONE
                }
                // Null or blank descriptionImage hides the view. Otherwise Glide loads the string
                // into subTitleHiv.
                it.descriptionImage?.takeIf { it.isNotBlank() }?.let {
                    subTitleHiv.visibility = View.VISIBLE
                    Glide.with(context!!).load(it).into(subTitleHiv)
                } ?: run{
                    subTitleHiv.visibility = View.GONE
                }
                it.description?.nullIfBlank()?.let {
                    subTitleHtv.visibility = View.VISIBLE
                    subTitleHtv.text = it
                } ?: run{
                    subTitleHtv.visibility = View.GONE
                }
                // Built the same way as the top-right CTA. For example, a leftCta with text "Go"
                // and bgColor "" is shown with a white background.
                it.leftCta?.takeIf{ !it.text.isNullOrBlank() }?.let { ctaData ->
                    leftCtaCl.visibility = View.VISIBLE
                    val bgColor = ctaData.bgColor?.takeIf { it.isNotBlank() } ?: "#FFFFFF" // default bgcolor is white
                    iconLeft.applyStyle(
                        text = ctaData.text,
                        textColor = ctaData.textColor,
                        startDrawableUrl = ctaData.imageUrl,
                        backgroundColor = bgColor,
                        strokeColor = ctaData.borderColor,
                        gradientColors = ctaData.gradient,
                        radiusTopLeft = 4f,
                        radiusTopRight = 4f,
                        radiusBottomRight = 4f,
                        radiusBottomLeft = 4f
                    )
                    leftCtaCl.setOnClickListener(object: OnClickListener {
                        override fun onClick(v: View) {
                            config.owner?.handleHorizontalAction("action_aero_bar_cta_click", ctaData)
                        }
                    })
                } ?: run{
                    leftCtaCl.visibility = View.GONE
                }
            }
        }
    }
}
