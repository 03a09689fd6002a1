/*
 * Wraps ManageApiService for the manage pages. Each suspend method passes its arguments straight
 * to the service and returns what it gives back, so ManageAccountViewModel calls these from its
 * coroutines and catches anything they throw. Most return a parsed page or response.
 * revokeMandate, fetchQR and post return the Retrofit Response itself, so the caller reads its
 * status and body.
 */
package payments.zomato.upibind.flows.manage.network

import com.google.gson.JsonElement
import okhttp3.RequestBody
import payments.npci.data.request.RevokeMandateRequest
import payments.zomato.upibind.flows.manage.data.HomePageData
import payments.zomato.upibind.flows.manage.data.ManageResponse
import payments.zomato.upibind.flows.manage.data.MandatesResponse
import payments.zomato.upibind.flows.manage.data.request.DeregisterAccountRequest
import payments.zomato.upibind.flows.manage.data.request.RemoveAccountRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.ManageAccountRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageAccountResponse
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse
import retrofit2.Response
import retrofit2.await

/** The manage pages' requests to the UPI gateway. */
class ManageRepository(private val service: ManageApiService) {
    suspend fun fetchHomePage(params: Map<String, String>): HomePageData = service.fetchHomePage(params)

    /**
     * mobileNumber and vpa may be null; ManageAccountViewModel sends the number stored by proceed
     * and null for vpa.
     */
    suspend fun fetchManageUpiDetails(mobileNumber: String?, deviceId: String, vpa: String?): ManageUpiResponse =
        service.fetchManageUpiDetails(mobileNumber, deviceId, vpa)

    suspend fun fetchManageAccountDetails(request: ManageAccountRequest): ManageAccountResponse =
        service.fetchManageAccountDetails(request)

    /**
     * The account to remove travels in the request's account field; the service method behind it
     * is fetchRemoveAccount.
     */
    suspend fun removeAccount(request: RemoveAccountRequest): ManageResponse = service.fetchRemoveAccount(request)

    suspend fun deregisterAccount(request: DeregisterAccountRequest): ManageResponse = service.deregisterAccount(request)

    suspend fun revokeMandate(request: RevokeMandateRequest): Response<JsonElement> = service.revokeMandateRequest(request)

    /** A listing page (mandates, blocked UPI IDs, complaints) at the path the server's action names. */
    suspend fun fetchListing(path: String, params: Map<String, String>): MandatesResponse =
        service.fetchGenericData(path, params).await()

    /**
     * amount may be null, and the caller parses the JSON body into a bottom sheet itself.
     */
    suspend fun fetchQR(deviceId: String?, amount: String?): Response<JsonElement> = service.fetchQR(deviceId, amount)

    /**
     * A POST to any path with an optional body; the caller interprets the JSON that comes back.
     */
    suspend fun post(path: String, body: RequestBody?): Response<JsonElement> = service.fetchGeneric(path, body)
}
