/*
 * Runs a map screen where the user picks a delivery point, and keeps it in step with state pushed
 * by HpMapLocationVM. onCreate creates the view model first because the location utility, click
 * listeners and observers all read or write it. Device fixes, the current-location card, search
 * results and user pans all hand coordinates to setLatLngAndFetchLocation. The view model answers
 * through LiveData events that move the camera, draw the service polygon, fill the address text,
 * restyle the serviceability card or finish the screen. Observers that touch the map skip their
 * work until onMapReady has stored mMap.
 */
package com.elsavo.app.v2.locationaccuracy

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.elsavo.app.ColorRes
import com.elsavo.app.AppIds
import com.elsavo.app.databinding.ActivityHpMapLocationBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.visibilityOf
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.PoiDetails
import com.elsavo.app.v2.beans.Serviceable
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.LocationUtility
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.setRoundedBackground

class HpMapLocationActivity : BaseHPActivity(), OnMapReadyCallback,HPLocationAddressPopup.AddressListener {

    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup
     * reuses this same instance.
     */
    private val binding: ActivityHpMapLocationBinding by lazy {
        inflateBinding()
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; results from the search screen go to onSearchResult.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSearchResult(result)
        }

    /**
     * Assigned only in onMapReady, so code that may run earlier checks isInitialized before using
     * it.
     */
    private lateinit var mMap: GoogleMap

    private lateinit var viewModel: HpMapLocationVM

    private lateinit var locationUtility: LocationUtility

    private fun inflateBinding(): ActivityHpMapLocationBinding {
        return ActivityHpMapLocationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyWindowInsets(binding.toolbarCl)
        // Scoped to this activity, so the picked location and pending events survive configuration
        // changes.
        viewModel = ViewModelProvider(this)[HpMapLocationVM::class.java]
        viewModel.trackAddressImpression()
        setupLocationUtility()
        setDeliveryTitle()
        setupMap()
        setClickListeners()
        observeViewModel()
    }

    private fun setupLocationUtility() {

        // Hands the launching intent's extras, which may be null, to the view model before any
        // location is requested.
        viewModel.restoreScreenSource(intent?.extras)

        locationUtility = LocationUtility(this)

        // Lets the utility follow this activity's lifecycle callbacks; the matching removal
        // happens in onDestroy.
        lifecycle.addObserver(locationUtility)

        // Every fix is stored as the last known position for the current-location card, but it is
        // applied as a pick only while latitude is still null; after that, new fixes update
        // lastLatitude and lastLongitude only.
        locationUtility.getCurrentLocation().observe(this) { (lat, lng) ->
            viewModel.lastLatitude = lat
            viewModel.lastLongitude = lng

            if (viewModel.latitude == null) {
                viewModel.setLatLngAndFetchLocation(
                    lat = lat,
                    lng = lng,
                    isInitial = true
                )
            }
        }
    }

    override fun onDestroy() {
        lifecycle.removeObserver(locationUtility)
        super.onDestroy()
    }

    private fun setClickListeners() {

        binding.backButton.setOnClickListener {
            onBackClicked()
        }

        binding.currentLocationLl.setOnClickListener {
            onConfirmClicked()
        }

        binding.confirmButton.setOnClickListener {
            onActionClicked()
        }

        binding.searchLl.setOnClickListener {
            onSearchClicked()
        }
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * Clears any entity carried over from a search result, then re-centres on the last device fix,
     * or asks for location permission when no fix has arrived yet.
     */
    private fun onConfirmClicked() {

        viewModel.entityType = null
        viewModel.entityId = null

        viewModel.currentTrackingData?.let {
            AnalyticsTracker.actionFromJson(it)
        }

        if (viewModel.lastLatitude != null &&
            viewModel.lastLongitude != null
        ) {

            viewModel.setLatLngAndFetchLocation(
                lat = viewModel.lastLatitude,
                lng = viewModel.lastLongitude,
                isInitial = true
            )

        } else {

            locationUtility.requestLocationPermissions()
        }
    }

    /**
     * Logs the confirm tracking data if present; the popup itself comes back through popupEvent3.
     */
    private fun onActionClicked() {
        viewModel.confirmTrackingData?.let {
            AnalyticsTracker.actionFromJson(it)
        }
        viewModel.showLocationPopup()
    }

    private fun onSearchClicked() {
        openSearch()
    }

    private fun openSearch() {
        val intent = Intent(this, HpSearchLocationActivity::class.java)
        locationLauncher.launch(intent)
    }

    private fun onSearchResult(result: ActivityResult) {
        // 402 is the result code carrying a picked place back from the search screen
        if (result.resultCode == 402) {
            // If the result has no data these values are null; if the extras are missing,
            // getDoubleExtra falls back to 0.0, so a result with data but no coordinates picks
            // latitude 0.0 and longitude 0.0.
            val latitude = result.data?.getDoubleExtra("intent_latitude", 0.0)
            val longitude = result.data?.getDoubleExtra("intent_longitude", 0.0)
            val entityType = result.data?.getStringExtra("intent_entity_type")
            val entityId = result.data?.getStringExtra("intent_entity_id")
            viewModel.setLatLngAndFetchLocation(
                lat = latitude,
                lng = longitude,
                entityType = entityType,
                entityId = entityId
            )
        }
    }

    private fun setupMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(AppIds.mapFragment) as SupportMapFragment

        // onMapReady on this activity is called once the map has loaded.
        mapFragment.getMapAsync(this)
    }

