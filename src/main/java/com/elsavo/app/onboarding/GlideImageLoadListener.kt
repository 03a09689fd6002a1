/*
 * Glide request listener that sets the given view to GONE when a load succeeds and leaves it as it
 * is when the load fails.
 */
package com.elsavo.app.onboarding

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Hides the progress view once the image has loaded
class GlideImageLoadListener(
    private val view: View
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        view.visibility = View.GONE
        // Returning false lets Glide go on to put the drawable into the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // False keeps Glide's normal failure handling, and the view stays visible.
        return false
    }
}
