/*
 * Holds the app's remote configuration, one property per JSON key, which Gson fills by reflection
 * through the backing fields that each @field:SerializedName targets. Every property is nullable,
 * so an absent or null key leaves that setting unset rather than failing the parse. The class is a
 * Parcelable data class, so a parsed config can be put in an Intent or Bundle and passed between
 * Android components.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the primary constructor, so every property
 * here is written and read back in order, private ones included, and each nested type must itself
 * be parcelable. Private properties are still parsed and parcelled, but Kotlin callers outside
 * this class cannot read them. The defaults such as true or false apply only when the constructor
 * supplies them; callers must still handle null, since each type is nullable.
 */
@Parcelize
data class ConfigResponse(
    @field:SerializedName("Rating") val rating: Rating?,
    @field:SerializedName("SiteWideMessage") private val siteWideMessage: SiteWideMessage?,
    @field:SerializedName("ContactUs") val contactUs: ContactUs?,
    @field:SerializedName("ContactUsV2") val contactUsList: List<ContactUsV2>? = null,
    @field:SerializedName("DefaultError") val defaultError: DefaultError? = null,
    @field:SerializedName("SearchPlaceHolder") private val searchPlaceHolder: String?,
    @field:SerializedName("CartSummaryShowText") private val cartSummaryShowText: String?,
    @field:SerializedName("CartSummaryHideText") private val cartSummaryHideText: String?,
    @field:SerializedName("ReportIssueMeta") val reportIssueMeta: ReportIssueMeta?,
    @field:SerializedName("InAppUpdate") val inAppUpdate: InAppUpdate?,
    @field:SerializedName("ProfileMeta") val profileMeta: ProfileMeta?,
    @field:SerializedName("PaymentsMeta") val paymentMeta: PaymentMeta?,
    @field:SerializedName("PrintHardInvoice") val printHardInvoice: PrintHardInvoice?,
    @field:SerializedName("InstitutionalAccountMeta") val institutionalAccountMeta: InstitutionalAccountMeta?,
    @field:SerializedName("LocationMeta") val locationMeta: LocationMeta?,
    @field:SerializedName("DefaultSearchAction") val defaultSearchAction: CTAAction?,
    @field:SerializedName("PaymentStatusPollTimeInSeconds") val paymentStatusPollTimeInSeconds: Int? = null,
    @field:SerializedName("PaymentStatusMaxPollCount") val paymentStatusMaxPollCount: Int? = null,
    @field:SerializedName("ShowCartV2") private val showCartV2: Boolean? = true,
    @field:SerializedName("IsAppJumboTrackingEnabled") val isAppJumboTrackingEnabled: Boolean? = false,
    @field:SerializedName("DeleteAccountMeta") val deleteAccountMeta: DeleteAccountMeta?,
    @field:SerializedName("AppMode") val appMode: String? = null,
    @field:SerializedName("AppModeTrackingValue") val appModeTrackingValue: String? = null,
    @field:SerializedName("IsExpressLightTheme") private var isExpressLightTheme: Boolean? = null,
    @field:SerializedName("IsCaptureScreenshotEnabled") val isCaptureScreenshotEnabled: Boolean? = true,
    @field:SerializedName("IsNewCartEnabled") val isNewCartEnabled: Boolean? = true,
    @field:SerializedName("IsOldPaymentPageEnabled") val isOldPaymentPageEnabled: Boolean? = null,
    @field:SerializedName("ShouldScrollToTopFix") val shouldScrollToTopFix: Boolean? = true,
    @field:SerializedName("WhitelistedUrls") val whiteListedUrls: List<String>? = null,
    @field:SerializedName("CallPopupApiFromCart") val callPopupApiFromCart: Boolean? = null,
    @field:SerializedName("IsCrystalEnabled") val isCrystalEnabled: Boolean? = null,
    @field:SerializedName("IsNewBillDetailsFlowEnabled") private val isNewBillDetailsFlowEnabled: Boolean? = null,
) : Parcelable
