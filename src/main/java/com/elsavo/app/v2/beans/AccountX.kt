/*
 * Maps an account JSON record onto private nullable fields through Gson key names, and lets the
 * same record travel between Android components as a Parcelable. writeToParcel emits the fields in
 * declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order, so the two lists must always change together. Nullable numbers and
 * booleans carry an int presence flag. Strings, the nested segment and the untyped Any? values
 * rely on Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson leaves any absent JSON key as null, which these nullable property types accept; each
 * SerializedName key matches its property name exactly as written.
 */
data class AccountX(
    @SerializedName("AccountCreationDateTime")
    private val AccountCreationDateTime: String?,
    @SerializedName("AccountCreditPeriod")
    private val AccountCreditPeriod: Int?,
    @SerializedName("AccountOnboardedDateTime")
    private val AccountOnboardedDateTime: String?,
    @SerializedName("AccountSegment")
    private val AccountSegment: AccountSegment?,
    @SerializedName("AccountSegmentId")
    private val AccountSegmentId: Int?,
    @SerializedName("AlternateOrganizationName")
    private val AlternateOrganizationName: Any?,
    @SerializedName("CreditLimit")
    private val CreditLimit: Int?,
    @SerializedName("CreditProvider")
    private val CreditProvider: Any?,
    @SerializedName("CreditProviderId")
    private val CreditProviderId: Any?,
    @SerializedName("CreditScore")
    private val CreditScore: Int?,
    @SerializedName("Id")
    private val Id: Long?,
    @SerializedName("IsEnterpriseAccount")
    private val IsEnterpriseAccount: Boolean?,
    @SerializedName("IsVerified")
    private val IsVerified: Boolean?,
    @SerializedName("OrganizationName")
    private val OrganizationName: String?,
    @SerializedName("PanDocumentPath")
    private val PanDocumentPath: String?,
    @SerializedName("PanNumber")
    private val PanNumber: String?,
    @SerializedName("Role")
    private val Role: Int?,
    @SerializedName("TCSignDate")
    private val TCSignDate: String?,
    @SerializedName("TCSignedById")
    private val TCSignedById: Int?,
    @SerializedName("TCSignerIpAddress")
    private val TCSignerIpAddress: Any?,
    @SerializedName("VerfiedBy")
    private val VerfiedBy: Any?,
    @SerializedName("VerfiedById")
    private val VerfiedById: Any?,
    @SerializedName("VerfiedDate")
    private val VerfiedDate: Any?
) : Parcelable {
    // Nullable primitives are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readTypedObject(com.elsavo.app.v2.beans.AccountSegment.CREATOR),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(AccountX::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readValue(AccountX::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readValue(AccountX::class.java.classLoader),
        parcel.readValue(AccountX::class.java.classLoader)
    ) {
    }

    // The write order is the wire format: each write here pairs with the argument at the same
    // position in the Parcel constructor, so adding, removing or moving a field on one side only
    // shifts every later read. For example, a null AccountCreditPeriod writes a single 0, while 30
    // writes 1 and then 30.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AccountCreationDateTime)
        if (AccountCreditPeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(AccountCreditPeriod)
        }
        parcel.writeString(AccountOnboardedDateTime)
        // Here AccountSegment names the property value, not the type; writeTypedObject writes 0
        // for null, or 1 followed by the segment's own writeToParcel output, matching
        // readTypedObject with the segment's CREATOR.
        parcel.writeTypedObject(AccountSegment, flags)
        if (AccountSegmentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(AccountSegmentId)
        }
        // writeValue prefixes a type tag so readValue can rebuild the value using the class
        // loader; it throws at runtime if the Any? holds a type Parcel cannot write.
        parcel.writeValue(AlternateOrganizationName)
        if (CreditLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(CreditLimit)
        }
        parcel.writeValue(CreditProvider)
        parcel.writeValue(CreditProviderId)
        if (CreditScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(CreditScore)
        }
        // Id is a Long, so after the int flag the value goes through writeLong and must be read
        // back with readLong rather than readInt.
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(Id)
        }
        // Booleans become two ints: null writes 0, true writes 1 then 1, and false writes 1 then
        // 0; the reader turns the second int back into value != 0.
        if (IsEnterpriseAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (IsEnterpriseAccount) 1 else 0)
        }
        if (IsVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (IsVerified) 1 else 0)
        }
        // writeString encodes null itself, so string fields need no separate presence flag.
        parcel.writeString(OrganizationName)
        parcel.writeString(PanDocumentPath)
        parcel.writeString(PanNumber)
        if (Role == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Role)
        }
        parcel.writeString(TCSignDate)
        if (TCSignedById == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(TCSignedById)
        }
        parcel.writeValue(TCSignerIpAddress)
        parcel.writeValue(VerfiedBy)
        parcel.writeValue(VerfiedById)
        parcel.writeValue(VerfiedDate)
    }

    // Returning 0 declares that no file descriptors are among the written contents.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through a static field named CREATOR, which naming the companion
    // object CREATOR provides.
    companion object CREATOR : Parcelable.Creator<AccountX> {
        override fun createFromParcel(parcel: Parcel): AccountX {
            return AccountX(parcel)
        }

        /**
         * Returns a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AccountX?> {
            return arrayOfNulls(size)
        }
    }
}
