/*
 * A base tab fragment that builds a LocationToolbar inside a container supplied by the subclass
 * once the stub view exists. A subclass feeds it in one of two ways. It can set static open
 * properties, which are applied only when locationData is null, or it can supply a LiveData whose
 * every emission is rebound through bindLocationData. Tapping the location area opens location
 * search through ZCommonsInit.provider and then reports a selection. Tag impressions and icon
 * clicks go to analytics, and impressions carry GPS, network, location-source and session values.
 */
package com.zomato.android.zcommons.tabbed.location

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.zomato.android.locationkit.utils.LocationManager
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchType
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.locationkit.utils.LocationSource
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.tabbed.home.base.TabFragment
import com.zomato.android.zcommons.utils.LocationUtils
import com.zomato.lifecycle.observeLiveData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener
import com.zomato.ui.lib.init.ExceptionLoggerProvider

abstract class BaseLocationFragment : TabFragment() {

  /**
   * Set in setupLocationView. It stays null when container is null, and the LiveData observer
   * reads this field rather than the local variable.
   */
  private var toolbar: LocationToolbar? = null

  /**
   * Passed unchanged as the last argument of setupLayout.
   */
  open fun shouldShowTag(): Boolean? = null

  open val headerImageData: ImageData?
    get() = null

  /**
   * Created in setupLocationView and cleared in onDestroyView. The toolbar receives it as its tag
   * listener.
   */
  private var tagListener: TagListener? = null

  /**
   * Null when LocationManager has no current location.
   */
  open val title: String?
    get() = LocationManager.getCurrentLocation()?.entityName

  open val subtitle: String?
    get() = null

  /**
   * Per-instance flag, so only the first bind that finds GPS off shows the GPS-off tag.
   */
  private var gpsOffTagShown: Boolean = false

  /**
   * When null, setupLocationView builds no toolbar and observes nothing.
   */
  abstract val container: FrameLayout?

  open fun getLayoutRes(): Int {
    return LocationLayoutProvider.getDefaultLayoutRes()
  }

  /**
   * When this is non-null, the static action, icon, color and listener properties below are
   * ignored and this LiveData drives the toolbar.
   */
  open val locationData: LiveData<LocationViewData>?
    get() = null

  open val leftActionTalkbackText: String?
    get() = AccessibilityUtils.getDefaultTalkbackText()

  open val leftActionIcon: String?
    get() = null

  open val leftActionColor: Int?
    get() = null

  open val firstActionItem: String?
    get() = null

  /**
   * Receives the click action of the first or second icon, or of the header image. By default it
   * does nothing.
   */
  open fun onActionItemClick(clickAction: ActionItemData): Unit? = null

  open val secondActionItem: String?
    get() = null

  open val backgroundColor: Int?
    get() = null

  /**
   * Handed to the toolbar's left-action click listener in both static and LiveData mode. By
   * default it always reports enabled.
   */
  open val leftActionEnabledProvider: () -> Boolean
    get() = { true }

  open val firstActionClickListener: View.OnClickListener?
    get() = null
  open val secondActionClickListener: View.OnClickListener?
    get() = null

  abstract val locationSource: LocationSource

  abstract fun getLocationText(source: LocationSource): String?

  abstract fun onLocationSelected(text: String, tabName: String)

  abstract fun setupViews()

