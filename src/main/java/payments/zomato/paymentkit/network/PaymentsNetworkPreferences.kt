/*
 * Supplies the fixed network configuration that the payment kit hands to the shared networking
 * client through NetworkPreferences. Only three values come from outside. The constructor's
 * baseUrl serves as every server address. The basicAuth value is sent both as the authorization
 * header and as the ZDEV pair. The interceptor list is passed through as it is. The app version is
 * read from PaymentsGlobalStore on each call, and the deserializer map joins a payments snippet
 * deserializer with the shared ones.
 */
package payments.zomato.paymentkit.network

import android.util.Pair
import com.zomato.commons.network.NetworkPreferences
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.lib.utils.DeserializerUtils
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Authenticator
import okhttp3.Interceptor
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.deserializer.PaymentsSnippetJsonDeserializer
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import retrofit2.CallAdapter
import retrofit2.Converter

class PaymentsNetworkPreferences(val baseUrl: String, val basicAuth: String = "", val list: MutableList<Interceptor> = ArrayList()) : NetworkPreferences {
    /**
     * Returns the same baseUrl as getServer and getServerWithoutVersion, so one constructor value
     * decides all three addresses.
     */
    fun getAPIEndPoint(): String {
        return baseUrl
    }

    override fun getAdapters(): MutableList<CallAdapter.Factory> {
        return mutableListOf()
    }

    override fun getApiKey(): String {
        return "YOUR_API_KEY"
    }

    override fun getAppVersion(): Int {
        // Reads the shared store on every call, so a communicator registered after this object is
        // built is still picked up; with none registered the version is 0.
        val paymentSdkCommunicator = PaymentsGlobalStore.paymentSdkCommunicator
        return paymentSdkCommunicator?.appVersion ?: 0
    }

    override fun getAuthenticator(): Authenticator? {
        return null
    }

    override fun getBetaAppVersion(): Int {
        return 0
    }

    /**
     * The connect, read, write and call timeouts all use 30, in whatever unit NetworkPreferences
     * defines for them.
     */
    override fun getCallTimeOut(): Long {
        return 30
    }

    override fun getClassDeserializerMap(): Map<Type, Any> {
        // With Kotlin's map plus, right-hand entries win on equal keys, so if the shared
        // deserializers also map PaymentsSnippetResponseData, theirs replaces the local
        // PaymentsSnippetJsonDeserializer.
        return mapOf(PaymentsSnippetResponseData::class.java to PaymentsSnippetJsonDeserializer("payments")) + DeserializerUtils.getDeserializers("payments")
    }

    override fun getClientId(): String {
        return "YOUR_CLIENT_ID"
    }

    override fun getConnectionTimeOut(): Long {
        return 30
    }

    override fun getConverterFactory(): MutableList<Converter.Factory> {
        return mutableListOf()
    }

    override fun getCookieName(): String {
        return ""
    }

    override fun getCookieValue(): String {
        return ""
    }

    override fun getGuestAccessToken(): String {
        return ""
    }

    override fun getHasProcessedCertResponse(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun getHasReInitClientHappenedBefore(): AtomicBoolean {
        return AtomicBoolean(false)
    }

    override fun getHeaders(): HashMap<String, String> {
        // A new map is built on each call, and the authorization header is added only for
        // non-blank basicAuth; with basicAuth "" or "  " the map comes back empty.
        return hashMapOf<String, String>().apply {
            if (basicAuth.isNotBlank()) {
                put("authorization", basicAuth)
            }
        }
    }

    override fun getInterceptors(): MutableList<Interceptor> {
        // Hands back the constructor's list itself, not a copy, so anything a caller adds to it
        // stays there for later calls and for every other holder of the list.
        return list
    }

    override fun getNetworkInterceptors(): MutableList<Interceptor>? {
        return null
    }

    override fun getNetworkLogLevel(): Int {
        return 0
    }

    override fun getOauthApiBaseUrl(): String {
        return ""
    }

    override fun getReadTimeOut(): Long {
        return 30
    }

    override fun getSSLPinningState(): Boolean {
        return false
    }

    override fun getServer(): String {
        return baseUrl
    }

    override fun getServerWithoutVersion(): String {
        return baseUrl
    }

    override fun getSource(): String {
        // The device query string comes first, and the app_version parameter is joined to it with
        // "&".
        return NetworkUtils.getDeviceQueryParams() + "&app_version=7.9.0"
    }

    override fun getVersionString(): String {
        return "v0"
    }

    override fun getWriteTimeOut(): Long {
        return 30
    }

    override fun getZDEVAuth(): Pair<String, String> {
        // Unlike getHeaders, this pair is returned even when basicAuth is blank, and its key is
        // upper case.
        return Pair("AUTHORIZATION", basicAuth)
    }

    override fun getZephyrEnabledState(): Boolean {
        return false
    }

    fun isBetaEnabled(): Boolean {
        return false
    }

    override fun isBetaVariant(): Boolean {
        return false
    }

    override fun isNetworkLoggingEnabled(): Boolean {
        return false
    }

    override fun isProtoEnabled(): Boolean {
        return false
    }

    override fun isStagingServerEnabled(): Boolean {
        return false
    }

    override fun isTestBuild(): Boolean {
        return false
    }

    fun setAPIEndPoint(endPoint: String?) {
    }

    fun setAppVersion(version: Int) {
    }

    fun setBetaAppVersion(version: Int) {
    }

    fun setBetaEnabled(enabled: Boolean?) {
    }

    fun setGuestAccessToken(token: String?) {
    }

    fun setNetworkLogLevel(level: Int) {
    }

    fun setNetworkLogging(enabled: Boolean) {
    }

    fun setSSLPinningState(enabled: Boolean) {
    }

    fun setStagingServerCookieValue(value: String?) {
    }

    fun setStagingServerEnabled(enabled: Boolean) {
    }

    fun setZDEVAuth(auth: Pair<String, String>?) {
    }

    fun setZephyrEnabledState(enabled: Boolean) {
    }

    override fun shouldEnableLongOrDoubleObjectToNumberStrategy(): Boolean {
        return false
    }

    override fun shouldIncludeFieldsWithoutExposeAnnotation(): Boolean {
        return false
    }

    override fun shouldSendRuntimeHeaders(): Boolean {
        return false
    }

    override fun shouldUseProtoGsonConverter(): Boolean {
        return false
    }
}
