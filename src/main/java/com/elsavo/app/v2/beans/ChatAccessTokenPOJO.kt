/*
 * Wraps the single access-token object that Gson parses from the "accessTokenObj" key and makes it
 * Parcelable. A 0/1 presence flag precedes the token, and the token is written inline through its
 * own writeToParcel and rebuilt by AccessTokenObj.CREATOR, so the two classes' formats must stay
 * in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatAccessTokenPOJO(
    @SerializedName("accessTokenObj")
    val accessTokenObj: AccessTokenObj? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag followed by the token object
        if (accessTokenObj == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // No class name is written, so the reader must call AccessTokenObj.CREATOR directly
            // rather than readParcelable.
            accessTokenObj.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatAccessTokenPOJO> {
            override fun createFromParcel(parcel: Parcel): ChatAccessTokenPOJO {
                // The flag is read first, and the token is parsed only when the flag is 1;
                // otherwise the wrapper is built with a null token.
                return ChatAccessTokenPOJO(
                    if (parcel.readInt() == 0) null else AccessTokenObj.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ChatAccessTokenPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
