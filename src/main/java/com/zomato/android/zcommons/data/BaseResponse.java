/*
 * Gson model for the shared message, status and code fields of a reply, with Container wrapping it
 * under the response key.
 */
package com.zomato.android.zcommons.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    @SerializedName("message")
    @Expose
    String message = "";
    @Expose
    @SerializedName("status")
    String status = "";
    @SerializedName("code")
    @Expose
    String code;

    public String getStatus() {
        return status;
    }

    /**
     * Case-insensitive match, so SUCCESS counts, and a null status gives false instead of
     * throwing.
     */
    public boolean isSuccess() {
        return "success".equalsIgnoreCase(getStatus());
    }

    public static class Container implements Serializable{
        @SerializedName("response")
        @Expose
        private BaseResponse response = new BaseResponse();
    }
}
