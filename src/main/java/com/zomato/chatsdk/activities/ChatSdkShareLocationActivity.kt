/*
 * Lets the user choose a location by panning a Google Map under a fixed pin, then sends the
 * camera's centre coordinates through LocationViewModel and returns the server's answer to the
 * caller as an activity result. onCreate binds the views, reads the intent extras, builds the
 * fused location client and the view model, and asks the map fragment for its map. onStart checks
 * location permission and fetches the device location. The first fix jumps the camera there,
 * reveals the map and pin, and fills the bottom sheet. Later fixes, such as those from the
 * my-location control, animate the camera instead. isInitialLoad marks whether that first fix has
 * been applied yet, and awaitingLocation carries whether the pending one-shot location update may
 * move the camera.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.zomato.chatsdk.ChatLayouts
import com.zomato.chatsdk.ChatSdkColors
import com.zomato.chatsdk.ChatSdkDimens2
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatSdkStrings
import com.zomato.chatsdk.StringRes
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreLocationApiService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.chatsdk.chatuikit.init.ResourceResolver
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.curator.NoContentDataFactory
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.location.ui.ChatCustomMapFragment
import com.zomato.chatsdk.repositories.LocationRepository
import com.zomato.chatsdk.repositories.data.ChatUser
import com.zomato.chatsdk.utils.LocationHelper
import com.zomato.chatsdk.utils.LocationPermissionHelper
import com.zomato.chatsdk.utils.helpers.StringProvider
import com.zomato.chatsdk.viewmodels.LocationViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.lifecycle.LifecycleUtils
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.IconFontData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyPadding
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getColorFromToken
import com.zomato.ui.atomiclib.utils.setIconData
import java.io.Serializable

class ChatSdkShareLocationActivity : BaseAppCompactActivity() {
    companion object {
        /**
         * defaultZoom is the level for the instant first framing and focusZoom the closer level
         * animated to after it; maxZoom and minZoom are applied as the map's zoom bounds in
         * configureMap.
         */
        private var defaultZoom: Float = 16f
        private var focusZoom: Float = 17f
        private var maxZoom: Float = 22f
        private var minZoom: Float = 10f

        /**
         * The extra keys written here are the ones onCreate reads back. QUICK_REPLY_PILL_ID is
         * read again in handleResponse and copied into the success result.
         */
        fun Context.createIntent(
            inputData: ChatUser,
            initialInputText: String,
            replyData: ReplyData?,
            conversationId: String?,
            sessionId: String?,
            quickReplyPillId: Int?
        ): Intent {
            val intent = Intent(this, ChatSdkShareLocationActivity::class.java)

            intent.putExtra("DATA", inputData)
            intent.putExtra("REPLY_DATA", replyData)
            intent.putExtra("INITIAL_INPUT_TEXT", initialInputText)
            intent.putExtra("EXTRA_CONVERSATION_ID", conversationId)
            intent.putExtra("EXTRA_SESSION_ID", sessionId)
            intent.putExtra("QUICK_REPLY_PILL_ID", quickReplyPillId)
            return intent
        }
    }

    /**
     * These lateinit views are bound in onCreate right after setContentView, so any setup method
     * that touches them must run after that point.
     */
    private lateinit var myLocation: ZIconFontTextView
    private lateinit var bottomSheetTitle: ZTextView
    private lateinit var bottomSheetEditText: EditText
    private lateinit var sendLocationButton: ZButton
    private lateinit var shareLocationProgressBar: ProgressBar
    private lateinit var sendLocationButtonContainer: LinearLayout
    private lateinit var noContentView: ChatSDKNoContentView
    private lateinit var backArrow: ZIconFontTextView

    /**
     * map stays null until the fragment's requestMap callback delivers it. Until then
     * handleLocation closes the activity, and the send button only logs the missing target.
     */
    private var map: GoogleMap? = null
    private var inputData: ChatUser? = null
    private var replyData: ReplyData? = null
    private var viewModel: LocationViewModel? = null
    private var conversationId: String? = null

    private var locationCallback: LocationCallback? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * onPermissionGranted sets this from fetchLocation's updateOnFetch flag. The one-shot
     * locationCallback reads it and then clears it. onActivityResult passes its current value back
     * into fetchLocation.
     */
    private var awaitingLocation: Boolean = false

    private lateinit var progressBar: ProgressBar
    private lateinit var mapview: View
    private lateinit var pinMapPin: ZRoundedImageView

    /**
     * Stays true until showMapAndPin runs once. Besides choosing between jumping and animating, it
     * is passed as updateOnFetch from onStart. For example, once the first fix is shown, a later
     * onStart calls fetchLocation(false), so coming back to the screen does not move the camera.
     */
    private var isInitialLoad = true
    private var initialInputText : String = ""

    /**
     * Runs only from showMapAndPin on the first fix, so the sheet is styled and filled only once
     * the map is shown.
     */
    private fun setupBottomSheet() {
        bottomSheetTitle.setTextData(
            TextData2.create(
                type = 15,
                data = inputData?.titleData,
                textColorRes = ChatSdkColors.titleColor
            )
        )

        // EditText has no text-type support, so its size is set in raw pixels from the dimension
        // that ZTextView uses for size 14.
        bottomSheetEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceResolver.getDimension(ZTextView.getTextSizeRes(14)))
        bottomSheetEditText.hint = inputData?.hintData?.text ?:StringProvider.getString(ChatSdkStrings.locationInputHint)

        // Falls back from the caller's hint colour to the default text colour token.
        val hintColor = getColorFromData(this, inputData?.hintData?.color)
            ?: getColorFromToken(this, ColorToken.COLOR_TEXT_DEFAULT)
        bottomSheetEditText.setHintTextColor(hintColor)

        bottomSheetEditText.setTextColor(getColorFromToken(this, ColorToken.COLOR_TEXT_DEFAULT))
        ViewUtils2.setRoundedBackground(
            bottomSheetEditText,
            getColorFromToken(this, ColorToken.COLOR_SURFACE_PRIMARY),
            AtomicLibInit.getDimension(ChatSdkDimens2.editTextCornerRadius),
            ThemeColors.getThemeColor(this, ChatSdkColors.editTextStrokeColor),
            AtomicLibInit.getDimensionPixelSize(ChatSdkDimens2.editTextStrokeWidth)
        )
        // Pre-fills the text passed in the intent. Whatever the user leaves here is returned under
        // INITIAL_INPUT_TEXT on success.
        bottomSheetEditText.setText(initialInputText)

        sendLocationButton.setOnClickListener { v ->
            onSendLocationClicked(this, v)
        }
        // Missing button styling falls back to a large solid button in the default colour
        val buttonData = inputData?.buttonData?.apply {
            // apply changes the buttonData object held by inputData itself, so the later
            // setButtonData call in handleResponse reuses these filled-in defaults.
            type = type ?: "solid"
            size = size ?: "large"
            bgColor = bgColor ?: ResourceResolver.defaultColorData()
        }
        sendLocationButton.setButtonData(buttonData)

        // The same padding value is applied to all four sides of the container.
        ResourceResolver.getDimen(ChatSdkDimens2.sendButtonContainerPadding).let {
            sendLocationButtonContainer.applyPadding(it, it, it, it)
        }
        sendLocationButtonContainer.visibility = View.VISIBLE
    }

    /**
     * The map view is made INVISIBLE rather than GONE, so it keeps its layout space while hidden
     * until the first location fix. requestMap hands the map to onMapReady asynchronously.
     */
    private fun setupMapFragment() {
        val mapFragment = supportFragmentManager.findFragmentById(ChatSdkIds.mapView) as? ChatCustomMapFragment
        mapview.visibility = View.INVISIBLE
        mapFragment?.requestMap { googleMap ->
            onMapReady(this, googleMap)
        }
        myLocation.setTextColor(ContextCompat.getColor(this, ChatSdkColors.myLocationTint))
        myLocation.setOnClickListener { v ->
            onMyLocationClicked(this, v)
        }
    }

    /**
     * When viewModel is null, nothing is observed, so initViewModel must run first. Every response
     * status is routed to handleResponse under the activity's lifecycle.
     */
    private fun observeResponse() {
        viewModel?.responseData?.let { liveData ->
            LifecycleUtils.observe(liveData, this) { response ->
                handleResponse(this, response)
            }
        }
    }

    /**
     * ViewModelProvider returns the existing LocationViewModel across configuration changes, so
     * the factory and its conversationId are used only when the model is first created.
     */
    private fun initViewModel() {
        val repository = LocationRepository(RetrofitHelper.createService(ChatCoreLocationApiService::class.java, "CHAT"))
        viewModel = ViewModelProvider(this, LocationViewModel.Factory(conversationId, repository)).get(LocationViewModel::class.java)
    }

    /**
     * The my-location layer is enabled only when permission is held and device location services
     * are on. If no LocationManager is available, the method returns without changing the map.
     */
    private fun enableMyLocation(googleMap: GoogleMap) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val shouldEnable = LocationPermissionHelper.hasLocationPermission() && LocationManagerCompat.isLocationEnabled(locationManager)
        googleMap.isMyLocationEnabled = shouldEnable
    }

    /**
     * A denial closes the screen. A grant fetches the location using the current isInitialLoad
     * flag. onResult(false) does nothing.
     */
    private fun requestLocationPermission() {
        LocationPermissionHelper.requestLocationPermission(this, object : LocationPermissionHelper.PermissionCallback {
            override fun onDenied() {
                finish()
            }

            override fun onResult(granted: Boolean) {
                if (granted) fetchLocation(isInitialLoad)
            }
        })
    }

    /**
     * A visible no-content view marks the error state, and fixes are ignored while it shows. The
     * first fix jumps the camera and later ones animate it. The trailing lambda is invoked only
     * when map is null, because the let block returns Unit. In that case the activity logs the
     * event, shows a toast and finishes.
     */
    private fun handleLocation(location: Location) {
        if (noContentView.visibility == View.VISIBLE) {
            return
        }

        map?.let { mapInstance ->
            val latLng = LatLng(location.latitude, location.longitude)
            if (isInitialLoad) {
                moveCameraToLocation(mapInstance, latLng)
            } else {
                animateToLocation(mapInstance, latLng)
            }
        } ?: {
            AnalyticsTracker2.trackEvent("EXITING_MAP_NOT_INITIALIZED")
            ViewHelper.showToast(this, StringProvider.getString(ChatSdkStrings.errorMessage))
            finish()
        }()
    }

    /**
     * Resets the bearing to north and zooms to focusZoom in a single default-length animation.
     */
    private fun animateToLocation(googleMap: GoogleMap, latLng: LatLng) {
        val cameraPosition = CameraPosition.Builder()
            .target(latLng)
            .bearing(0f)
            .zoom(focusZoom)
            .build()

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Does nothing when fusedLocationClient has not been created yet. The last known location
     * moves the camera only when updateOnFetch is true. onPermissionGranted also stores that flag
     * so a fresh update can apply it.
     */
    private fun fetchLocation(updateOnFetch: Boolean) {
        fusedLocationClient?.let { client ->
            LocationHelper.getLastLocation(
                this,
                object : LocationHelper.LocationCallback2 {
                    override fun onLocationFetched(location: Location) {
                        if (updateOnFetch) {
                            this@ChatSdkShareLocationActivity.handleLocation(location)
                        }
                    }

                    override fun onPermissionGranted() {
                        this@ChatSdkShareLocationActivity.awaitingLocation = updateOnFetch
                        // Without permission, request code 2 is used, which is the same code
                        // onActivityResult handles. The finishing/destroyed check avoids starting
                        // a request from a dying activity.
                        if (!LocationHelper.isPermissionGrantedFor(ChatSdkInitializer.getContext())) {
                            (this@ChatSdkShareLocationActivity.takeIf { !it.isFinishing && !it.isDestroyed })?.let {
                                LocationHelper.requestPermission(it, 2)
                            }
                        } else {
                            this@ChatSdkShareLocationActivity.startLocationUpdates()
                        }
                    }
                },
                client
            )
        }
    }

    /**
     * If createLocationRequest returns null, no updates are requested. Results are delivered on
     * the main looper, so the callback can touch views directly. A SecurityException from a
     * revoked permission is logged instead of crashing.
     */
    private fun startLocationUpdates() {
        try {
            val locationRequest = LocationHelper.createLocationRequest()
            locationCallback?.let { callback ->
                locationRequest?.let {
                    fusedLocationClient?.requestLocationUpdates(
                        it, callback, Looper.getMainLooper()
                    )
                }
            }
        } catch (e: SecurityException) {
            AnalyticsTracker2.logException(e)
            AnalyticsTracker2.logEvent(
                "LOCATION_SECURITY_EXCEPTION",
                value = e.message
            )
        }
    }

    /**
     * The callback removes itself on the first result that carries a location, which turns each
     * request into a single update. A null lastLocation is ignored and leaves the updates running.
     */
    private fun setupLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation
                location?.let {
                    val activity = this@ChatSdkShareLocationActivity

                    val callback = activity.locationCallback
                    if (callback != null) {
                        val client = activity.fusedLocationClient
                        if (client != null) {
                            client.removeLocationUpdates(callback)
                        }
                    }

                    // awaitingLocation is read and then cleared, so a result arriving after the
                    // one that was awaited cannot move the camera.
                    val shouldUpdate = activity.awaitingLocation
                    if (shouldUpdate) {
                        activity.handleLocation(it)
                    }

                    activity.awaitingLocation = false
                }
            }
        }
    }

    /**
     * The camera first jumps instantly to the target with a -45° bearing at defaultZoom. It then
     * animates the bearing back to 0 over 500 ms and the zoom to focusZoom over 1000 ms.
     */
    private fun moveCameraToLocation(googleMap: GoogleMap, latLng: LatLng) {
        val initialPosition = CameraPosition.Builder()
            .target(latLng)
            .bearing(-45f)
            .zoom(defaultZoom)
            .build()

        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(initialPosition))

        val bearingPosition = CameraPosition.Builder()
            .target(latLng)
            .bearing(0f)
            .build()

        val zoomPosition = CameraPosition.Builder()
            .target(latLng)
            .zoom(focusZoom)
            .build()

        googleMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(bearingPosition),
            500, null
        )

        googleMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(zoomPosition),
            1000, null
        )

        showMapAndPin()
    }

    /**
     * Guarded by isInitialLoad, so the reveal, the bottom sheet setup and the pin drop happen
     * once. The pin starts 200 px above its resting place and bounces down over one second.
     */
    private fun showMapAndPin() {
        if (isInitialLoad) {
            progressBar.visibility = View.GONE
            isInitialLoad = false
            mapview.visibility = View.VISIBLE
            pinMapPin.visibility = View.VISIBLE
            myLocation.visibility = View.VISIBLE
            setupBottomSheet()

            pinMapPin.translationY = -200f
            pinMapPin.animate()
                .setInterpolator(BounceInterpolator())
                .translationY(0f)
                .setDuration(1000)
                .start()
        }
    }

    private fun applyBackgroundColor() {
        sendLocationButtonContainer.setBackgroundColor(
            getColorFromToken(this, ColorToken.COLOR_BACKGROUND_PRIMARY)
        )
    }

    /**
     * Fills the error view with the retry variant of the no-content data and tints the loading
     * spinner with the accent colour.
     */
    private fun setupNoContentView() {
        noContentView.setData(NoContentDataFactory.getRetryNoContentData())
        progressBar.indeterminateDrawable?.colorFilter =
            ViewHelper.createColorFilter(ViewUtils2.getAccentColor(this))
    }

    /**
     * With permission already held, the location is fetched directly. Otherwise the permission
     * flow decides whether to fetch or close.
     */
    private fun checkLocationPermission() {
        if (LocationPermissionHelper.hasLocationPermission()) {
            fetchLocation(isInitialLoad)
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Zoom and tilt gestures and the built-in map controls are turned off. The bottom padding
     * shifts the camera target, which is the point sent on submit, to the centre of the area above
     * that padding.
     */
    private fun configureMap(googleMap: GoogleMap) {
        val uiSettings = googleMap.uiSettings
        uiSettings.isZoomGesturesEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isCompassEnabled = false
        uiSettings.isIndoorLevelPickerEnabled = false
        uiSettings.isMapToolbarEnabled = false
        uiSettings.isTiltGesturesEnabled = false
        googleMap.isIndoorEnabled = false
        googleMap.isTrafficEnabled = false
        googleMap.setPadding(
            0, 0, 0, dpToPx(
                ResourceResolver.getDimen(ChatSdkDimens2.mapBottomPadding)
            )
        )
        googleMap.setMaxZoomPreference(maxZoom)
        googleMap.setMinZoomPreference(minZoom)
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this,
                StringRes.mapStyle
            )
        )
    }

    private fun setupBackArrow() {
        backArrow.setOnClickListener { v ->
            onBackArrowClicked(this, v)
        }

        backArrow.setIconData(
            IconFontData.create(
                IconData(code = StringProvider.getString(ChatSdkStrings.backArrowIcon)),
                colorResId = ChatSdkColors.backArrowColor
            )
        )
    }

    /**
     * Request code 2 matches the request made in fetchLocation. On RESULT_OK the fetch is retried
     * with the stored awaitingLocation flag. Any other result is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                fetchLocation(awaitingLocation)
            } else {
                AnalyticsTracker2.logEvent(
                    "LOCATION_SETTING_DENIED",
                    value = "ChatSdkShareLocationActivity"
                )
            }
        }
    }

    /**
     * The order matters. Views are bound before any setup method uses them. The location client
     * exists before onStart can fetch. The view model exists before observeResponse. The location
     * fetch itself waits for onStart.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ChatLayouts.activityShareLocation)
        progressBar = findViewById(ChatSdkIds.progressBar)
        mapview = findViewById(ChatSdkIds.mapView)
        pinMapPin = findViewById(ChatSdkIds.pinMapPin)
        myLocation = findViewById(ChatSdkIds.myLocation)
        bottomSheetTitle = findViewById(ChatSdkIds.bottomSheetTitle)
        bottomSheetEditText = findViewById(ChatSdkIds.bottomSheetEditText)
        sendLocationButton = findViewById(ChatSdkIds.sendLocationButton)
        shareLocationProgressBar = findViewById(ChatSdkIds.shareLocationProgressBar)
        sendLocationButtonContainer = findViewById(ChatSdkIds.sendLocationButtonContainer)
        noContentView = findViewById(ChatSdkIds.noContentView)
        backArrow = findViewById(ChatSdkIds.backArrow)

        // The keys match createIntent. An extra of the wrong type becomes null through the as?
        // casts. A missing INITIAL_INPUT_TEXT keeps the empty default.
        conversationId = intent.getStringExtra("EXTRA_CONVERSATION_ID")
        inputData = intent.getSerializableExtra("DATA") as? ChatUser
        replyData = intent.getSerializableExtra("REPLY_DATA") as? ReplyData
        initialInputText = intent.getStringExtra("INITIAL_INPUT_TEXT") ?: initialInputText


        applyBackgroundColor()
        setupLocationClient()
        initViewModel()
        observeResponse()
        setupBackArrow()
        setupNoContentView()
        setupMapFragment()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 1 is handled here; every other code goes straight to super.
        when (requestCode) {
            1 -> {
                if (grantResults.size != 1 || !LocationPermissionHelper.hasLocationPermission()) {
                    LocationPermissionHelper.requestPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    AnalyticsTracker2.logEvent(
                        "LOCATION_PERMISSION_DENIED",
                        value = "ChatSdkShareLocationActivity"
                    )
                    finish()
                } else {
                    // A grant fetches the location with the current isInitialLoad flag, so only
                    // the first grant moves the camera.
                    fetchLocation(isInitialLoad)
                    AnalyticsTracker2.logEvent(
                        "LOCATION_PERMISSION_GRANTED",
                        value = "ChatSdkShareLocationActivity"
                    )
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Runs on each return to the foreground unless the error view is showing. Because onStop
     * removes updates, every visit needs a new fetch.
     */
    protected override fun onStart() {
        super.onStart()
        if (noContentView.visibility != View.VISIBLE) {
            checkLocationPermission()
        }
    }


    /**
     * Removing updates here cancels any pending one-shot update, but awaitingLocation keeps its
     * value until the next fetch resets it.
     */
    protected override fun onStop() {
        super.onStop()
        locationCallback?.let { callback ->
            fusedLocationClient?.removeLocationUpdates(callback)
        }
    }

    /**
     * The camera centre is submitted, not the device location. The result arrives through the
     * observed LiveData. When no target is available, the event records which link in the chain
     * was null.
     */
    private fun onSendLocationClicked(activity: ChatSdkShareLocationActivity, v: View?) {
        val target = activity.map?.cameraPosition?.target
        if (target != null) {
            activity.viewModel?.setLocation(
                target.latitude,
                target.longitude
            )
        } else {
            AnalyticsTracker2.trackEvent(
                "API_DATA_NOT_AVAILABLE",
                mapOf(
                    "functionName" to "sendLocationButtonOnClick",
                    "isMapNull" to (activity.map == null).toString(),
                    "isCameraPositionNull" to (activity.map?.cameraPosition == null).toString(),
                    "LOCATION_TARGET_NULL" to (activity.map?.cameraPosition?.target == null).toString()
                )
            )
        }
    }

    /**
     * Storing the map does not move the camera. The first move waits for a location fix in
     * handleLocation.
     */
    private fun onMapReady(activity: ChatSdkShareLocationActivity, googleMap: GoogleMap) {
        activity.map = googleMap
        activity.configureMap(googleMap)
        activity.enableMyLocation(googleMap)
    }

    /**
     * Passes true so the fix is always applied. It jumps while isInitialLoad is still true and
     * animates after that.
     */
    private fun onMyLocationClicked(activity: ChatSdkShareLocationActivity, v: View?) {
        AnalyticsTracker2.trackEvent("LOCATION_MY_LOCATION_CLICKED")
        activity.fetchLocation(true)
    }

    private fun handleResponse(activity: ChatSdkShareLocationActivity, response: ApiResponse<*>) {
        // The button and spinner are reset first, so every status starts from the idle look before
        // LOADING swaps the label for the spinner.
        activity.sendLocationButton.setButtonData(activity.inputData?.buttonData)
        activity.shareLocationProgressBar.visibility = View.GONE 
        when (response.status) {
            ResponseStatus.LOADING -> {
                activity.sendLocationButton.text = ""
                activity.shareLocationProgressBar.visibility = View.VISIBLE 
            }
            // The result carries the response data, the edited text, the reply data and the pill
            // id, which is -1 when the extra is absent. The result code 11 is what the caller
            // receives.
            ResponseStatus.SUCCESS -> {
                val resultIntent = Intent().apply {
                    putExtra("DATA", response.data as Serializable?)
                    putExtra("INITIAL_INPUT_TEXT", activity.bottomSheetEditText.text.toString())
                    putExtra("REPLY_DATA", activity.replyData)
                    putExtra("QUICK_REPLY_PILL_ID", activity.intent.getIntExtra("QUICK_REPLY_PILL_ID", -1))
                }
                activity.setResult(11, resultIntent)
                activity.finish()
            }
            // On an error the activity stays open so the user can submit again.
            ResponseStatus.ERROR -> {
                ViewHelper.showToast(activity, StringProvider.getString(ChatSdkStrings.errorMessage))
            }
            // Result code 1 is returned for a logged-out user, without any data.
            ResponseStatus.LOGOUT_USER_ERROR -> {
                activity.setResult(1)
                activity.finish()
            }
        }
    }

    /**
     * The back press runs first, and only then are the keyboard hidden and the event tracked.
     */
    private fun onBackArrowClicked(activity: ChatSdkShareLocationActivity, v: View?) {
        activity.onBackPressed()
        ViewHelper.hideKeyboard(activity, activity)
        AnalyticsTracker2.trackEvent("LOCATION_ON_BACK_PRESSED")
    }
}
