/*
 * Holds one product record decoded from JSON by Gson, where each `@SerializedName` key maps a JSON
 * field to a property, and lets that record travel between Android components as a `Parcelable`.
 * `writeToParcel` flattens the 26 properties in a fixed order, and the `Parcel` constructor,
 * reached through `CREATOR`, reads them back in that same order. Nullable numbers, the nullable
 * boolean and the two nested objects each get an int presence flag first, so null survives the
 * round trip. `equals`, `hashCode` and `toString` cover every property, including the private
 * `imagePath`.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The properties typed `Any?` take whatever Gson builds for that JSON value. They are parcelled
 * with `writeValue`/`readValue`, so their runtime type must be one that `Parcel` can tag and
 * rebuild.
 */
data class ProductX (
    @SerializedName("Brand") val brand: Any?,
    @SerializedName("BuyUnit") val buyUnit: Any?,
    @SerializedName("CasePerPalette") val casePerPalette: Any?,
    @SerializedName("Casepack") val casepack: Any?,
    @SerializedName("Category") val category: CategoryX?,
    @SerializedName("CategoryId") val categoryId: Int?,
    @SerializedName("CessRate") val cessRate: Int?,
    @SerializedName("Chapter") val chapter: Int?,
    @SerializedName("Description") val description: Any?,
    @SerializedName("DescriptionDocumentPath") val descriptionDocumentPath: String?,
    @SerializedName("GstRate") val gstRate: Int?,
    @SerializedName("HsnCode") val hsnCode: Int?,
    @SerializedName("Id") val productId: Int?,
    @SerializedName("ImagePath") private val imagePath: String?,
    @SerializedName("IsReplenishment") val isReplenishment: Boolean?,
    @SerializedName("Mrp") val mrp: Any?,
    @SerializedName("Name") val name: String?,
    @SerializedName("PackType") val packType: Any?,
    @SerializedName("ProductCatalogueVersion") val productCatalogueVersion: String?,
    @SerializedName("ProductMeasurementUnit") val productMeasurementUnit: ProductMeasurementUnit?,
    @SerializedName("ProductMeasurementUnitId") val productMeasurementUnitId: Int?,
    @SerializedName("ProductNumber") val productNumber: Int?,
    @SerializedName("SellUnit") val sellUnit: Any?,
    @SerializedName("SubUom") val subUom: String?,
    @SerializedName("SubUomCount") val subUomCount: Int?,
    @SerializedName("WeightPerPacket") val weightPerPacket: Int?
):Parcelable {
    // Each read here must line up, position for position, with the matching write in
    // `writeToParcel`. Adding, removing or reordering a property in only one of the two places
    // shifts every later read onto the wrong bytes. A nullable field is one int flag and then,
    // only if the flag is non-zero, its value. For example, a null `categoryId` takes one int (0),
    // while `categoryId = 12` takes two ints (1, 12).
    constructor(parcel: Parcel) : this(
        parcel.readValue(ProductX::class.java.classLoader) ,
        parcel.readValue(ProductX::class.java.classLoader) ,
        parcel.readValue(ProductX::class.java.classLoader) ,
        parcel.readValue(ProductX::class.java.classLoader) ,
        if(parcel.readInt()!=0) CategoryX.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!=0) parcel.readInt() else null,
        if(parcel.readInt()!=0) parcel.readInt() else null,
        if(parcel.readInt()!=0) parcel.readInt() else null,
        parcel.readValue(ProductX::class.java.classLoader) ,
        parcel.readString(),
        if(parcel.readInt()!=0) parcel.readInt() else null,
        if(parcel.readInt()!=0) parcel.readInt() else null,
        if(parcel.readInt()!=0) parcel.readInt() else null,
        parcel.readString(),
        if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
        parcel.readValue(ProductX::class.java.classLoader) ,
        parcel.readString() ,
        parcel.readValue(ProductX::class.java.classLoader) ,
        parcel.readString(),
        if(parcel.readInt()!=0) ProductMeasurementUnit.CREATOR.createFromParcel(parcel) else null,
        if(parcel.readInt()!=0) parcel.readInt() else null,
        if(parcel.readInt()!=0) parcel.readInt() else null,
        parcel.readValue(ProductX::class.java.classLoader) ,
        parcel.readString(),
        if(parcel.readInt()!=0) parcel.readInt() else null,
        if(parcel.readInt()!=0) parcel.readInt() else null
        )

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format that the `Parcel` constructor expects, so any change
    // must be mirrored there. Strings go through `writeString`, which stores null itself without a
    // separate flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(brand)
        dest.writeValue(buyUnit)
        dest.writeValue(casePerPalette)
        dest.writeValue(casepack)

        // A presence flag of 1 is followed by the nested object's own fields. A flag of 0 is
        // written alone, and the reader then yields null without reading further.
        if(category!=null) {
            dest.writeInt(1)
            category.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(categoryId!=null) {
            dest.writeInt(1)
            dest.writeInt(categoryId)
        }else{
            dest.writeInt(0)
        }
        if(cessRate!=null) {
            dest.writeInt(1)
            dest.writeInt(cessRate)
        }else{
            dest.writeInt(0)
        }
        if(chapter!=null) {
            dest.writeInt(1)
            dest.writeInt(chapter)
        }else{
            dest.writeInt(0)
        }

        dest.writeValue(description)
        dest.writeString(descriptionDocumentPath)

        if(gstRate!=null) {
            dest.writeInt(1)
            dest.writeInt(gstRate)
        }else{
            dest.writeInt(0)
        }
        if(hsnCode!=null) {
            dest.writeInt(1)
            dest.writeInt(hsnCode)
        }else{
            dest.writeInt(0)
        }
        if(productId!=null) {
            dest.writeInt(1)
            dest.writeInt(productId)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(imagePath)
        // Written as (1, 1) for true, (1, 0) for false and a single 0 for null, matching the
        // reader's two checks.
        if(isReplenishment!=null) {
            dest.writeInt(1)
            dest.writeInt(if(isReplenishment) 1 else 0)
        }else{
            dest.writeInt(0)
        }
        dest.writeValue(mrp)
        dest.writeString(name)
        dest.writeValue(packType)
        dest.writeString(productCatalogueVersion)

        if(productMeasurementUnit!=null) {
            dest.writeInt(1)
            productMeasurementUnit.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(productMeasurementUnitId!=null) {
            dest.writeInt(1)
            dest.writeInt(productMeasurementUnitId)
        }else{
            dest.writeInt(0)
        }
        if(productNumber!=null) {
            dest.writeInt(1)
            dest.writeInt(productNumber)
        }else{
            dest.writeInt(0)
        }
        dest.writeValue(sellUnit)
        dest.writeString(subUom)

        if(subUomCount!=null) {
            dest.writeInt(1)
            dest.writeInt(subUomCount)
        }else{
            dest.writeInt(0)
        }
        if(weightPerPacket!=null) {
            dest.writeInt(1)
            dest.writeInt(weightPerPacket)
        }else{
            dest.writeInt(0)
        }
    }

    // Compares all 26 properties with `!=`, so the `Any?` fields and the nested objects use their
    // own `equals`. Two nulls count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductX) return false

        if (brand != other.brand) return false
        if (buyUnit != other.buyUnit) return false
        if (casePerPalette != other.casePerPalette) return false
        if (casepack != other.casepack) return false
        if (category != other.category) return false
        if (categoryId != other.categoryId) return false
        if (cessRate != other.cessRate) return false
        if (chapter != other.chapter) return false
        if (description != other.description) return false
        if (descriptionDocumentPath != other.descriptionDocumentPath) return false
        if (gstRate != other.gstRate) return false
        if (hsnCode != other.hsnCode) return false
        if (productId != other.productId) return false
        if (imagePath != other.imagePath) return false
        if (isReplenishment != other.isReplenishment) return false
        if (mrp != other.mrp) return false
        if (name != other.name) return false
        if (packType != other.packType) return false
        if (productCatalogueVersion != other.productCatalogueVersion) return false
        if (productMeasurementUnit != other.productMeasurementUnit) return false
        if (productMeasurementUnitId != other.productMeasurementUnitId) return false
        if (productNumber != other.productNumber) return false
        if (sellUnit != other.sellUnit) return false
        if (subUom != other.subUom) return false
        if (subUomCount != other.subUomCount) return false
        if (weightPerPacket != other.weightPerPacket) return false

        return true
    }

    // Folds every property into the result with the usual multiply-by-31 step, using 0 for null,
    // in the same order as `equals`. For example, if only `subUomCount = 2` and all else is null,
    // the result is 2·31 = 62. If only `weightPerPacket = 7`, the result is 7.
    override fun hashCode(): Int {
        var result = brand?.hashCode() ?: 0
        result = 31 * result + (buyUnit?.hashCode() ?: 0)
        result = 31 * result + (casePerPalette?.hashCode() ?: 0)
        result = 31 * result + (casepack?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (cessRate?.hashCode() ?: 0)
        result = 31 * result + (chapter?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (descriptionDocumentPath?.hashCode() ?: 0)
        result = 31 * result + (gstRate?.hashCode() ?: 0)
        result = 31 * result + (hsnCode?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + (isReplenishment?.hashCode() ?: 0)
        result = 31 * result + (mrp?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (packType?.hashCode() ?: 0)
        result = 31 * result + (productCatalogueVersion?.hashCode() ?: 0)
        result = 31 * result + (productMeasurementUnit?.hashCode() ?: 0)
        result = 31 * result + (productMeasurementUnitId?.hashCode() ?: 0)
        result = 31 * result + (productNumber?.hashCode() ?: 0)
        result = 31 * result + (sellUnit?.hashCode() ?: 0)
        result = 31 * result + (subUom?.hashCode() ?: 0)
        result = 31 * result + (subUomCount?.hashCode() ?: 0)
        result = 31 * result + (weightPerPacket?.hashCode() ?: 0)
        return result
    }

    // Labels each value with its JSON key rather than its Kotlin name, so `productId` appears as
    // `Id`.
    override fun toString(): String {
        return "ProductX(Brand=$brand, BuyUnit=$buyUnit, CasePerPalette=$casePerPalette, Casepack=$casepack, Category=$category, CategoryId=$categoryId, CessRate=$cessRate, Chapter=$chapter, Description=$description, DescriptionDocumentPath=$descriptionDocumentPath, GstRate=$gstRate, HsnCode=$hsnCode, Id=$productId, ImagePath=$imagePath, IsReplenishment=$isReplenishment, Mrp=$mrp, Name=$name, PackType=$packType, ProductCatalogueVersion=$productCatalogueVersion, ProductMeasurementUnit=$productMeasurementUnit, ProductMeasurementUnitId=$productMeasurementUnitId, ProductNumber=$productNumber, SellUnit=$sellUnit, SubUom=$subUom, SubUomCount=$subUomCount, WeightPerPacket=$weightPerPacket)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductX> {
            override fun createFromParcel(parcel: Parcel): ProductX {
                return ProductX(parcel)
            }

            override fun newArray(size: Int): Array<ProductX?> {
                return arrayOfNulls(size)
            }
        }
    }
}
