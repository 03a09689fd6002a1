/*
 * Holds one bank option as Gson reads it from JSON, with each field bound to a snake_case key by
 * @SerializedName and marked with @Expose. Getters return the stored values unchanged, and
 * Container wraps a single bank found under the key bank.
 */
package payments.zomato.paymentkit.banks;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZBank implements Serializable {

    /**
     * Lets a bank carry another ZBank under its own bank key, the same key Container reads.
     */
    @Expose
    @SerializedName("bank")
    private ZBank mBank;

    /**
     * Package-private like id, name, status, imageUrl and type, so classes in this package can
     * read or set it directly; this field has no getter.
     */
    @Expose
    @SerializedName("bank_code")
    String code;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;

    @Expose
    @SerializedName("last_updated")
    private String mLastUpdated;

    @Expose
    @SerializedName("offer_text")
    private String mOfferText;

    @Expose
    @SerializedName("offer_text_color")
    private String mOfferTextColor;

    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;

    @Expose
    @SerializedName("bank_id")
    int id;

    @Expose
    @SerializedName("bank_name")
    String name;

    @Expose
    @SerializedName("status")
    int status;

    @Expose
    @SerializedName("img_url")
    String imageUrl;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("featured")
    public int featured;

    /** The bank's kind of payment (netbanking, bank_transfer), the type its status is set under. */
    @Expose
    @SerializedName("type")
    String type;

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Gson leaves an absent key at the field's default, so a bank without status reads 0.
     */
    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    /**
     * getBank returns null when the JSON has no bank key.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("bank")
        private ZBank bank;

        public ZBank getBank() {
            return bank;
        }
    }
}
