/*
 * Bundles the document fields of an account as Gson decodes them from JSON: nested account
 * details, GST and upload lists, error strings, several nullable Boolean flags, a CTA and a
 * preselected document. The whole tree moves between Android components as a Parcelable.
 * writeToParcel flattens each field in declaration order, and createFromParcel reads the fields
 * back in exactly that order, because a Parcel has no field names. Nullable booleans, lists and
 * inline-nested objects each start with an int marker, 0 for null and 1 for present. Strings and
 * the CTA rely on the Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import java.util.ArrayList

data class DocumentData(

    @field:SerializedName("EntityDetails")
    val accountDetails: DocumentAccountDetails? = null,

    @field:SerializedName("AccountName")
    val accountName: String? = null,

    @field:SerializedName("IsEditable")
    val isEditable: Boolean? = null,

    @field:SerializedName("LegalEntityName")
    val legalEntityName: String? = null,

    @field:SerializedName("Number")
    val number: String? = null,

    @field:SerializedName("GstNumberArr")
    val gstNumberArray: List<GSTInfoData>? = null,

    @field:SerializedName("DocumentArray")
    val documentArray: List<UploadInfoData>? = null,

    @field:SerializedName("DateOfRegistration")
    val dateOfRegistration: String? = null,

    @field:SerializedName("RegistrationDateView")
    val registrationDateView: Boolean? = null,

    @field:SerializedName("DateOfRegistrationError")
    val dateOfRegistrationError: String? = null,

    @field:SerializedName("RegistrationDateEditable")
    val registrationDateEditable: Boolean? = null,

    @field:SerializedName("LegalEntityNameError")
    val legalEntityNameError: String? = null,

    @field:SerializedName("LegalEntityNameEditable")
    val legalEntityNameEditable: Boolean? = null,

    @field:SerializedName("LegalEntityNameView")
    val legalEntityNameView: Boolean? = null,

    @field:SerializedName("NumberError")
    val numberError: String? = null,

    @field:SerializedName("DocumentCTA")
    val documentCTA: CTA? = null,

    @field:SerializedName("PreSelectedDocument")
    val preSelectedDocument: DocumentFssaiData? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested details are written inline without their class name, so the reader must know
        // to call DocumentAccountDetails.createFromParcel when it finds a marker of 1.
        if (accountDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            accountDetails.writeToParcel(dest, flags)
        }
        dest.writeString(accountName)
        // A present nullable Boolean takes two ints. For example, isEditable = false writes 1 then
        // 0; on reading, the first readInt() is 1, so the value is not null, and the second gives
        // 0 != 0, which is false. A null value writes just 0.
        if (isEditable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEditable) 1 else 0)
        }
        dest.writeString(legalEntityName)
        dest.writeString(number)
        if (gstNumberArray == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each list is written as marker, size, then every element inline. A two-item list
            // writes 1, 2, element, element; an empty list writes 1, 0, so it reads back as an
            // empty list rather than null.
            dest.writeInt(gstNumberArray.size)
            gstNumberArray.forEach { it.writeToParcel(dest, flags) }
        }
        if (documentArray == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documentArray.size)
            documentArray.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(dateOfRegistration)
        if (registrationDateView == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (registrationDateView) 1 else 0)
        }
        dest.writeString(dateOfRegistrationError)
        if (registrationDateEditable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (registrationDateEditable) 1 else 0)
        }
        dest.writeString(legalEntityNameError)
        if (legalEntityNameEditable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (legalEntityNameEditable) 1 else 0)
        }
        if (legalEntityNameView == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (legalEntityNameView) 1 else 0)
        }
        dest.writeString(numberError)
        // The CTA is written with writeParcelable, which records its class, so readParcelable can
        // rebuild it through the given class loader; this is why it needs no separate marker.
        dest.writeParcelable(documentCTA, flags)

        if (preSelectedDocument == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preSelectedDocument.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DocumentData> {
        /**
         * The arguments are evaluated left to right, so each readInt or readString consumes
         * exactly the slot its matching write produced. Moving a single argument shifts every
         * later read.
         */
        override fun createFromParcel(parcel: Parcel): DocumentData {
            return DocumentData(
                if (parcel.readInt() == 0) null else DocumentAccountDetails.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size is read after the presence marker and serves both as the ArrayList
                    // capacity and as the number of elements to decode.
                    val size = parcel.readInt()
                    ArrayList<GSTInfoData>(size).apply { repeat(size) { add(GSTInfoData.CREATOR.createFromParcel(parcel)) } }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<UploadInfoData>(size).apply { repeat(size) { add(UploadInfoData.createFromParcel(parcel)) } }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readParcelable<CTA>(DocumentData::class.java.classLoader),
                if (parcel.readInt() == 0) null else DocumentFssaiData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DocumentData?> {
            return arrayOfNulls(size)
        }
    }
}