    private fun observeViewModel() {

        // The triple holds latitude, longitude and a zoom flag. When the flag is true the camera
        // animates to zoom 18 over 400 ms; otherwise it pans and keeps the current zoom. Events
        // that arrive before the map is ready are skipped.
        viewModel.cameraEvent.observe(this) {
            if (::mMap.isInitialized) {
                if (it.third) {
                    mMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                it.first,
                                it.second
                            ), 18f
                        ),
                        400,
                        null
                    )
                } else {
                    mMap.animateCamera(
                        CameraUpdateFactory.newLatLng(
                            LatLng(it.first, it.second)
                        )
                    )
                }
            }
        }

        viewModel.poiDetailsEvent.observe(this) { poiDetails ->
            if (::mMap.isInitialized) {
                drawServiceArea(poiDetails)
            }
        }

        viewModel.addressEvent.observe(this) { (title, desc) ->
            binding.addressTitleTv.text = title
            binding.addressSubtitleTv.text = desc
        }

        // Each serviceability update reapplies the card state and then the static backgrounds of
        // the toolbar, search bar and current-location card.
        viewModel.serviceableEvent.observe(this) { serviceable ->

            updateServiceability(serviceable)

            applyLayoutBackgrounds()

            applyCardStyle()
        }

        viewModel.redirectionEvent.observe(this) {
            RedirectionController.redirectActionFromActivity(this, it)
        }

        viewModel.errorEvent.observe(this) {
            showError(it)
        }

        viewModel.toastEvent.observe(this) {
            showToast(it)
        }

        // Only a denial shows the toast; a grant does nothing here.
        locationUtility.getPermissionGranted().observe(this) { isEnable ->
            if (isEnable.not()) {
                showToast(
                    HPToastPOJO(
                        "Please go to settings and enable location permission."
                    )
                )
            }

        }

        // Ends the screen with RESULT_OK so the caller can react to the edited location.
        viewModel.editOutletEvent.observe(this) {
            setResult(RESULT_OK)
            finish()
        }

        viewModel.popupEvent3.observe(this){ popup ->
            popup.show(supportFragmentManager, HPLocationAddressPopup.getLogTag())
        }

        viewModel.locationTextEvent.observe(this) {
            showAddressBanner(it)
        }

        viewModel.deliveryLabelEvent.observe(this){ label ->
            binding.titleTv.text = label
        }
    }

    private fun updateServiceability(
        serviceable: Serviceable?
    ) {

        // A null Serviceable, a null enableNextFlow or false all count as not serviceable. That
        // shows the second message and tint and disables the confirm button, so only
        // enableNextFlow == true enables it.
        val isServiceable =
            serviceable?.enableNextFlow == true

        val message =
            if (isServiceable)
                "Your order will be delivered here"
            else
                "We do not deliver to this area yet"

        val bgColor =
            if (isServiceable)
                ColorRes.serviceableTint
            else
                ColorRes.dorvitraTint

        // The tab and arrow are made visible on every update, including the unserviceable case.
        binding.tabLl.visibility =
            visibilityOf(true)

        binding.downHpiv.visibility =
            visibilityOf(true)

        binding.tabLl.setRoundedBackground(
            ContextCompat.getColor(this, bgColor),
            floatDpToPx(100f)
        )

        binding.downHpiv.setColorFilter(ContextCompat.getColor(this, bgColor))

        binding.confirmButton.isEnabled =
            isServiceable

        binding.serviceabilityTv.text = message

        binding.movePinTv.text =
            "Move pin to adjust exact location"
    }

    private fun applyLayoutBackgrounds() {

        binding.toolbarCl.setRoundedBackground(
            ContextCompat.getColor(
                this,
                ColorRes.toolbarBg
            ), floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                floatDpToPx(40f),
                floatDpToPx(40f),
                floatDpToPx(40f),
                floatDpToPx(40f)
            )
        )

        binding.searchLl.setRoundedBackground(
            color = ContextCompat.getColor(
                this,
                ColorRes.searchBg
            ),
            radius =
                floatDpToPx(24f),
            strokeWidth =
                dpToPx(1f),
            strokeColor =
                ContextCompat.getColor(this, ColorRes.searchStroke)
        )
    }

    private fun applyCardStyle() {

        binding.currentLocationLl.setRoundedBackground(
            color =
                ContextCompat.getColor(this, ColorRes.currentLocationBg),
            radius =
                floatDpToPx(40f),
            strokeWidth =
                dpToPx(1f),
            strokeColor =
                ContextCompat.getColor(this, ColorRes.currentLocationStroke)
        )
    }

    private fun setDeliveryTitle() {
        binding.titleTv.text = "Delivery location"
    }

    /**
     * Builds the polygon of the serviceable area from the view model's details and replaces
     * whatever the map showed before.
     */
    private fun drawServiceArea(poiDetails: PoiDetails?) {

        val polygonPoints =
            poiDetails?.polygonPoints?.mapTo(
                ArrayList(),
            ) { polygonPoint ->
                LatLng(
                    polygonPoint.latitude ?: 0.0,
                    polygonPoint.longitude ?: 0.0
                )
            } ?: arrayListOf()

        // Clears before the empty check, so a new result with no points still removes the previous
        // polygon. This also removes any other shapes or markers on the map.
        mMap.clear()

        if (polygonPoints.isEmpty()) return

        val polygonOptions =
            PolygonOptions()
                .addAll(polygonPoints)
                .strokeColor(ContextCompat.getColor(this, ColorRes.polygonStroke))
                .fillColor(Color.parseColor("#29256FEF"))

        mMap.addPolygon(polygonOptions)
    }

    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap

        // Equal top and bottom padding keep the camera target at the vertical middle of the map
        // view while keeping the map's own controls clear of the overlaid UI.
        val controlHeight = binding.bottomContainer.height

        mMap.setPadding(0, controlHeight, 0, controlHeight)

        // Starts at the view model's coordinates without animation; if no location has been picked
        // yet, it falls back to 0.0, 0.0.
        mMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    viewModel.latitude ?: 0.0,
                    viewModel.longitude ?: 0.0
                ), 18f
            )
        )
        // Only a camera move started by a user gesture updates the picked location
        var cameraChangeReason = GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
        // Records why each camera move started, for the idle listener below.
        mMap.setOnCameraMoveStartedListener { reason ->
            cameraChangeReason = reason
        }

        // For example, a user drag sets REASON_GESTURE, so the idle callback fetches the new
        // centre. A later cameraEvent animation reports a developer reason, so its idle callback
        // is ignored and the view model's own move does not trigger another fetch.
        mMap.setOnCameraIdleListener {

            if (cameraChangeReason != GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) return@setOnCameraIdleListener

            val center = mMap.cameraPosition.target

            viewModel.setLatLngAndFetchLocation(
                lat = center.latitude,
                lng = center.longitude
            )

            // Resets the reason so that another idle callback without a new move start does not
            // fetch the same centre again.
            cameraChangeReason = GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
        }
    }

    override fun onAddressSelected(heading: String, subHeading: String, details: String) {
        // The posted address's answer: its action type, tracking and data, as the map's own post
        // answers.
        viewModel.handleCartRefresh(heading, subHeading, details)
    }

    private fun showAddressBanner(
        data: Pair<String?, String?>,
    ) {
        // The banner is shown only when its text is non-blank, and the same check controls whether
        // the text view gets its data.
        binding.bannerView.visibility =
            visibilityOf(
                data.first.isNullOrBlank().not(),
            )

        binding.bannerTv.setData(data.first, data.first.isNullOrBlank().not())

        // A null or blank tint falls back to the default colour string; any other value is passed
        // to Color.parseColor as it stands.
        val tint =
            data.second
                ?.takeIf { it.isNotBlank() }
                ?: "#DBE8FF"

        binding.bannerView.setRoundedBackground(
            color =
                Color.parseColor(tint),
            radii =
                floatArrayOf(
                    floatDpToPx(20f),
                    floatDpToPx(20f),
                    floatDpToPx(20f),
                    floatDpToPx(20f),
                    floatDpToPx(0f),
                    floatDpToPx(0f),
                    floatDpToPx(0f),
                    floatDpToPx(0f)
                ),
            strokeColor =
                Color.parseColor("#FFFFFF"),
            strokeWidth =
                dpToPx(1)
        )
    }

    companion object
}
