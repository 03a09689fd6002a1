/*
 * ProductV2 holds one product as Gson reads it from JSON under the @SerializedName keys, and it
 * can be passed through an Android Parcel. writeToParcel writes the fields one after another, and
 * createFromParcel in the companion CREATOR reads them back in the same order straight into the
 * constructor, so the two lists must stay matched entry for entry. A nullable nested object, Int
 * or Boolean is written as a presence int (0 or 1) followed by its value, while strings, string
 * lists, parcelables and serializables rely on the Parcel's own null handling. The alias
 * properties read and write the same fields, and cartQuantity writes through to the Quantity
 * object rather than to a field of its own.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2

/**
 * All parameters have defaults, so the class can be built from any subset of fields. As a data
 * class, equals, hashCode and copy cover every constructor parameter, including the local
 * isTooltipShown flag.
 */
data class ProductV2(
    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("Attribute")
    val productAttribute: ProductAttribute? = null,

    @SerializedName("ImagePath")
    val imagePath: String? = null,

    @SerializedName("Quantity")
    val quantity: Quantity? = null,

    @SerializedName("QuantityV2")
    val quantityV2: String? = null,

    @SerializedName("UnitPriceV2")
    val unitPrice: Price? = null,

    @SerializedName("EffectiveUnitPrice")
    val effectiveUnitPrice: Price? = null,

    @SerializedName("DeliveryBy")
    val deliveryBy: String? = null,

    @SerializedName("DeliveryByV2")
    val deliveryByV2: CTA? = null,

    @SerializedName("DeliveryByV3")
    val deliveryByV3: CTA? = null,

    @SerializedName("DeliveryByIcon")
    var deliveryByIcon: String? = null,

    @SerializedName("Tag")
    var tag: Tag? = null,

    @SerializedName("Offer")
    val offer: Offer? = null,

    @SerializedName("OfferV2")
    val offerV2: OfferV2? = null,

    @SerializedName("SyreTraSlab")
    val syreTraSlab: Tag? = null,

    @SerializedName("OffersV3")
    val offersV3: List<OfferV3>? = null,

    @SerializedName("OffersV3Tag")
    val offerv3Tag: Tag? = null,

    @SerializedName("OfferOnCart")
    val offerOnCart: Offer? = null,

    @SerializedName("PriceBreakup")
    val priceBreakup: List<String>? = null,

    @SerializedName("DiscountMessage")
    val discountMessage: String? = null,

    @SerializedName("Price")
    val price: Price? = null,

    @SerializedName("AvailableQty")
    var availableQty: Int? = null,

    @SerializedName("IsInStock")
    var isInStock: Boolean? = null,

    @SerializedName("IsInStockNotifScheduled")
    var isInStockNotifScheduled: Boolean? = null,

    @SerializedName("SimilarItemsCTA")
    var similarItemsCTA: CTA? = null,

    @SerializedName("Customise")
    var customiseCTA: CTA? = null,

    @SerializedName("PropertyLabels")
    var propertyLabels: String? = null,

    @SerializedName("ViewMoreCTA")
    var viewMoreCTA: CTA? = null,

    @SerializedName("IngredientListMeta")
    var ingredientListMeta: IngredientListMeta? = null,

    @SerializedName("EnteredCartQty")
    var enteredCartQty: Int? = null,

    @SerializedName("RequiredQty")
    var requiredQty: Int? = null,

    @SerializedName("IssueHeading")
    var issueHeading: String? = null,

    @SerializedName("IssueDescription")
    var issueDescription: String? = null,

    @SerializedName("RailHeading")
    var railHeading: String? = null,

    @SerializedName("SearchQuery")
    var searchQuery: String? = null,

    @SerializedName("Rails")
    var rail: RailMeta? = null,

    @SerializedName("BottomCTA")
    val bottomCTA: CTA? = null,

    @SerializedName("BottomCompositeCTA")
    var bottomCompositeCTA: CTA? = null,

    @SerializedName("TrackingData")
    val trackingData: JsonElement? = null,

    @SerializedName("BackgroundColor")
    var backgroundColor: String? = null,

    @SerializedName("ProductCardType")
    var productCardType: String? = null,

    @SerializedName("CardHeaderInfo")
    var cardHeaderInfo: CardHeaderInfo? = null,

    @SerializedName("OfferExclusionText")
    var offerExclusionText: String? = null,

    @SerializedName("MovementEnabled")
    var movementEnabled: Boolean? = null,

    @SerializedName("MovementAvailabilityText")
    var movementAvailabilityText: String? = null,

    @SerializedName("QuantityInUnits")
    var quantityInUnits: String? = null,

    @SerializedName("TopNudgeInfo")
    var topNudgeInfo: Tag? = null,

    @SerializedName("SkipGreyOut")
    var skipGreyOut: Boolean? = null,

    @SerializedName("CurrentAppMode")
    var currentAppMode: String? = null,

    @SerializedName("StepperDisabled")
    var stepperDisabled: Boolean? = null,

    @SerializedName("DisableAddToCart")
    var disableAddToCart: Boolean? = null,

    @SerializedName("ViewFlipper")
    val viewFlipper: ViewFlipper? = null,

    @SerializedName("AdTextData")
    val adTextData: TextData? = null,

    @SerializedName("ModeIcon")
    val modeIcon: ImageData? = null,

    @SerializedName("PdpModeIcon")
    val pdpModeIcon: ImageData? = null,

    @SerializedName("ProductTypeTags")
    val productTypeTags: List<String>? = null,

    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,

    @SerializedName("CartParams")
    val cartParams: String? = null,

    @SerializedName("OrderSchedulingCTA")
    val orderSchedulingCTA: CTA? = null,

    @SerializedName("OrderSchedulingTooltip")
    var orderSchedulingTooltip: TooltipDataType2? = null,

    @SerializedName("RatingData")
    var ratingData: RatingData? = null,

    @SerializedName("RatingContainer")
    var ratingContainer: RatingContainer? = null,

    @SerializedName("MaxQuantity")
    var maxQuantity: Int? = null,

    @SerializedName("MinQuantity")
    var minQuantity: Int? = null,

    var isTooltipShown: Boolean = false,

    /** The product details' offer description and its action button (text, subtitle and action). */
    @SerializedName("OfferDescriptionCTA")
    val offerDescriptionCTA: CTA? = null,

    @SerializedName("ActionButtonCTA")
    val actionButtonCTA: CTA? = null

) : Parcelable {

    /** The product's id, under the name that most of its readers use. */
    val productId: Int? get() = id

    /** The product cards' names for name, similarItemsCTA, bottomCTA and offerv3Tag. */
    val productName: String? get() = name
    // Each alias returns the field it names, so a change made through either name shows up under
    // both.
    val viewSimilarCTA: CTA? get() = similarItemsCTA
    val primaryCta: CTA? get() = bottomCTA
    val offerV3Tag: Tag? get() = offerv3Tag
    // Setting railMeta replaces rail itself, so the new value is what writeToParcel sends and what
    // the data-class equality compares.
    var railMeta: RailMeta?
        get() = rail
        set(value) { rail = value }

    /** The cart quantity that the steppers set, kept in quantity where the interactors read it. */
    var cartQuantity: Int?
        get() = quantity?.cartQuantity
        set(value) { quantity?.cartQuantity = value }

    /** The cart item's names for cartQuantity, imagePath and offerExclusionText. */
    var selectedQuantity: Int?
        get() = cartQuantity
        set(value) { cartQuantity = value }
    // Read-only aliases: they change only when imagePath or offerExclusionText is reassigned, and
    // these are vals, so they are fixed after construction.
    val imageUrl: String? get() = imagePath
    val noOfferText: String? get() = offerExclusionText

    // Zero means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here pairs with one read in createFromParcel in the same position. Inserting,
    // removing or reordering a field on one side only shifts every later read and corrupts the
    // rest of the object.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Presence-marker pattern: an id of 42 writes 1 then 42, and a null id writes a single
            // 0. The reader takes the first int, returns null on 0, and otherwise reads the next
            // int as the value.
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // writeString carries its own null marker, so strings need no separate presence int.
            // The same holds for writeStringList, writeParcelable and writeSerializable below.
            writeString(name)
            // A nested object writes its own fields directly after the marker, without a class
            // name, so the reader must call that exact type's CREATOR rather than readParcelable.
            productAttribute?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(imagePath)
            // The stepper's cart quantity lives inside this object, so a null quantity also drops
            // that count from the parcel.
            quantity?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(quantityV2)
            unitPrice?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            effectiveUnitPrice?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(deliveryBy)
            // writeParcelable stores the class name before the payload, which is why the reader
            // can rebuild CTA values through readParcelable with ProductV2's class loader.
            writeParcelable(deliveryByV2, flags)
            writeParcelable(deliveryByV3, flags)
            writeString(deliveryByIcon)
            tag?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            offer?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            offerV2?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // This is a Tag written the same way as tag above, and it is read back with
            // Tag.CREATOR.
            syreTraSlab?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // A list writes its marker, then its size, then each element in order. For example,
            // two offers write 1, 2, A, B, while an empty list writes 1, 0 and reads back as an
            // empty list, which is distinct from null.
            offersV3?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { offer -> offer.writeToParcel(this, flags) }
            } ?: writeInt(0)
            offerv3Tag?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            offerOnCart?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // writeStringList carries its own null marker, and createStringArrayList on the reader
            // side returns null or an ArrayList to match.
            writeStringList(priceBreakup)
            writeString(discountMessage)
            price?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // Same as id: a count of 5 writes 1 then 5.
            availableQty?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // A nullable Boolean takes two ints: true writes 1, 1, false writes 1, 0, and null
            // writes only 0. The reader maps any non-zero second int to true.
            isInStock?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isInStockNotifScheduled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeParcelable(similarItemsCTA, flags)
            writeParcelable(customiseCTA, flags)
            writeString(propertyLabels)
            writeParcelable(viewMoreCTA, flags)
            // Here the marker is followed by IngredientListMeta's own fields, read back by its
            // CREATOR.
            ingredientListMeta?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // These two quantities keep the marker form, so null stays distinct from zero after
            // the round trip.
            enteredCartQty?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            requiredQty?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(issueHeading)
            writeString(issueDescription)
            writeString(railHeading)
            writeString(searchQuery)
            // This writes the same object that railMeta exposes.
            rail?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeParcelable(bottomCTA, flags)
            writeParcelable(bottomCompositeCTA, flags)
            // The JSON tree travels as its text, which a Parcel can hold; the reader parses it
            // back.
            writeString(trackingData?.toString())
            writeString(backgroundColor)
            writeString(productCardType)
            // The marker is followed by CardHeaderInfo's fields, which only CardHeaderInfo.CREATOR
            // can read.
            cardHeaderInfo?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(offerExclusionText)
            movementEnabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(movementAvailabilityText)
            writeString(quantityInUnits)
            topNudgeInfo?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // The display flags from here to disableAddToCart each use the two-int Boolean form
            // described above.
            skipGreyOut?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(currentAppMode)
            stepperDisabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            disableAddToCart?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // The marker is followed by ViewFlipper's own payload.
            viewFlipper?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // writeSerializable only accepts java.io.Serializable, so TextData, ImageData and
            // TooltipDataType2 must implement it for this to compile. The reader casts the result
            // back to the nullable type.
            writeSerializable(adTextData)
            writeSerializable(modeIcon)
            writeSerializable(pdpModeIcon)
            writeStringList(productTypeTags)
            // The marker is followed by ImpressionTrackingData's own fields.
            impressionTrackingData?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(cartParams)
            writeParcelable(orderSchedulingCTA, flags)
            writeSerializable(orderSchedulingTooltip)
            // The rating objects each use a marker followed by their own payload, read by their
            // own CREATORs.
            ratingData?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            ratingContainer?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // writeValue tags the boxed Int with its type, or writes a null tag, so the reader
            // must use readValue and cast rather than the marker-and-readInt pair used for
            // availableQty.
            writeValue(maxQuantity)
            writeValue(minQuantity)
            // These CTAs come after the quantities here and in the reader, although they sit
            // elsewhere in the constructor list, so the constructor order alone does not give the
            // parcel order.
            writeParcelable(offerDescriptionCTA, flags)
            writeParcelable(actionButtonCTA, flags)
            // isTooltipShown is non-null and written last, as a bare 1 or 0 with no presence
            // marker.
            writeInt(if (isTooltipShown) 1 else 0)
        }
    }

    // Android's Parcel looks up the static CREATOR field, which is what naming the companion
    // CREATOR provides on the JVM.
    companion object CREATOR : Parcelable.Creator<ProductV2> {
        /**
         * The nested parcelables are read with ProductV2's class loader, which must be able to see
         * the CTA class they name.
         */
        override fun createFromParcel(parcel: Parcel): ProductV2 {
            // Kotlin evaluates named arguments in the order they appear at the call site. Because
            // each one consumes the next bytes of the parcel, this listing order is the read order
            // and must match writeToParcel.
            return ProductV2(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                productAttribute = if (parcel.readInt() == 0) null else ProductAttribute.CREATOR.createFromParcel(
                    parcel
                ),
                imagePath = parcel.readString(),
                quantity = if (parcel.readInt() == 0) null else Quantity.CREATOR.createFromParcel(
                    parcel
                ),
                quantityV2 = parcel.readString(),
                unitPrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(
                    parcel
                ),
                effectiveUnitPrice = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(
                    parcel
                ),
                deliveryBy = parcel.readString(),
                deliveryByV2 = parcel.readParcelable(ProductV2::class.java.classLoader),
                deliveryByV3 = parcel.readParcelable(ProductV2::class.java.classLoader),
                deliveryByIcon = parcel.readString(),
                tag = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                offer = if (parcel.readInt() == 0) null else Offer.CREATOR.createFromParcel(parcel),
                offerV2 = if (parcel.readInt() == 0) null else OfferV2.CREATOR.createFromParcel(
                    parcel
                ),
                syreTraSlab = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                offersV3 = if (parcel.readInt() == 0) null else ArrayList<OfferV3>().apply {
                    // The count comes before the elements, and a size of zero or less makes the
                    // loop run no times.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(OfferV3.CREATOR.createFromParcel(parcel))
                    }
                },
                offerv3Tag = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                offerOnCart = if (parcel.readInt() == 0) null else Offer.CREATOR.createFromParcel(parcel),
                priceBreakup = parcel.createStringArrayList(),
                discountMessage = parcel.readString(),
                price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                availableQty = if (parcel.readInt() == 0) null else parcel.readInt(),
                isInStock = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isInStockNotifScheduled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                similarItemsCTA = parcel.readParcelable(ProductV2::class.java.classLoader),
                customiseCTA = parcel.readParcelable(ProductV2::class.java.classLoader),
                propertyLabels = parcel.readString(),
                viewMoreCTA = parcel.readParcelable(ProductV2::class.java.classLoader),
                ingredientListMeta = if (parcel.readInt() == 0) null else IngredientListMeta.CREATOR.createFromParcel(
                    parcel
                ),
                enteredCartQty = if (parcel.readInt() == 0) null else parcel.readInt(),
                requiredQty = if (parcel.readInt() == 0) null else parcel.readInt(),
                issueHeading = parcel.readString(),
                issueDescription = parcel.readString(),
                railHeading = parcel.readString(),
                searchQuery = parcel.readString(),
                rail = if (parcel.readInt() == 0) null else RailMeta.CREATOR.createFromParcel(parcel),
                bottomCTA = parcel.readParcelable(ProductV2::class.java.classLoader),
                bottomCompositeCTA = parcel.readParcelable(ProductV2::class.java.classLoader),
                trackingData = parcel.readString()?.let { JsonParser.parseString(it) },
                backgroundColor = parcel.readString(),
                productCardType = parcel.readString(),
                cardHeaderInfo = if (parcel.readInt() == 0) null else CardHeaderInfo.CREATOR.createFromParcel(
                    parcel
                ),
                offerExclusionText = parcel.readString(),
                movementEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                movementAvailabilityText = parcel.readString(),
                quantityInUnits = parcel.readString(),
                topNudgeInfo = if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(
                    parcel
                ),
                skipGreyOut = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                currentAppMode = parcel.readString(),
                stepperDisabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                disableAddToCart = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                viewFlipper = if (parcel.readInt() == 0) null else ViewFlipper.CREATOR.createFromParcel(
                    parcel
                ),
                adTextData = parcel.readSerializable() as TextData?,
                modeIcon = parcel.readSerializable() as ImageData?,
                pdpModeIcon = parcel.readSerializable() as ImageData?,
                productTypeTags = parcel.createStringArrayList(),
                impressionTrackingData = if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(
                    parcel
                ),
                cartParams = parcel.readString(),
                orderSchedulingCTA = parcel.readParcelable(ProductV2::class.java.classLoader),
                orderSchedulingTooltip = parcel.readSerializable() as TooltipDataType2?,
                ratingData = if (parcel.readInt() == 0) null else RatingData.CREATOR.createFromParcel(
                    parcel
                ),
                ratingContainer = if (parcel.readInt() == 0) null else RatingContainer.CREATOR.createFromParcel(
                    parcel
                ),
                maxQuantity = parcel.readValue(Int::class.java.classLoader) as Int?,
                minQuantity = parcel.readValue(Int::class.java.classLoader) as Int?,
                offerDescriptionCTA = parcel.readParcelable(ProductV2::class.java.classLoader),
                actionButtonCTA = parcel.readParcelable(ProductV2::class.java.classLoader),
                isTooltipShown = parcel.readInt() != 0
            )
        }

        /**
         * The Parcel framework calls this when reading typed arrays, and it returns a nulls-only
         * array of the requested length for the caller to fill.
         */
        override fun newArray(size: Int): Array<ProductV2?> {
            return arrayOfNulls(size)
        }
    }
}
