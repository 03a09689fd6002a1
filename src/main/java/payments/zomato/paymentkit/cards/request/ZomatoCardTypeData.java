/*
 * Gson model of one card type's rules as sent in JSON: a pattern, the allowed number lengths, the
 * CVV length, a display format, an expiry value, whether a Luhn check applies and a global flag,
 * plus a display name and an image. It only stores and returns these values; nothing here applies
 * them.
 */
package payments.zomato.paymentkit.cards.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZomatoCardTypeData {

    public int getCvvLength() {
        return cvvLength;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getExpiry() {
        return expiry;
    }

    public String getFormat() {
        return format;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Integer> getLengths() {
        return lengths;
    }

    public String getRegex() {
        return regex;
    }

    public boolean isGlobal() {
        return global;
    }

    public boolean isLuhn() {
        return luhn;
    }

    public void setCvvLength(int cvvLength) {
        this.cvvLength = cvvLength;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExpiry(int expiry) {
        this.expiry = expiry;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLengths(List<Integer> lengths) {
        this.lengths = lengths;
    }

    public void setLuhn(boolean luhn) {
        this.luhn = luhn;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    @Expose
    @SerializedName("regex")
    private String regex;
    @Expose
    @SerializedName("lengths")
    private List<Integer> lengths = null;
    /**
     * The primitive fields read 0 or false when their key is missing, which cannot be told apart
     * from an explicit 0 or false.
     */
    @Expose
    @SerializedName("cvv_length")
    private int cvvLength;
    @Expose
    @SerializedName("format")
    private String format;
    @Expose
    @SerializedName("expiry")
    private int expiry;
    @Expose
    @SerializedName("display_name")
    private String displayName;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("luhn")
    private boolean luhn;
    @Expose
    @SerializedName("global")
    private boolean global;

}
