package payments.zomato.paymentkit.cards.request;

import java.util.List;

import r6.a_2;
import r6.c_2;

/**
 * Rules for one card type: number regex, allowed lengths, CVV length, display format, Luhn flag.
 */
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

    /**
     * May be null: the field starts as null and setLengths accepts null.
     */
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

    @a_2
    @c_2("regex")
    private String regex;
    /**
     * Starts null instead of an empty list; callers must check before iterating.
     */
    @a_2
    @c_2("lengths")
    private List<Integer> lengths = null;
    @a_2
    @c_2("cvv_length")
    private int cvvLength;
    @a_2
    @c_2("format")
    private String format;
    @a_2
    @c_2("expiry")
    private int expiry;
    @a_2
    @c_2("display_name")
    private String displayName;
    @a_2
    @c_2("image_url")
    private String imageUrl;
    @a_2
    @c_2("luhn")
    private boolean luhn;
    @a_2
    @c_2("global")
    private boolean global;

}
