/*
 * Shows one credit note. The header is filled first from the CreditNoteDetail passed in the
 * intent. A GET request keyed by the credit note number then refreshes the header and supplies the
 * products. Products are grouped by category into inflated group views, each listing its product
 * rows and a credit total, and each group fades in when it is added. The shared creditNoteDetail
 * field must be set in onCreate before fetchCreditNoteDetails runs, because the request takes its
 * number from it.
 */
package com.elsavo.app.user

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity2
import app.core.AppUtils
import app.databinding.ImageTwoTextBinding
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.formatPrice
import app.model2.CreditNote
import app.model2.CreditNoteDetailPojo
import app.model2.CreditNoteProduct
import app.networking.ApiEndpoints
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kotlinx.parcelize.parcelableCreator
import java.util.TreeMap

class CreditNoteDetailActivity : BaseActivity2() {

    /**
     * Set once in onCreate from the intent extra; when it is null, fetchCreditNoteDetails returns
     * without sending a request.
     */
    private var creditNoteDetail: CreditNoteDetail? = null
    /**
     * Receives one inflated group view per category; it is assigned in onCreate before
     * renderProductGroups can run.
     */
    private lateinit var productListParentList: ViewGroup
    /**
     * Lazy, so the first access (binding.image in onCreate) is what calls setContentView; the
     * findViewById calls below only find views because that access happens first.
     */
    private val binding: ImageTwoTextBinding by lazy {
        DataBindingUtil.setContentView<ImageTwoTextBinding>(this, LayoutIds.activity_credit_note_detail)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        creditNoteDetail = intent.getParcelableExtra<CreditNoteDetail>("intent_credit_notes_detail")
        binding.image.setOnClickListener {
            onBackPressed()
        }
        binding.primaryText.text = "Credit Note"
        binding.secondaryText.text =
            resources.getString(StringRes.order_number_label).toString() + " : " + creditNoteDetail?.orderNo
        val creditNumber = findViewById<View>(ViewIds.credit_number) as TextView
        val dateTimeText = findViewById<View>(ViewIds.date_time_text) as TextView
        val amountText = findViewById<View>(ViewIds.amount_text) as TextView
        val deliverChargeRefundText = findViewById<View>(ViewIds.refund_text) as TextView
        productListParentList = findViewById<View>(ViewIds.credit_note_product_list_parent) as ViewGroup
        creditNumber.text = creditNoteDetail?.creditNote?.creditNoteNumber
        // Reparses the creation timestamp from its T-separated pattern into a weekday, month, day
        // and 12-hour time for display.
        dateTimeText.text = DialogHelper.formatDate(
            creditNoteDetail?.creditNote?.creationDate,
            "yyyy-MM-dd'T'HH:mm:ss",
            "EEE MMM dd, hh:mm aa"
        )

        // The refund line is made visible only for a non-null, non-empty string; otherwise the
        // layout's own visibility is left as it is.
        if (creditNoteDetail?.creditNote?.deliveryChargeRefundString != null &&
            !creditNoteDetail?.creditNote?.deliveryChargeRefundString.equals("")
        ) {
            deliverChargeRefundText.visibility = View.VISIBLE
            deliverChargeRefundText.text =
                creditNoteDetail?.creditNote?.deliveryChargeRefundString
        }
        val formatPrice: String? = creditNoteDetail?.creditNote?.amount?.formatPrice()
        amountText.text = getString(StringRes.amount_prefix) + formatPrice
        // The header filled from the intent stays as it is until a successful response overwrites
        // it through setHeaderViews.
        fetchCreditNoteDetails()
    }

