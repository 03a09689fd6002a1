package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Converts the receiver [Drawable] to a [Bitmap].
 *
 * - If the receiver is a [BitmapDrawable] and [config] is null or matches its bitmap's config,
 *   the underlying bitmap is returned directly when [width] and [height] match its bitmap's size,
 *   otherwise a scaled copy of it is returned.
 * - Otherwise a new bitmap is drawn on a [Canvas] at [width]×[height]
 *   using [config] (or [Bitmap.Config.ARGB_8888] when [config] is null).
 * - Restores the original drawable bounds after conversion so the original state is preserved.
 *
 * @param width  Desired bitmap width in pixels. Defaults to the drawable's [intrinsicWidth].
 * @param height Desired bitmap height in pixels. Defaults to the drawable's [intrinsicHeight].
 * @param config Bitmap color configuration. Defaults to null.
 * @return A [Bitmap] representation of this drawable.
 */
fun Drawable.toBitmap(
    width: Int = intrinsicWidth,
    height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {

    // The shortcut is taken only when no pixel-format change is needed. A requested config that
    // differs from the bitmap's falls through to redrawing.
    if (this is BitmapDrawable && (config == null || bitmap.config == config)) {
        if (width == bitmap.width && height == bitmap.height) {
            return bitmap
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    // Kept as plain ints because setBounds below overwrites the drawable's bounds, and these
    // values are needed to restore the caller's bounds afterwards.
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom

    // createBitmap throws when width or height is 0 or less. That includes the -1 intrinsic size
    // of a drawable that has none.
    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    // draw() paints only inside the bounds, so they must cover the whole bitmap. For example, a
    // 48×48 bitmap needs bounds (0, 0, 48, 48).
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(left, top, right, bottom)
    return bitmap
}
