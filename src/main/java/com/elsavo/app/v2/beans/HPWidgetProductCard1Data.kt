/*
 * Holds the data for one product card widget. Gson fills it from JSON through the SerializedName
 * keys, and Android can pass it between components as a Parcelable. writeToParcel flattens the
 * fields in declaration order, and the Parcel constructor reads them back in that same order, so
 * the two must always change together. Nullable Ints, Booleans and several nested objects are
 * framed with a 0/1 presence flag. Text, image and gradient fields go through Java serialization,
 * and CTA fields use writeParcelable. Fields declared as var, such as quantity, updatedQty,
 * isExpanded and isStepperDisabled, can be reassigned after parsing.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every constructor parameter defaults to null, so Kotlin also emits a no-argument constructor. A
 * JSON key that is absent leaves its property null, so callers must null-check each field before
 * use.
 */
data class HPWidgetProductCard1Data(

    @SerializedName("ProductId")
    val productId:Int? = null,

    @SerializedName("Image")
    val image: ImageData? = null,

    @SerializedName("Header")
    val header: TextData? = null,

    @SerializedName("Heading")
    val heading: TextData? = null,

    @SerializedName("SubHeading")
    val subHeading: TextData? = null,

    @SerializedName("SubHeading2")
    val subHeading2:TextData? = null,

    @SerializedName("SubHeading3")
    var subHeading3:TextData? = null,

    @SerializedName("SubHeading4")
    var subHeading4:TextData? = null,

    @SerializedName("Quantity")
    var quantity: Int? = null,

    @SerializedName("MinQuantity")
    var minQuantity: Int? = null,

    @SerializedName("MaxQuantity")
    var maxQuantity: Int? = null,

    @SerializedName("UpdatedQuantity")
    var updatedQty: Int? = null,

    @SerializedName("IsExpanded")
    var isExpanded: Boolean? = null,

    @SerializedName("ShowSimilar")
    val showSimilar: Boolean? = null,

    @SerializedName("SimilarItems")
    val similarItems: SimilarItems? = null,

    @SerializedName("ATCAction")
    val atcAction: CTAAction? = null,

    @SerializedName("BottomContainer")
    val bottomContainer: ProductBottomContainer? = null,

    @SerializedName("StepperType")
    val stepperType:String? = null,

    @SerializedName("IsStepperDisabled")
    var isStepperDisabled:Boolean? = null,

    @SerializedName("StepperCTAConfig")
    val stepperCTAConfig:CTAConfig? = null,

    @SerializedName("SubHeading2Action")
    val subHeading2Action:CTAAction? = null,

    @SerializedName("RightCTA")
    val rightCTA:CTA? = null,

    @SerializedName("IsDisabled")
    val isDisabled: Boolean? = null,

    @SerializedName("DisableStepperInput")
    val disableStepperInput: Boolean? =null,

    @SerializedName("BgGradient")
    val bgGradient: GradientColorData? = null,

    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,

    @SerializedName("HideStepper")
    val hideStepper: Boolean? = null,

    @SerializedName("ModeIcon")
    val modeIcon: ImageData? = null,

    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
): Parcelable {
    // Reads the fields back in exactly the order writeToParcel wrote them. For a framed value, the
    // first readInt is the presence flag. For example, productId 42 arrives as 1 then 42, so the
    // flag is 1 and the next readInt yields 42. A flag of 0 yields null and consumes nothing more.
    // Booleans arrive as a flag followed by 1 or 0, which becomes true or false through != 0.
    // Nested objects are rebuilt directly by their own CREATOR, because no class name was written
    // for them.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readSerializable() as ImageData?,
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData? ,
        parcel.readSerializable() as TextData? ,
        parcel.readSerializable() as TextData? ,
        parcel.readSerializable() as TextData? ,
        parcel.readSerializable() as TextData? ,
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if(it == 0) null else SimilarItems.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable<CTAAction>(HPWidgetProductCard1Data::class.java.classLoader),
        parcel.readInt().let { if(it == 0) null else ProductBottomContainer.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if(it == 0) null else CTAConfig.CREATOR.createFromParcel(parcel) },
        parcel.readParcelable<CTAAction>(HPWidgetProductCard1Data::class.java.classLoader),
        parcel.readParcelable<CTA>(HPWidgetProductCard1Data::class.java.classLoader),
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readSerializable() as GradientColorData?,
        parcel.readInt().let { if(it == 0) null else MarginsParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0 },
        parcel.readSerializable() as ImageData?,
        parcel.readInt().let { if(it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    )

    // Returns 0 because no field is written as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here must match one read in the Parcel constructor at the same position.
    // Reordering, adding or dropping a field on only one side shifts every later read and corrupts
    // the rebuilt object.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a 0 flag for null. Otherwise it writes a 1 flag followed by the value, so a real
        // productId of 0 stays distinct from null.
        if(productId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(productId)
        }
        // writeSerializable accepts null, and readSerializable then returns null, so these fields
        // need no presence flag.
        dest.writeSerializable(image)
        dest.writeSerializable(header)
        dest.writeSerializable(heading)
        dest.writeSerializable(subHeading)
        dest.writeSerializable(subHeading2)
        dest.writeSerializable(subHeading3)
        dest.writeSerializable(subHeading4)
        // Inside apply, this is the nullable Int, and in the else branch it is smart-cast to
        // non-null for writeInt.
        quantity.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        minQuantity.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        maxQuantity.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        updatedQty.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }
        // A Boolean becomes two ints: the presence flag, then 1 for true or 0 for false. For
        // example, false is written as 1, 0, and null as a single 0.
        isExpanded.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if(this) 1 else 0 )
            }
        }
        showSimilar.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if(this) 1 else 0)
            }
        }
        // Inside apply, writeToParcel resolves to the nested object's own method. That method
        // writes only its contents and no class name, which matches the constructor calling
        // SimilarItems.CREATOR.createFromParcel directly.
        similarItems.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
        // writeParcelable records the class name before the contents, or a null marker.
        // readParcelable then resolves that name with this class's class loader.
        dest.writeParcelable(atcAction, flags)
        bottomContainer.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
        // writeString handles null, and readString returns it as null, so no flag is needed here.
        dest.writeString(stepperType)
        isStepperDisabled.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if(this) 1 else 0)
            }
        }
        stepperCTAConfig.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
        dest.writeParcelable(subHeading2Action,flags)
        dest.writeParcelable(rightCTA,flags)
        isDisabled.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if(this) 1 else 0)
            }
        }
        disableStepperInput.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if(this) 1 else 0)
            }
        }
        dest.writeSerializable(bgGradient)
        // Uses the same flagged, nameless framing as similarItems. The constructor must therefore
        // rebuild it through MarginsParams.CREATOR.
        marginConfig.apply {
            if (this==null) dest.writeInt(0) else {
                dest.writeInt(1)
                writeToParcel(dest,flags)
            }
        }
        hideStepper.apply {
            if (this==null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if(this) 1 else 0)
            }
        }

        dest.writeSerializable(modeIcon)
        // This is the final field written. A new field has to be appended at the same position
        // here and at the end of the constructor's argument list.
        impressionTrackingData.apply {
            if (this==null) dest.writeInt(0) else {
                dest.writeInt(1)
                writeToParcel(dest,flags)
            }
        }

    }

    // The Parcelable contract needs a static CREATOR. Declaring the companion object with that
    // name makes Kotlin emit a static CREATOR field on this class.
    companion object CREATOR : Parcelable.Creator<HPWidgetProductCard1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetProductCard1Data {
            return HPWidgetProductCard1Data(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when it unparcels arrays of cards.
         */
        override fun newArray(size: Int): Array<HPWidgetProductCard1Data?> {
            return arrayOfNulls(size)
        }
    }

}