    /**
     * Requests the full credit note and, on success, refreshes the header and renders the
     * products; organism is shown first and dismissed on every path, including the early return.
     */
    private fun fetchCreditNoteDetails() {
        organism.show()
        launch {
            // Without a credit note number no request is sent; return@launch leaves only the
            // coroutine, after organism has been dismissed.
            val creditNoteNumber: String = creditNoteDetail?.creditNote?.creditNoteNumber ?: run {
                organism.dismiss()
                return@launch
            }
            // first holds the JSON body on success, second the error otherwise
            val response: Pair<Any?, Any?> = doGet(
                ApiEndpoints.CreditNoteDetails.getUrl(),
                HashMap<String, Any>().apply { put("creditNoteNumber", creditNoteNumber) }
            )
            organism.dismiss()
            if (response.first != null) {
                // The success body is parsed as a JSON string; this local name shadows the field,
                // so only the server's data is used from here on.
                val creditNoteDetail: CreditNoteDetailPojo = Gson().fromJson(response.first as String?, CreditNoteDetailPojo::class.java)
                setHeaderViews(creditNoteDetail.response?.creditNoteNumber, creditNoteDetail.response?.creationDateTime, creditNoteDetail.response?.creditAmount)
                renderProductGroups(creditNoteDetail.response?.creditNoteProducts!!)
            } else {
                // A RequestError without a message leads to no message being shown.
                val error: RequestError? = response.second as RequestError?
                val message = error?.error?.message
                if (message != null) {
                    showMessage(message)
                }
            }
        }
    }

    /**
     * Rewrites the three header views that onCreate filled from the intent, this time with the
     * server's number, timestamp and amount.
     */
    private fun setHeaderViews(credidNoteNumber: String?, creationDateTime: String?, creditAmount: Double?) {
        val creditNoteNumberText = findViewById<View>(ViewIds.credit_number) as TextView
        creditNoteNumberText.text = credidNoteNumber
        val creationDateText = findViewById<View>(ViewIds.date_time_text) as TextView
        creationDateText.text = DialogHelper.formatDate(
            creationDateTime,
            "yyyy-MM-dd'T'HH:mm:ss",
            "EEE MMM dd, hh:mm aa"
        )
        val creditAmountText = findViewById<View>(ViewIds.amount_text) as TextView
        val creditAmountString = "${getString(StringRes.amount_prefix)}${creditAmount?.formatPrice()}"
        creditAmountText.text = creditAmountString
    }

