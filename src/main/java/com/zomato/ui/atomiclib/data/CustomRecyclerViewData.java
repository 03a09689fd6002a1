/*
 * Carries one int type, both as a plain object and through a Parcel, where writeToParcel writes it
 * and CREATOR reads it back.
 */
package com.zomato.ui.atomiclib.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomRecyclerViewData implements Parcelable {
    public int type;

    /**
     * type stays 0.
     */
    public CustomRecyclerViewData() {}

    public CustomRecyclerViewData(int type) {
        this.type = type;
    }

    /**
     * Reads exactly the one int writeToParcel writes; any new field must be written and read in
     * the same order.
     */
    protected CustomRecyclerViewData(Parcel in) {
        type = in.readInt();
    }

    public static final Creator<CustomRecyclerViewData> CREATOR = new Creator<CustomRecyclerViewData>() {
        @Override
        public CustomRecyclerViewData createFromParcel(Parcel in) {
            return new CustomRecyclerViewData(in);
        }

        @Override
        public CustomRecyclerViewData[] newArray(int size) {
            return new CustomRecyclerViewData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }
}
