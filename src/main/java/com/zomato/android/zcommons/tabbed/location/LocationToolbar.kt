/*
 * Keeps each piece of toolbar state in a field and draws all of it onto the inflated layout in one
 * pass. Each setter that changes what is drawn goes through update, which stores the value and
 * calls render. render does nothing until setupLayout has inflated a layout; after that it writes
 * every field into the views it finds by id. Listener and flag setters only store, because the
 * click handlers that setupLayout installs read those fields at tap time. Calling setupLayout
 * again swaps in a new layout, which is redrawn from the kept fields.
 */
package com.zomato.android.zcommons.tabbed.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.zomato.android.zcommons.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The location screens' toolbar: a header image over a row of a left icon, the title, subtitle and
 * location, the GPS-off tag and two actions, then an underline. Each setter keeps its value and the
 * layout that setupLayout inflates shows them, so values set before it are not lost. A tap on the
 * location, or on the left icon while its provider says it is enabled, goes to the location click
 * listener, the former only while the location is selectable.
 */
class LocationToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    tag: TagListener? = null
) : FrameLayout(context, attrs) {

    /**
     * One of the two right-hand actions: whether it shows, the text it shows (plain text or an
     * icon's formatted code) and its tap listener.
     */
    private class Action(var visible: Boolean = false, var text: String? = null, var listener: OnClickListener? = null)

    /**
     * Fixed at construction; told of each GPS-off tag that setGPSOffTag keeps.
     */
    private val tagListener = tag
    /**
     * The inflated layout; null until setupLayout runs, and render returns at once while it is
     * null.
     */
    private var content: View? = null

    private var title: String? = null
    private var subtitle: String? = null
    private var titleTalkbackText: String? = null
    private var locationName: String? = null
    private var locationSubtext: String? = null
    /**
     * Read on each tap of the location view; it starts false, so such taps do nothing until a
     * caller sets it true.
     */
    private var locationSelectable = false
    private var locationClickListener: OnClickListener? = null
    private var leftActionVisible = false
    private var leftActionIcon: String? = null
    private var leftActionColor: Int? = null
    private var leftActionTalkbackText: String? = null
    /**
     * Starts as always true, so a left icon tap reaches the location click listener until a
     * provider says otherwise.
     */
    private var leftActionEnabled: () -> Boolean = { true }
    private val firstAction = Action()
    private val secondAction = Action()
    private var secondActionDotVisible = false
    private var underlineVisible = false
    private var headerVisible = false
    private var headerUrl: String? = null
    /**
     * The url last handed to the image loader, so render reloads only when headerUrl differs from
     * it.
     */
    private var loadedHeaderUrl: String? = null
    private var headerTalkbackText: String? = null
    private var headerClickListener: OnClickListener? = null
    /**
     * A dimension resource id, turned into pixels on every render.
     */
    @DimenRes private var headerMarginRes: Int? = null
    /**
     * Null until setupLayout runs; only false hides the tag, so null and true both let it show.
     */
    private var showTag: Boolean? = null
    private var gpsOffTag: TagData? = null

    /** The animation over the header image; kept, as no view of the toolbar plays one. */
    var overlayAnimation: AnimationData? = null
        private set

    fun setTitle(text: String?) = update { title = text }

    fun setSubtitle(text: String?) = update { subtitle = text }

    fun setTitleTalkbackText(text: String) = update { titleTalkbackText = text }

    fun setLocationName(name: String?, subtext: String?) = update {
        locationName = name
        locationSubtext = subtext
    }

    /**
     * Stores without rendering, as the flag only gates taps and no view shows it.
     */
    fun setLocationSelectable(selectable: Boolean) {
        locationSelectable = selectable
    }

    fun setLocationClickListener(listener: OnClickListener) {
        locationClickListener = listener
    }

    fun setLeftActionVisibility(visible: Boolean) = update { leftActionVisible = visible }

    fun setLeftActionIcon(code: String) = update { leftActionIcon = code }

    fun setLeftActionColor(color: Int) = update { leftActionColor = color }

    fun setLeftActionTalbackText(text: String?) = update { leftActionTalkbackText = text }

    /**
     * Takes no listener: the provider is asked on each left icon tap, and the tap goes to the
     * location click listener only when it returns true.
     */
    fun setLeftActionClickListener(enabledProvider: () -> Boolean) {
        leftActionEnabled = enabledProvider
    }

    fun setFirstActionVisibility(visible: Boolean) = update { firstAction.visible = visible }

    fun setFirstActionText(text: String) = update { firstAction.text = text }

    /**
     * Writes the same text field as setFirstActionText, so whichever runs last decides what shows.
     */
    fun setFirstActionIcon(icon: IconData) = update { firstAction.text = icon.getFormattedCode() }

    fun setFirstActionClickListener(listener: OnClickListener) {
        firstAction.listener = listener
    }

    fun setSecondActionVisibility(visible: Boolean) = update { secondAction.visible = visible }

    fun setSecondActionText(text: String) = update { secondAction.text = text }

    fun setSecondActionIcon(icon: IconData) = update { secondAction.text = icon.getFormattedCode() }

    /**
     * The dot shows only while the second action is visible as well, e.g. dot true with the action
     * hidden shows nothing.
     */
    fun setSecondActionDotVisibility(visible: Boolean) = update { secondActionDotVisible = visible }

    fun setSecondActionClickListener(listener: OnClickListener) {
        secondAction.listener = listener
    }

    fun setUnderLineVisibility(visible: Boolean) = update { underlineVisible = visible }

    /**
     * Colours this frame itself rather than the inflated layout, so no render is needed.
     */
    fun setBackGroundColor(color: Int) = setBackgroundColor(color)

    fun setHeaderVisibility(visible: Boolean) = update { headerVisible = visible }

    /**
     * Changing the url reloads the image on this render while the header is visible; setting the
     * same url again does not.
     */
    fun setHeaderImage(url: String?) = update { headerUrl = url }

    fun setHeaderImageAccessibilityText(text: String?) = update { headerTalkbackText = text }

    fun setHeaderClickListener(listener: OnClickListener) {
        headerClickListener = listener
    }

    fun setHeaderMargin(@DimenRes margin: Int) = update { headerMarginRes = margin }

    /**
     * Only stored; render never reads it.
     */
    fun setOverlayAnimation(animation: AnimationData?) {
        overlayAnimation = animation
    }

    /** Shows the data's GPS-off tag, unless the layout was set up without a tag; null hides it. */
    fun setGPSOffTag(data: LocationViewData?) = update {
        // showTag is checked as the tag is stored, so a tag dropped while showTag is false stays
        // dropped after a later setupLayout with true, until this runs again.
        gpsOffTag = data?.gpsOffTag?.takeIf { showTag != false }
        // The listener hears only a tag that was kept.
        gpsOffTag?.let { tagListener?.onTag(it) }
    }

    /**
     * Builds the toolbar from the layout, with the header image when one is given; showTag false
     * keeps the GPS-off tag hidden.
     */
    fun setupLayout(@LayoutRes layoutRes: Int, headerImageData: ImageData?, showTag: Boolean?) {
        // Drops any earlier layout, so exactly one content view is a child.
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
        addView(view)
        content = view
        // Each lookup is a safe call, so a layout may leave out any of these ids and that handler
        // is simply not set.
        view.findViewById<View>(R.id.location_toolbar_location)?.setOnClickListener {
            if (locationSelectable) locationClickListener?.onClick(it)
        }
        view.findViewById<View>(R.id.location_toolbar_left_action)?.setOnClickListener {
            if (leftActionEnabled()) locationClickListener?.onClick(it)
        }
        view.findViewById<View>(R.id.location_toolbar_first_action)?.setOnClickListener { firstAction.listener?.onClick(it) }
        view.findViewById<View>(R.id.location_toolbar_second_action)?.setOnClickListener { secondAction.listener?.onClick(it) }
        view.findViewById<View>(R.id.location_toolbar_header)?.setOnClickListener { headerClickListener?.onClick(it) }
        // Stored before render, so the tag view follows this call's choice.
        this.showTag = showTag
        // Cleared because the header view is new and has loaded nothing, so render loads headerUrl
        // into it.
        loadedHeaderUrl = null
        // Header image data turns the header on and replaces any url set earlier; with null data,
        // the header keeps what the setters left.
        headerImageData?.let {
            headerVisible = true
            headerUrl = it.url
        }
        render()
    }

    /**
     * Each stored change redraws the whole toolbar, so no view lags behind its field.
     */
    private fun update(change: () -> Unit) {
        change()
        render()
    }

    /**
     * Null or empty text hides the view, e.g. a null subtitle leaves it GONE.
     */
    private fun TextView.show(value: String?) {
        text = value
        isVisible = !value.isNullOrEmpty()
    }

    private fun render() {
        val view = content ?: return
        view.findViewById<TextView>(R.id.location_toolbar_title)?.apply {
            show(title)
            contentDescription = titleTalkbackText
        }
        view.findViewById<TextView>(R.id.location_toolbar_subtitle)?.show(subtitle)
        view.findViewById<TextView>(R.id.location_toolbar_name)?.show(locationName)
        view.findViewById<TextView>(R.id.location_toolbar_subtext)?.show(locationSubtext)
        // Visibility follows leftActionVisible alone, whether or not an icon code is set; a null
        // colour leaves the text colour as it was.
        view.findViewById<TextView>(R.id.location_toolbar_left_action)?.apply {
            text = leftActionIcon
            isVisible = leftActionVisible
            leftActionColor?.let { setTextColor(it) }
            contentDescription = leftActionTalkbackText
        }
        view.findViewById<TextView>(R.id.location_toolbar_first_action)?.apply {
            text = firstAction.text
            isVisible = firstAction.visible
        }
        view.findViewById<TextView>(R.id.location_toolbar_second_action)?.apply {
            text = secondAction.text
            isVisible = secondAction.visible
        }
        view.findViewById<View>(R.id.location_toolbar_second_action_dot)?.isVisible = secondAction.visible && secondActionDotVisible
        view.findViewById<View>(R.id.location_toolbar_underline)?.isVisible = underlineVisible
        // Shows the kept tag's text only while showTag is not false; a null tag or empty text
        // hides the view.
        view.findViewById<TextView>(R.id.location_toolbar_tag)?.show(gpsOffTag?.takeIf { showTag != false }?.tagText?.text)
        view.findViewById<ImageView>(R.id.location_toolbar_header)?.let { header ->
            header.isVisible = headerVisible
            header.contentDescription = headerTalkbackText
            // Without a margin resource, the layout's own top margin stays; params that are not
            // margin params are skipped.
            headerMarginRes?.let { (header.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = resources.getDimensionPixelSize(it) }
            // Loads only while visible and only for a url not yet loaded. A url set while the
            // header is hidden loads once it turns visible, and setting the title again never
            // reloads the image.
            if (headerVisible && headerUrl != loadedHeaderUrl) {
                loadedHeaderUrl = headerUrl
                ViewUtils2.loadImage(header, headerUrl)
            }
        }
    }
}
