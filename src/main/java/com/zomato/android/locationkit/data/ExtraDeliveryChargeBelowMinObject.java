/*
 * Holds one extra delivery charge record that Gson reads from JSON. It has an id, name, type,
 * numeric value and a percentage flag stored as an int, and each field starts as an empty string
 * or zero.
 */
package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraDeliveryChargeBelowMinObject implements Serializable,Cloneable {

    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("type")
    private String type = "";
    @Expose
    @SerializedName("value")
    private double value = 0;
    @Expose
    @SerializedName("is_percentage")
    private int isPercentage = 0;


    @Override
    public Object clone() {
        try {
            // super.clone copies every field, and all of them are strings or primitives, so the
            // copy shares no mutable state with the original.
            ExtraDeliveryChargeBelowMinObject clone = (ExtraDeliveryChargeBelowMinObject) super.clone();

            return clone;

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new Object();
        }
    }
}
