/*
 * Holds bank transfer details mapped by Gson: instruction text and link, merchant name, image,
 * amount text, invoice link, remaining time and a nested VirtualAccountDetails. Every field is
 * nullable and starts as null, so any key missing from the JSON leaves its field null.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The internal constructor limits direct creation to this module, while Gson can still create
 * instances through reflection.
 */
class BankTransferDetails internal constructor() : Serializable {

    @Expose
    @SerializedName("instruction_text")
    var instructionText: String? = null

    @Expose
    @SerializedName("instruction_url")
    var instructionUrl: String? = null

    @Expose
    @SerializedName("virtual_account_details")
    var virtualAccountDetails: VirtualAccountDetails? = null

    @Expose
    @SerializedName("merchant_name")
    var merchantName: String? = null

    @Expose
    @SerializedName("img_url")
    var imageUrl: String? = null

    @Expose
    @SerializedName("amount_text")
    var amountText: String? = null

    @Expose
    @SerializedName("invoice_url")
    var invoiceUrl: String? = null

    /**
     * This is a nullable Int, so an absent key stays null rather than becoming zero. No unit is
     * stated here.
     */
    @Expose
    @SerializedName("time_remaining")
    var timeRemaining: Int? = null
}
