/*
 * Holds settings for duplicating an animated view: a show flag and a view count mapped from JSON
 * through Gson, and a container, view and start point set later through setters.
 */
package com.zomato.ui.atomiclib.animation

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DuplicateViewAnimatorData(
    @SerializedName("show_animation")
    @Expose
    private val showAnimation: Boolean? = null,

    @SerializedName("view_count")
    @Expose
    private val viewCount: Int? = 5,

    private var container: ViewGroup? = null,
    private var animatedView: View? = null,
    private var startPoint: Point? = null
) : Serializable {
    /**
     * Labels the fields shouldShowAnimation and duplicateViewCount rather than by their property
     * names.
     */
    override fun toString(): String {
        return "DuplicateViewAnimatorData(shouldShowAnimation=$showAnimation, duplicateViewCount=$viewCount, container=$container, animatedView=$animatedView, startPoint=$startPoint)"
    }

    fun setContainer(container: ViewGroup?) {
        this.container = container
    }

    fun setStartPoint(startPoint: Point?) {
        this.startPoint = startPoint
    }

    fun setAnimatedView(animatedView: View?) {
        this.animatedView = animatedView
    }

    companion object
}
