/*
 * Lets the user pick a location, either from the device's current position or from a search
 * screen, and then passes the coordinates to a VERIFY_LOCATION redirection. The view model's
 * referral event fills the texts and stores the primary and secondary CTA actions. The primary
 * action's data is parsed into LocationData, which carries ActionSource and SourcePage forward and
 * decides how back and permission denial behave. LocationUtility observes the lifecycle, and its
 * permission and location LiveData drive the progress view and the hand-off. Both button paths end
 * in openVerifyLocation, which builds a JSON payload for RedirectionController.
 */
package com.elsavo.app.v2.locationaccuracy

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.HpCurrentLocationCheckBinding
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ReferralData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.LocationUtility
import kotlinx.parcelize.Parcelize

class HpCurrentLocationCheckActivity : BaseHPActivity() {

    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate.
     */
    private val binding by lazy { HpCurrentLocationCheckBinding.inflate(layoutInflater) }

    private lateinit var viewModel: HpCurrentLocationCheckVM
    /**
     * Assigned in onCreate. setObservers reads locationUtility, so setupLocationUtility must run
     * before it, or the lateinit access throws.
     */
    private lateinit var locationUtility: LocationUtility

    /**
     * Holds coordinates from the current-location path only. Null means the next fix should be
     * used. The search path never writes these fields.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * Null until the referral event is bound. Until then LocationData parses to null and tracking
     * is skipped.
     */
    private var primaryAction: CTAAction? = null
    private var secondaryAction: CTAAction? = null

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity starts.
     */
    private val searchLocationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 402) {
                val data = result.data
                // A missing extra gives 0.0. A null result intent gives null coordinates, which go
                // into the payload as null.
                val latitude = data?.getDoubleExtra("intent_latitude", 0.0)
                val longitude = data?.getDoubleExtra("intent_longitude", 0.0)
                val entityType = data?.getStringExtra("intent_entity_type")
                val entityId = data?.getStringExtra("intent_entity_id")

                openVerifyLocation(latitude, longitude, entityType, entityId)
            }
        }

    companion object {}

    /**
     * Gson maps the JSON keys named in SerializedName. Only actionSource and sourcePage are
     * readable outside the class. The private fields are filled by Gson but are never read here.
     */
    @Parcelize
    data class LocationData(
        @SerializedName("ActionSource")
        val actionSource: String? = null,

        @SerializedName("SourcePage")
        val sourcePage: String? = null,

        @SerializedName("LocationHeading")
        private val locationHeading: String? = null,

        @SerializedName("LocationSubHeading")
        private val locationSubHeading: String? = null,

        @SerializedName("CityId")
        private val cityId: Int? = null,

        @SerializedName("ZoneId")
        private val zoneId: Int? = null,

        @SerializedName("SubZoneId")
        private val subZoneId: Int? = null,
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbarCl)
        viewModel = ViewModelProvider(this)[HpCurrentLocationCheckVM::class.java]
        viewModel.restoreScreenSource(intent.extras)
        setupLocationUtility()

        setClickListeners()
        setObservers()
    }

    private fun setClickListeners() {
        binding.primaryButton.setOnClickListener {
            // Clearing the cache re-arms the guard in setupLocationUtility. Without it, a second
            // tap would never reopen verification.
            latitude = null
            longitude = null
            locationUtility.requestLocationPermissions()
        }

        binding.secondaryButton.setOnClickListener {
            openLocationSearch()
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupLocationUtility() {
        locationUtility = LocationUtility(this)
        lifecycle.addObserver(locationUtility)

        // Only the first location received after a request opens the verification screen
        locationUtility.getCurrentLocation().observe(this) { (lat, lng) ->
            progressView.dismiss()
            // While latitude is set, later location updates are ignored. Only the first fix after
            // a tap opens the verification screen.
            if (latitude == null) {
                latitude = lat
                longitude = lng
                openVerifyLocation(latitude, longitude)
            }
        }
    }

    private fun openLocationSearch() {
        // Tracking is sent only when both the secondary action and its trackingParams are
        // non-null.
        secondaryAction?.trackingParams?.toJsonString()?.apply {
            AnalyticsTracker.actionFromJson(this)
        }

        val intent = Intent(this, HpSearchLocationActivity::class.java)
        searchLocationLauncher.launch(intent)
    }

    private fun openVerifyLocation(
        latitude: Double?,
        longitude: Double?,
        entityType: String? = null,
        entityId: String? = null
    ) {
        val actionJson = primaryAction?.actionData.toJsonString()
        // Malformed JSON is caught and printed, and then treated as no data. ActionSource and
        // SourcePage become null in the payload.
        val locationData: LocationData? = if (actionJson != null) {
            try {
                GsonProvider.getGson().fromJson<LocationData>(actionJson, object : TypeToken<LocationData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        // For example, a current-location fix of 12.9, 77.6 gives Latitude 12.9, Longitude 77.6,
        // and null EntityType and EntityId. Only the search path supplies the entity values.
        val stringData = JsonUtils.toJsonObject(
            "Latitude" to latitude,
            "Longitude" to longitude,
            "EntityType" to entityType,
            "EntityId" to entityId,
            "ActionSource" to locationData?.actionSource,
            "SourcePage" to locationData?.sourcePage
        ).toJsonString()

        RedirectionController.redirectActionFromActivity(
            activity = this,
            action = RedirectionController.RedirectionAction(
                actionType = "VERIFY_LOCATION",
                actionData = stringData,
                otherConfigs = arrayOf(),
                trackingParams = primaryAction?.trackingParams?.toJsonString(),
            )
        )
    }

    override fun onBackPressed() {
        val actionJson = primaryAction?.actionData?.toJsonString()
        val locationData: LocationData? = if (actionJson != null) {
            try {
                GsonProvider.getGson().fromJson<LocationData>(actionJson, object : TypeToken<LocationData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        // In the sign-up flow, finishAffinity closes this activity and the activities below it in
        // the task that share its affinity. Other sources get the normal back behaviour.
        if (locationData?.actionSource == "ADD_LOCATION_SIGN_UP") {
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    private fun setObservers() {
        viewModel.getTitleEvent().observe(this) {
            binding.titleText.text = it
        }

        viewModel.getReferralEvent().observe(this) {
            // A null referral payload is ignored, so the current texts and actions stay as they
            // are.
            bindReferralData(it ?: return@observe)
        }

        viewModel.getAddressEvent().observe(this) {
            Glide.with(this)
                .load(it)
                .into(binding.iconImage)

            // Glide loads the value. The image is hidden if the value is blank, so an empty
            // address leaves no blank space.
            binding.iconImage.visibility = (!it.isNullOrBlank()).toVisibility()
        }

        viewModel.getResourceEvent().observe(this) {
            // A drawable resource id always makes the icon visible. Whichever of these two events
            // arrives last decides the icon.
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(this, it))
            binding.iconImage.visibility = View.VISIBLE
        }

        locationUtility.getPermissionGranted().observe(this) {
            // A grant shows the progress view, and the first location fix dismisses it. A denial
            // passes the ActionSource to the view model.
            if (it) {
                progressView.show()
            } else {
                val actionJson = primaryAction?.actionData?.toJsonString()
                val locationData: LocationData? = if (actionJson != null) {
                    try {
                        GsonProvider.getGson()
                            .fromJson<LocationData>(actionJson, object : TypeToken<LocationData>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                viewModel.updatePermissionDeny(locationData?.actionSource)
            }
        }

        viewModel.redirectionEvent.observe(this) {
            // Redirections decided by the view model, such as those after a permission denial, are
            // carried out from this activity.
            RedirectionController.redirectActionFromActivity(activity = this, action = it)
        }
    }

    private fun bindReferralData(data: ReferralData) {
        binding.headingText.setData(
            text = data.header?.title,
            isVisible = !data.header?.title.isNullOrBlank()
        )

        binding.subHeadingText.setData(
            text = data.header?.subtitle,
            isVisible = !data.header?.subtitle.isNullOrBlank()
        )

        binding.primaryButton.apply {
            text = data.primaryCta?.text
            // A blank CTA text hides the button, but its click listener stays attached.
            visibility = (!data.primaryCta?.text.isNullOrBlank()).toVisibility()

        }

        // Overwritten on every referral bind. Later clicks, back presses and permission denials
        // read the latest value.
        primaryAction = data.primaryCta?.action

        binding.secondaryButton.apply {
            text = data.secondaryCta?.text
            visibility = (!data.secondaryCta?.text.isNullOrBlank()).toVisibility()
        }

        secondaryAction = data.secondaryCta?.action
    }
}
