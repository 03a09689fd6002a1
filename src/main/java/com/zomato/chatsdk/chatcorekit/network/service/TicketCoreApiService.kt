/*
 * Declares the ticket calls on top of ChatCoreBaseApiService: fetch a new-ticket form, raise a
 * ticket from a request body, and post form answers, each returning the Response wrapper.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.FormSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.request.NewTicketRequest
import com.zomato.chatsdk.chatcorekit.network.response.ClickData
import com.zomato.chatsdk.chatcorekit.network.response.FormSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.response.TicketRaisedResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface TicketCoreApiService : ChatCoreBaseApiService {
    /**
     * The form comes back as ClickData, so callers check the HTTP status before reading the body.
     */
    @GET
    suspend fun getNewTicketForm(
        @Url url: String = ChatErrorCodes.getNewTicketFormUrl()
    ): Response<ClickData>

    /**
     * Retrofit encodes request as the body with the converter its instance was built with, and url
     * defaults to the ChatErrorCodes raise-ticket path.
     */
    @POST
    suspend fun raiseNewTicket(
        @Url url: String = ChatErrorCodes.getRaiseTicketUrl(),
        @Body request: NewTicketRequest
    ): Response<TicketRaisedResponse>

    /**
     * A chat form's answers, sent from the form sheet.
     */
    @POST
    suspend fun submitForm(
        @Url url: String = UrlDefaults.submitFormUrl(),
        @Body request: FormSubmitRequest
    ): Response<FormSubmitResponse>
}