  /**
   * setupViews runs first, so whatever a subclass prepares there is in place before
   * setupLocationView reads container and the other properties.
   */
  override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
    setupViews()
    setupLocationView(view)
  }

  /**
   * Search opens only if the fragment has an activity, but onLocationSelected runs either way. It
   * gets the current location text, or an empty string when that is null, with the config's
   * session id passed as tabName.
   */
  open fun openLocationSearch(showMap: Boolean = false) {
    val params = LocationSearchActivityStarterConfig(
        LocationSearchType.DEFAULT,
        entryPoint = locationSource,
        showMap = showMap
    )
    activity?.let { ZCommonsInit.provider.openSearch(it, params) }
    onLocationSelected(getLocationText(locationSource) ?: "", params.sessionId)
  }

  /**
   * Passed to LocationBinder.bind and false by default.
   */
  open fun isLocationSelectable() = false

  open fun setupLocationView(view: View) {
    // Every tag the toolbar reports is tracked as an impression event.
    tagListener = object : TagListener {
      override fun onTag(tagData: TagData) {
        sendUiTrackingEvent(tagData, "impression")
      }
    }
    container?.let { fl ->

      // construct toolbar
      val toolbar = LocationToolbar(view.context, tag = tagListener)
      this.toolbar = toolbar

      toolbar.setTitle(title)
      toolbar.setSubtitle(subtitle)

      /*
       * Pass any data directly to toolbar from the subclasses if they want.
       * NOTE: this is only required if data is provided directly. (Incase if livedata is used for binding location data
       * this can be skipped)
       * You can pass the data acc to the variable names in toolbar.
       */
      toolbar.setLeftActionTalbackText(leftActionTalkbackText)
      // Static mode: each non-null property both sets its value and makes its element visible. For
      // example, a non-null secondActionItem shows the second action with its dot hidden.
      if (locationData == null) {
        firstActionItem?.let {
          toolbar.setFirstActionVisibility(true)
          toolbar.setFirstActionText(it)
        }
        secondActionItem?.let {
          toolbar.setSecondActionVisibility(true)
          toolbar.setSecondActionDotVisibility(false)
          toolbar.setSecondActionText(it)
        }
        leftActionIcon?.let {
          toolbar.setLeftActionVisibility(true)
          toolbar.setLeftActionIcon(it)
        }

        leftActionColor?.let {
          toolbar.setLeftActionColor(it)
        }

        backgroundColor?.let {
          toolbar.setBackGroundColor(it)
        }

        // Set even when no left icon is given.
        toolbar.setLeftActionClickListener(leftActionEnabledProvider)
        firstActionClickListener?.let {
          toolbar.setFirstActionClickListener(it)
        }
        secondActionClickListener?.let {
          toolbar.setSecondActionClickListener(it)
        }
      }

      //setup layout by checking the layout type and assigning layout
      toolbar.setupLayout(getLayoutRes(), headerImageData, shouldShowTag())


      // Each debounced tap opens search with showMap false.
      toolbar.setLocationClickListener(object : DebouncedOnClickListener() {
        override fun onDebouncedClick(v: View) {
          openLocationSearch()
        }
      })


      fl.addView(toolbar)

      /*
       * after adding toolbar bind it with the location specific view and its data.
       */
      LocationBinder(this).bind(toolbar, isLocationSelectable())

      // Observed with viewLifecycleOwner, so updates are tied to the view's lifecycle rather than
      // the fragment's.
      locationData?.let {
        it.observeLiveData(viewLifecycleOwner) { locationViewData ->
          this.toolbar?.let { ltb ->
            /*
             * bind all the data, if livedata changes
             */
            ltb.bindLocationData(locationViewData)
          }

          // After each emission, logs two flags when the toolbar is missing or the container has
          // no children. For example, a toolbar that exists in an empty container logs
          // ["false","true"]. A null container compares unequal to 0 and so counts as "false".
          if (this.toolbar == null || container?.childCount == 0) {
            ExceptionLoggerProvider.getProvider()?.logEvent(
              "HomeLocationSnippetNotInflated",
              listOf(
                  (this.toolbar == null).toString(),
                  (container?.childCount == 0).toString(),
              )
            )
          }
        }
      }
    }
  }

  /**
   * Releases the listener created in setupLocationView before the view is torn down.
   */
  override fun onDestroyView() {
    tagListener = null
    super.onDestroyView()
  }

  /**
   * Rebinds every section from one LocationViewData, and a null value changes nothing. Sections
   * that are absent from the data are hidden rather than left as they were.
   */
  open fun LocationToolbar.bindLocationData(locationViewData: LocationViewData?) {
    locationViewData ?: return

    //bind left icon
    locationViewData.leftIcon?.let { location ->
      setLeftActionIcon(location.getFormattedCode() ?: "")
      setLeftActionVisibility(true)
      setLeftActionClickListener(leftActionEnabledProvider)
    }

    setLocationName(locationViewData.locationName, locationViewData.locationSubtext)
    setTitle(locationViewData.title)
    setSubtitle(locationViewData.subtitle)
    locationViewData.voiceOverData?.textToRead?.let {
      setTitleTalkbackText(it)
    }

    locationViewData.firstActionIcon?.let { firstIconData ->
      setFirstActionVisibility(true)
      setFirstActionIcon(firstIconData)

      // A first icon without a clickAction is set up and then hidden again, so it only stays
      // visible when it is clickable.
      val action = firstIconData.clickAction
      action?.let { clickAction ->
        setFirstActionClickListener {
          handleIconAction(firstIconData)
          onActionItemClick(clickAction)
        }
      }

      if (action == null) {
        setFirstActionVisibility(false)
      }
    } ?: setFirstActionVisibility(false)

    locationViewData.secondActionIcon?.let { secondData ->
      setSecondActionVisibility(true)
      setSecondActionIcon(secondData)

      // As with the first icon, a missing clickAction hides the action.
      val action = secondData.clickAction
      action?.let { clickAction ->
        setSecondActionClickListener {
          handleIconAction(secondData)
          onActionItemClick(clickAction)
        }
      }

      if (action == null) {
        setSecondActionVisibility(false)
        // Hiding the second action also reruns onStubReady, which repeats TabFragment's status-bar
        // update through showParentSnippet.
        onStubReady()
      }
    } ?: run {
      // Same as the no-click-action case: the action is hidden and onStubReady runs again.
      setSecondActionVisibility(false)
      onStubReady()
    }

    setUnderLineVisibility(locationViewData.underlineVisible)

    locationViewData.headerImage?.let { imageData ->
      setHeaderVisibility(true)
      setHeaderImage(imageData.url)
      // Null when the image has no content description, and that null is passed on unchanged.
      val accessibilityTitle = imageData.contentDescription?.textToRead

      setHeaderImageAccessibilityText(accessibilityTitle)
      val clickAction = imageData.clickAction
      clickAction?.let { action ->
        setHeaderClickListener {
          onActionItemClick(action)
        }
      }
      setOverlayAnimation(imageData.overlayAnimation)
    } ?: setHeaderVisibility(false)

    // Applied on every bind, whether the header is visible or not.
    setHeaderMargin(R.dimen.location_header_margin)

    // Qualified so it reads the fragment's backgroundColor and not a member of the LocationToolbar
    // receiver.
    this@BaseLocationFragment.backgroundColor?.let {
      setBackGroundColor(it)
    }

    // The GPS-off tag is shown at most once per fragment instance
    if (gpsOffTagShown.not() && !LocationManager.isGpsOn()) {
      gpsOffTagShown = true
      setGPSOffTag(locationViewData)
    } else {
      // Clears the tag on any later bind or whenever GPS is on. For example, the first bind with
      // GPS off shows the tag, and the next bind with GPS still off passes null.
      setGPSOffTag(null)
    }
  }

  /**
   * Skipped when the logger provider or its analyticsProvider2 is null.
   */
  private fun handleIconAction(iconData: IconData) {
    ExceptionLoggerProvider.getProvider()?.analyticsProvider2?.trackClick(iconData)
  }

  private fun sendUiTrackingEvent(trackable: Trackable, eventName: String) {
    (AtomicLibInit.getAnalyticsProvider2())?.let {
      val isGpsOn = "var1" to (if (LocationManager.isGpsOn()) 1 else 0).toString()
      val isNetworkOn = "var2" to (if (LocationManager.isNetworkOn()) 1 else 0).toString()
      val locationSource = "var3" to LocationUtils.getTrackingValue()
      val sessionId = "var4" to LocationSessionHandler.getEncodedSessionId()
      it.trackEvent(trackable, eventName, mapOf(isGpsOn, isNetworkOn, locationSource, sessionId))
    }
  }

}
