/*
 * Fills a promotional nudge row from an HPNudgeInfo, or hides the whole view when given null.
 * Background, tag text, tag fill and tag border colours come from strings, and any colour that is
 * null or fails to parse is skipped, keeping the colour already there. Each text and icon slot is
 * hidden when its value is null or blank. The click handler set in bind reads onCTAClick only when
 * it runs, so the callback can be assigned before or after bind.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import app.ui.binding.NudgeBinding
import app.text.onClickListener
import app.text.setHtmlText
import app.text.visibilityOf
import app.melneren.ScreenUtils

class HPNudgeView(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

   constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

   private val binding by lazy { NudgeBinding.inflate(LayoutInflater.from(context), this, true) }

   fun hide() {
      visibility = GONE
   }

   fun bind(info: HPNudgeInfo?) {
      // Accessing the binding inflates the layout even when there is nothing to show
      val binding = this.binding

      // Null leaves every child as the previous bind left it.
      if (info == null) {
         visibility = GONE
         return
      }

      visibility = VISIBLE

      val bgColor = info.bgColor

      var bg = binding.nudgeCl.background
      // The colour is set only when the layout background is a GradientDrawable, and any other
      // background is left unchanged.
      var bgGradient = bg as? GradientDrawable

      bgGradient?.apply {
         // A string such as "not-a-colour" makes parseColor throw, which is caught as null, so
         // setColor is skipped.
         val color = try {
            bgColor?.let { Color.parseColor(it) }
         } catch (_: Exception) {
            null
         }
         color?.let { this.setColor(it) }
      }

      val leftIcon = info.leftIconURL
      binding.leftHmv.apply {
         // setMedia still receives a null or blank URL while the slot is hidden.
         visibility = (!leftIcon.isNullOrBlank()).visibilityOf()
         setMedia(leftIcon)
      }

      val title = info.titleText
      binding.titleHtv.apply {
         // A null title keeps the previous text, and a blank one is set but hidden; the tag and
         // subtitle below follow the same rule.
         title?.let { this.setHtmlText(it) }
         visibility = ScreenUtils.toVisibility(!title.isNullOrBlank())
      }

      val tagText = info.tagText
      binding.tagHtv.apply {
         tagText?.let { this.setHtmlText(it) }
         visibility = ScreenUtils.toVisibility(!tagText.isNullOrBlank())
         // The tag colours use the same parse-or-skip rule as the row background, so an
         // unparseable value keeps the earlier colour.
         var color: Int? = null
         try {
            color = info.tagTextColor?.let { Color.parseColor(it) }
         } catch (_: Exception) {
         }
         color?.let { this.setTextColor(it) }

         (background as? GradientDrawable)?.let {
            var tagColor: Int? = null
            try {
               tagColor = info.tagBgColor?.let { Color.parseColor(it) }
            } catch (_: Exception) {
            }
            tagColor?.let { color -> it.setColor(color) }

            var tagBorderColor: Int? = null
            try {
               tagBorderColor = info.tagBorderColor?.let { Color.parseColor(it) }
            } catch (_: Exception) {
            }
            // setStroke takes its width in pixels, so the border is 2 pixels wide at any screen
            // density.
            tagBorderColor?.let { color ->
               it.setStroke(2, color)
            }
         }
      }

      val right = info.rightIconURL
      binding.rightHiv.apply {
         if (right.isNullOrBlank()) {
            visibility = GONE
         } else {
            visibility = VISIBLE
            // Glide is given the application context, so the load follows the application
            // lifecycle rather than an activity's.
            Glide.with(context.applicationContext)
               .load(right)
               .into(this)
         }
      }

      onClickListener {
         onCTAClick?.invoke()
      }

      val subTitle = info.subTitleText
      binding.subTitleHtv.apply {
         subTitle?.let { this.setHtmlText(it) }
         visibility = ScreenUtils.toVisibility(!subTitle.isNullOrBlank())
      }

   }

   /**
    * Left null, a click on the nudge does nothing.
    */
   var onCTAClick: (() -> Unit)? = null

   data class HPNudgeInfo(
      val bgColor: String?,
      val leftIconURL: String?,
      val titleText: String?,
      val tagText: String?,
      val tagTextColor: String?,
      val tagBgColor: String?,
      val tagBorderColor: String?,
      val rightIconURL: String?,
      val subTitleText: String?

   ) {
      /**
       * Lists every field in declaration order as name=value pairs separated by commas.
       */
      override fun toString(): String {
         return "HPNudgeInfo(bgColor=$bgColor, " +
            "leftIconURL=$leftIconURL, " +
            "titleText=$titleText, " +
            "tagText=$tagText, " +
            "tagTextColor=$tagTextColor, " +
            "tagBgColor=$tagBgColor, " +
            "tagBorderColor=$tagBorderColor, rightIconURL=$rightIconURL, " +
            "subTitleText=$subTitleText)"
      }
   }

}
