/*
 * Holds one product as parsed from JSON by Gson, using the keys in each SerializedName, and lets
 * it be sent through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * ProductV2Creator.createFromParcel reads them back in that same order, so the two must always be
 * changed together. Each nullable number, Boolean, nested object and the OfferV3 list is preceded
 * by an int flag, 1 for present and 0 for null, while strings and the string list rely on Parcel's
 * own null handling. CREATOR in the companion is the Creator that Android finds when it rebuilds a
 * ProductV2 from a parcel.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so any JSON key may be missing, and Kotlin also generates a
 * no-argument constructor. The var properties can be changed after parsing, and because this is a
 * data class, equals, hashCode and copy include them along with the vals.
 */
data class ProductV2(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("ImagePath") val imagePath: String? = null,
    @SerializedName("Quantity") val quantity: Quantity? = null,
    @SerializedName("QuantityV2") val quantityV2: String? = null,
    @SerializedName("UnitPriceV2") val unitPrice: Price? = null,
    @SerializedName("EffectiveUnitPrice") val effectiveUnitPrice: Price? = null,
    @SerializedName("DeliveryBy") val deliveryBy: String? = null,
    @SerializedName("DeliveryByV2") val deliveryByV2: CallToAction? = null,
    @SerializedName("DeliveryByIcon") var deliveryByIcon: String? = null,
    @SerializedName("Tag") val tag: Tag? = null,
    @SerializedName("Offer") val offer: Offer? = null,
    @SerializedName("OfferV2") val offerV2: OfferV2? = null,
    @SerializedName("OffersV3") val offersV3: List<OfferV3>? = null,
    @SerializedName("PriceBreakup") val priceBreakup: List<String>? = null,
    @SerializedName("DiscountMessage") val discountMessage: String? = null,
    @SerializedName("Price") val price: Price? = null,
    @SerializedName("AvailableQty") var availableQty: Int? = null,
    @SerializedName("IsInStock") var isInStock: Boolean? = null,
    @SerializedName("SimilarItemsCTA") var similarItemsCTA: CallToAction? = null,
    @SerializedName("ViewMoreCTA") var viewMoreCTA: CallToAction? = null,
    @SerializedName("IngredientListMeta") var ingredientListMeta: IngredientListMeta? = null,
    @SerializedName("EnteredCartQty") var enteredCartQty: Int? = null,
    @SerializedName("RequiredQty") var requiredQty: Int? = null,
    @SerializedName("IssueHeading") var issueHeading: String? = null,
    @SerializedName("IssueDescription") var issueDescription: String? = null,
    @SerializedName("RailHeading") var railHeading: String? = null,
    @SerializedName("SearchQuery") var searchQuery: String? = null,
    @SerializedName("Rails") val rail: Rails? = null

) : Parcelable {

    /** The product's id, under the name that most of its readers use. */
    val productId: Int? get() = id

    // The older product widgets read these fields under these names.
    val productName: String? get() = name
    // These getters have no backing field, so each read returns the current value of the var
    // property behind it, including changes made after parsing.
    val inStock: Boolean? get() = isInStock
    val similarItemsCta: CallToAction? get() = similarItemsCTA
    val viewMoreCta: CallToAction? get() = viewMoreCTA


    // Each read here must match the write at the same position in writeToParcel, because a Parcel
    // has no field names: one read out of step shifts every field after it.
    class ProductV2Creator : Parcelable.Creator<ProductV2> {
        override fun createFromParcel(parcel: Parcel): ProductV2 {
            // A flag of 0 means null, and any other value means an int follows. For example, id 42
            // is written as 1 then 42, and a null id is a single 0.
            val id: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            // readString returns null for a string written as null, so strings need no flag of
            // their own.
            val name: String? = parcel.readString()
            val imagePath: String? = parcel.readString()
            // The nested Quantity is read from the current position by its CREATOR, which must
            // consume exactly what Quantity.writeToParcel wrote.
            val quantity: Quantity? = if (parcel.readInt() == 0) {
                null
            } else {
                Quantity.CREATOR.createFromParcel(parcel)
            }
            val quantityV2: String? = parcel.readString()
            val unitPrice: Price? = if (parcel.readInt() == 0) {
                null
            } else {
                Price.CREATOR.createFromParcel(parcel)
            }
            val effectiveUnitPrice: Price? = if (parcel.readInt() == 0) {
                null
            } else {
                Price.CREATOR.createFromParcel(parcel)
            }
            val deliveryBy: String? = parcel.readString()
            val deliveryByV2: CallToAction? = if (parcel.readInt() == 0) {
                null
            } else {
                CallToAction.CREATOR.createFromParcel(parcel)
            }
            val deliveryByIcon: String? = parcel.readString()
            val tag: Tag? = if (parcel.readInt() == 0) {
                null
            } else {
                Tag.CREATOR.createFromParcel(parcel)
            }
            val offer: Offer? = if (parcel.readInt() == 0) {
                null
            } else {
                Offer.CREATOR.createFromParcel(parcel)
            }
            val offerV2: OfferV2? = if (parcel.readInt() == 0) {
                null
            } else {
                OfferV2.CREATOR.createFromParcel(parcel)
            }
            // The list is written as a flag, then a count, then each element. Two offers arrive as
            // 1, 2, then the bytes of each offer. An empty list arrives as 1, 0 and stays an empty
            // list, which is distinct from null.
            val offersV3: List<OfferV3>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size: Int = parcel.readInt()
                val offers = ArrayList<OfferV3>(size)
                for (i in 0 until size) {
                    // parcelableCreator from kotlinx.parcelize looks up OfferV3's CREATOR, and it
                    // does so once for every element.
                    offers.add(parcelableCreator<OfferV3>().createFromParcel(parcel))
                }
                offers
            }
            // This pairs with writeStringList, which also records null, so a null list comes back
            // null and an empty list comes back empty.
            val priceBreakup: List<String>? = parcel.createStringArrayList()
            val discountMessage: String? = parcel.readString()
            val price: Price? = if (parcel.readInt() == 0) {
                null
            } else {
                Price.CREATOR.createFromParcel(parcel)
            }
            val availableQty: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // Two ints are used here: true is 1, 1, false is 1, 0, and null is a single 0. Any
            // nonzero second int is read as true.
            val isInStock: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val similarItemsCTA: CallToAction? = if (parcel.readInt() == 0) {
                null
            } else {
                CallToAction.CREATOR.createFromParcel(parcel)
            }
            val viewMoreCTA: CallToAction? = if (parcel.readInt() == 0) {
                null
            } else {
                CallToAction.CREATOR.createFromParcel(parcel)
            }
            val ingredientListMeta: IngredientListMeta? = if (parcel.readInt() == 0) {
                null
            } else {
                IngredientListMeta.CREATOR.createFromParcel(parcel)
            }
            val enteredCartQty: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val requiredQty: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val issueHeading: String? = parcel.readString()
            val issueDescription: String? = parcel.readString()
            val railHeading: String? = parcel.readString()
            val searchQuery: String? = parcel.readString()
            val rail: Rails? = if (parcel.readInt() == 0) {
                null
            } else {
                Rails.CREATOR.createFromParcel(parcel)
            }
            // The arguments are positional and follow declaration order. Several neighbours share
            // a type, such as the four strings from issueHeading to searchQuery, so a reordering
            // that is not mirrored here would swap values without any error.
            return ProductV2(
                id,
                name,
                imagePath,
                quantity,
                quantityV2,
                unitPrice,
                effectiveUnitPrice,
                deliveryBy,
                deliveryByV2,
                deliveryByIcon,
                tag,
                offer,
                offerV2,
                offersV3,
                priceBreakup,
                discountMessage,
                price,
                availableQty,
                isInStock,
                similarItemsCTA,
                viewMoreCTA,
                ingredientListMeta,
                enteredCartQty,
                requiredQty,
                issueHeading,
                issueDescription,
                railHeading,
                searchQuery,
                rail
            )
        }

        /**
         * The array has every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ProductV2?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because this class writes no file descriptors itself.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductV2> = ProductV2Creator()
    }

    // The incoming flags are not used; every nested object is written with 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id != null) {
            // The flag goes before the value so the reader knows whether to read a second int.
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(name)

        parcel.writeString(imagePath)

        if (quantity != null) {
            parcel.writeInt(1)
            // The nested object writes itself at this position, and Quantity's CREATOR must read
            // it back at the same point.
            quantity.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(quantityV2)

        if (unitPrice != null) {
            parcel.writeInt(1)
            unitPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (effectiveUnitPrice != null) {
            parcel.writeInt(1)
            effectiveUnitPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(deliveryBy)

        if (deliveryByV2 != null) {
            parcel.writeInt(1)
            deliveryByV2.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(deliveryByIcon)

        if (tag != null) {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (offer != null) {
            parcel.writeInt(1)
            offer.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (offerV2 != null) {
            parcel.writeInt(1)
            offerV2.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (offersV3 != null) {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many elements to read and can size its
            // ArrayList.
            parcel.writeInt(offersV3.size)
            for (offerV3 in offersV3) {
                offerV3.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        // No flag is needed here because writeStringList records a null list itself.
        parcel.writeStringList(priceBreakup)

        parcel.writeString(discountMessage)

        if (price != null) {
            parcel.writeInt(1)
            price.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // A local copy is needed for the smart cast: Kotlin will not smart-cast a var property,
        // since it could change between the null check and the write.
        val availableQty = this.availableQty
        if (availableQty != null) {
            parcel.writeInt(1)
            parcel.writeInt(availableQty)
        } else {
            parcel.writeInt(0)
        }

        val isInStock = this.isInStock
        if (isInStock != null) {
            parcel.writeInt(1)
            // The Boolean goes as an int, 1 for true and 0 for false, after the presence flag.
            parcel.writeInt(if (isInStock) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        val similarItemsCTA = this.similarItemsCTA
        if (similarItemsCTA != null) {
            parcel.writeInt(1)
            similarItemsCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val viewMoreCTA = this.viewMoreCTA
        if (viewMoreCTA != null) {
            parcel.writeInt(1)
            viewMoreCTA.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val ingredientListMeta = this.ingredientListMeta
        if (ingredientListMeta != null) {
            parcel.writeInt(1)
            ingredientListMeta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val enteredCartQty = this.enteredCartQty
        if (enteredCartQty != null) {
            parcel.writeInt(1)
            parcel.writeInt(enteredCartQty)
        } else {
            parcel.writeInt(0)
        }

        val requiredQty = this.requiredQty
        if (requiredQty != null) {
            parcel.writeInt(1)
            parcel.writeInt(requiredQty)
        } else {
            parcel.writeInt(0)
        }

        // These four strings go out back to back, and the reader takes them in the same order,
        // from issueHeading to searchQuery.
        parcel.writeString(issueHeading)

        parcel.writeString(issueDescription)

        parcel.writeString(railHeading)

        parcel.writeString(searchQuery)

        // rail is a val, so the smart cast works without a local copy. It is the last field, and
        // createFromParcel reads it last.
        if (rail != null) {
            parcel.writeInt(1)
            rail.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }


}
