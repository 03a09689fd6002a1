/*
 * Gson model of the payment method a user prefers. It carries display texts, colours, an image
 * URL, the method's type, category and id, a status, and the DefaultPaymentObject that holds the
 * instrument itself. Every field has a getter, and setters exist only for the texts, colours,
 * status and instrument. Type, category, id, image URL and checkout text have no setter, so they
 * keep whatever the JSON supplied.
 */
package payments.zomato.paymentkit.paymentdetails;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPreferredPayment implements Serializable {

    @SerializedName("display_text")
    @Expose
    private String displayText;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("payment_method_type")
    @Expose
    private String paymentMethodType;

    @SerializedName("payment_category")
    @Expose
    private String paymentCategory;

    /**
     * Colours are kept as raw strings; nothing in this class parses or checks their format.
     */
    @SerializedName("subtitle_color")
    @Expose
    private String subtitleColor;

    @SerializedName("description_color")
    @Expose
    private String descriptionColor;

    /**
     * Stays 0 when payment_method_id is missing from the JSON.
     */
    @SerializedName("payment_method_id")
    @Expose
    private int paymentMethodId;

    @SerializedName("default_payment_object")
    @Expose
    private DefaultPaymentObject defaultPaymentObject;

    /**
     * Defaults to 1 when status is absent, because Gson keeps the field initializer when it builds
     * the object through the no-arg constructor.
     */
    @SerializedName("status")
    @Expose
    private int status = 1;

    @SerializedName("cart_checkout_text")
    @Expose
    private String cartCheckoutText;

    public String getCartCheckoutText() {
        // Empty and null both come back as null, so callers need only a null check: "" gives null,
        // while any non-empty text is returned unchanged.
        return TextUtils.isEmpty(cartCheckoutText) ? null : cartCheckoutText;
    }

    public DefaultPaymentObject getDefaultPaymentObject() {
        return defaultPaymentObject;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setDefaultPaymentObject(DefaultPaymentObject defaultPaymentObject) {
        this.defaultPaymentObject = defaultPaymentObject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }
}
