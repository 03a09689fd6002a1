/*
 * A Gson model for one payment method entry under a generic type. Each field is read from the JSON
 * key beside it and exposed only through a getter, with no setters. Every field carries @Expose,
 * so it is still filled when Gson excludes fields without that annotation.
 */
package payments.zomato.paymentkit.paymentmethods.model.data;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import payments.zomato.paymentkit.common.PaymentMethodType;

/**
 * A payment method the server lists under a generic type (a pay-later or wallet-like method),
 * paid through the generic handler. Its linking data, when present, makes it an expandable
 * option that takes a phone number or VPA in place.
 */
public class Subtype extends PaymentMethodType implements Serializable {

    /**
     * An int, so a missing "id" key leaves it at 0.
     */
    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("display_text")
    String displayText;

    @Expose
    @SerializedName("image_url")
    String imageUrl;

    @Expose
    @SerializedName("subtitle")
    String subtitle;

    @Expose
    @SerializedName("subtitle_color")
    String subtitleColor;

    @Expose
    @SerializedName("description")
    String description;

    @Expose
    @SerializedName("description_color")
    String descriptionColor;

    /** 1 when the method can be used now; 0 shows it disabled. */
    @Expose
    @SerializedName("status")
    int status;

    @Expose
    @SerializedName("payment_category")
    String paymentCategory;

    @Expose
    @SerializedName("version")
    String version;

    /**
     * Kept as the raw string the server sent, not parsed here.
     */
    @Expose
    @SerializedName("postback_params")
    String postbackParams;

    /**
     * A plain string, not a nested object.
     */
    @Expose
    @SerializedName("add_wallet_data")
    String addWalletData;

    /**
     * Null when the key is absent.
     */
    @Expose
    @SerializedName("wallet_linking_data")
    WalletLinkingData walletLinkingData;

    @Expose
    @SerializedName("upi_collect_linking_data")
    UpiCollectLinkingData upiCollectLinkingData;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    /**
     * A missing "status" key also gives 0.
     */
    public int getStatus() {
        return status;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public String getVersion() {
        return version;
    }

    public String getPostbackParams() {
        return postbackParams;
    }

    public String getAddWalletData() {
        return addWalletData;
    }

    /**
     * Returns null when the response had no "wallet_linking_data".
     */
    public WalletLinkingData getWalletLinkingData() {
        return walletLinkingData;
    }

    /**
     * Returns null when the response had no "upi_collect_linking_data".
     */
    public UpiCollectLinkingData getUpiCollectLinkingData() {
        return upiCollectLinkingData;
    }
}
