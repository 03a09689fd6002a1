package app.ui.clip

import android.view.ViewOutlineProvider
import outline.ShapeOutlineProvider

/**
 * The outline "alpha" accessors read and write the radius of a ShapeOutlineProvider.
 */
interface ClipOutlineHost {
  fun getOutlineProvider(): ViewOutlineProvider?
  fun setOutlineProvider(provider: ViewOutlineProvider?)
  fun setClipToOutline(clip: Boolean)

  /** The radius of the rounded outline that the view is clipped to. */
  var cornerRadius: Float
    get() = ClipOutlineHelper.getOutlineAlpha(this)
    set(value) = ClipOutlineHelper.setOutlineAlpha(this, value)
  object ClipOutlineHelper{
    fun getOutlineAlpha(view: ClipOutlineHost): Float {
      // Returns 0 when no provider is set or the provider is not a ShapeOutlineProvider.
      return (view.getOutlineProvider() as? ShapeOutlineProvider)?.radius ?: 0f
    }
    fun setOutlineAlpha(view: ClipOutlineHost, alpha: Float) {
      // An existing ShapeOutlineProvider is updated in place; any other provider is replaced.
      val provider = view.getOutlineProvider() as? ShapeOutlineProvider
      if (provider != null) {
        provider.radius = alpha
      } else {
        view.setOutlineProvider(ShapeOutlineProvider(1, alpha))
      }
      view.setClipToOutline(true)
    }
  }
}
