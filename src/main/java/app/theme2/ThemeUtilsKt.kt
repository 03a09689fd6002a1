/*
 * Extension helpers that apply a theme overlay to a context and look up theme attributes as colors
 * or fonts.
 */
package app.theme2

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.appcompat.view.ContextThemeWrapper as ThemedContext
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * A themeId of zero means no overlay, so the context is returned unchanged.
 */
fun Context.wrapWithTheme(themeId: Int): Context = if (themeId != 0) ThemedContext(this, themeId) else this

fun Context.resolveColor(@AttrRes attrId: Int): Int {
  val typedValue = TypedValue()
  theme.resolveAttribute(attrId, typedValue, true)
  return ContextCompat.getColor(this, typedValue.resourceId)
}

fun Context.resolveTypeface(@AttrRes attrId: Int): Typeface? {
  val typedValue = TypedValue()
  theme.resolveAttribute(attrId, typedValue, true)
  return try {
    ResourcesCompat.getFont(this, typedValue.resourceId)
  } catch (e: Resources.NotFoundException) {
    // A missing font resource falls back to the default typeface.
    Typeface.DEFAULT
  }
}
