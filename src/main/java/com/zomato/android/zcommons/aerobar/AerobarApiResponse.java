/*
 * Gson model of the aerobar API reply. Each JSON key comes from @SerializedName, and @Expose marks
 * every field for Gson setups that exclude unmarked fields.
 */
package com.zomato.android.zcommons.aerobar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.polling.SubscriberChannel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AerobarApiResponse implements Serializable {
    @Expose
    @SerializedName("server_timestamp")
    private long serverTimestamp;

    @Expose
    @SerializedName("local_aerobars")
    private List<LocalAerobarData> localAerobars;
    @Expose
    @SerializedName("config_data")
    private ConfigData configData;
    /**
     * Boxed Boolean, so it stays null when the key is missing, which is distinct from false.
     */
    @SerializedName("is_multi_saved_cart_aerobar_enabled")
    @Expose
    Boolean multiSavedCartAerobarEnabled;

    /**
     * Starts as an empty list, which Gson keeps if the key is absent.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<Object> data = new ArrayList<>();

    @Expose
    @SerializedName("subscriber_channel")
    private SubscriberChannel subscriberChannel;
}
