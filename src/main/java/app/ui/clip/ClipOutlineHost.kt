package app.ui.clip

import android.view.ViewOutlineProvider
import outline.ShapeOutlineProvider

/**
 * The outline radius accessors read and write the radius of a ShapeOutlineProvider.
 */
interface ClipOutlineHost {
  fun getOutlineProvider(): ViewOutlineProvider?
  fun setOutlineProvider(provider: ViewOutlineProvider?)
  fun setClipToOutline(clip: Boolean)

  /** The radius of the rounded outline that the view is clipped to. */
  var cornerRadius: Float
    get() = ClipOutlineHelper.getOutlineRadius(this)
    set(value) = ClipOutlineHelper.setOutlineRadius(this, value)
  object ClipOutlineHelper{
    fun getOutlineRadius(view: ClipOutlineHost): Float {
      // Returns 0 when no provider is set or the provider is not a ShapeOutlineProvider.
      return (view.getOutlineProvider() as? ShapeOutlineProvider)?.radius ?: 0f
    }
    fun setOutlineRadius(view: ClipOutlineHost, radius: Float) {
      // An existing ShapeOutlineProvider is updated in place; any other provider is replaced.
      val provider = view.getOutlineProvider() as? ShapeOutlineProvider
      if (provider != null) {
        provider.radius = radius
      } else {
        view.setOutlineProvider(ShapeOutlineProvider(1, radius))
      }
      view.setClipToOutline(true)
    }
  }
}