    /**
     * Groups products by category and adds one group view per category in case-insensitive
     * category order. Category keys are collected case-sensitively, but each key gathers every
     * product whose category matches it ignoring case. So "Dairy" and "dairy" both end up with the
     * same products, and the case-insensitive TreeMap later merges them into a single group.
     */
    private fun renderProductGroups(creditNoteProductArrayList: List<CreditNoteProduct>) {
        val creditNoteProducts = ArrayList(creditNoteProductArrayList)
        val categoryMap: MutableMap<String, List<CreditNoteProduct>> = HashMap()

        for (i in creditNoteProducts.indices) {
            // Only registers each distinct category name; the lists are replaced in the next loop.
            // A product with a null category name throws here.
            categoryMap[creditNoteProducts[i].categoryName!!] = ArrayList()
        }
        // Within each category, products are ordered case-insensitively by name
        for (category in categoryMap.keys) {
            val productMap: MutableMap<String, CreditNoteProduct> = TreeMap(String.CASE_INSENSITIVE_ORDER)
            for (i in creditNoteProducts.indices) {
                if (category.equals(creditNoteProducts[i].categoryName, true)) {
                    // The index i is appended so that two products with the same name and id still
                    // get separate keys instead of overwriting each other. For example
                    // "Milk"+"7"+"0" gives Milk70 and "apple"+"3"+"1" gives apple31, and apple31
                    // sorts first because case is ignored.
                    productMap[creditNoteProducts[i].productName + creditNoteProducts[i].productId + i] = creditNoteProducts[i]
                }
            }
            // TreeMap values come out in key order, so the list keeps the sorted product order.
            categoryMap[category] = ArrayList(productMap.values)
        }

        // Case-insensitive keys order the groups alphabetically and collapse keys that differ only
        // in case into one entry.
        val treeMap = TreeMap<String, List<CreditNoteProduct>>(String.CASE_INSENSITIVE_ORDER)
        treeMap.putAll(categoryMap)

        for (entry in treeMap) {
            val products = entry.value
            val mainView = layoutInflater.inflate(LayoutIds.credit_note_category_group, null, false)

            val itemListView: ViewGroup = mainView.findViewById(ViewIds.category_product_list)
            val categoryNameText: TextView = mainView.findViewById(ViewIds.header_category_name)
            val ordersCount: TextView = mainView.findViewById(ViewIds.header_item_count)
            val totalAmountCount: TextView = mainView.findViewById(ViewIds.header_total_price)
            var creditAmountTotal = 0.0

            // Every list holds at least the product its key came from, so products[0] exists; its
            // categoryName may differ in case from the map key.
            categoryNameText.text = products[0].categoryName
            ordersCount.text =
                products.size.toString() + " " + resources.getString(StringRes.items_label).toString()

            for (i in products.indices) {
                val creditNoteProduct = products[i]
                // A null creditAmount throws here.
                creditAmountTotal += creditNoteProduct.creditAmount!!

                // Rewritten on each row, so after the loop it shows the sum of the whole group,
                // e.g. 2.5 and 1.25 give the price prefix followed by 3.75 as formatted by
                // AppUtils.formatTwoDecimals.
                totalAmountCount.text =
                    resources.getString(StringRes.price_prefix)
                        .toString() + AppUtils.formatTwoDecimals(creditAmountTotal)

                val item = layoutInflater.inflate(LayoutIds.credit_note_product_row, null, false)
                val productNameView: TextView = item.findViewById(ViewIds.row_product_name)
                val totalPrice: TextView = item.findViewById(ViewIds.row_total_price)
                val productImage: ImageView = item.findViewById(ViewIds.row_logo)
                val deliveredQty: TextView = item.findViewById(ViewIds.delivered_qty)
                val creditedQty: TextView = item.findViewById(ViewIds.credit_qty)
                val creditNoteReason: TextView = item.findViewById(ViewIds.reason)

                creditNoteReason.text = creditNoteProduct.creditNoteReason
                productNameView.text = creditNoteProduct.productName
                totalPrice.text =
                    resources.getString(StringRes.price_prefix)
                        .toString() + AppUtils.formatTwoDecimals(creditNoteProduct.creditAmount)

                // Quantity and unit are joined with a space, e.g. 3 and kg give "3 kg"; a null
                // value is printed as null.
                deliveredQty.text = String.format(
                    "%s %s",
                    creditNoteProduct.quantityDelivered,
                    creditNoteProduct.measurementUnit
                )
                creditedQty.text = String.format(
                    "%s %s",
                    creditNoteProduct.creditQuantity,
                    creditNoteProduct.measurementUnit
                )
                // Glide loads a non-empty image path into the row's logo using the application
                // context; otherwise the placeholder drawable is set directly.
                if (!creditNoteProduct.imagePath.isNullOrEmpty()) {
                    Glide.with(applicationContext)
                        .load(creditNoteProduct.imagePath)
                        .into(productImage)
                } else {
                    productImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            applicationContext,
                            DrawableIds.product_placeholder
                        )
                    )
                }

                itemListView.addView(item)
            }
            // The group view is attached only after all its rows are added, and is then faded in.
            productListParentList.addView(mainView)
            fadeInView(mainView)
        }
    }

    /**
     * Plays the platform fade_in animation once on the view; it affects only how the view appears,
     * not its layout.
     */
    private fun fadeInView(view: View) {
        val anim = AnimationUtils.loadAnimation(this@CreditNoteDetailActivity, android.R.anim.fade_in)
        view.startAnimation(anim)
    }

    /**
     * Intent payload from the list screen, holding the order number and one credit note.
     * writeToParcel and createFromParcel must keep the same order, string first and then the note,
     * or the fields read back shift.
     */
    data class CreditNoteDetail(val orderNo: String, val creditNote: CreditNote) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderNo)
            // The note's fields are written inline with no class marker, so reading must call
            // CreditNote's creator directly.
            creditNote.writeToParcel(parcel, 0)
        }

        class CreditNoteDetailCreator : Parcelable.Creator<CreditNoteDetail> {
            override fun createFromParcel(parcel: Parcel): CreditNoteDetail {
                return CreditNoteDetail(
                    parcel.readString()!!, parcelableCreator<CreditNote>().createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<CreditNoteDetail?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<*>? = CreditNoteDetailCreator()
        }
    }

    companion object {
    }
}
