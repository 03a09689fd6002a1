/*
 * Models a saved card as Gson reads it from JSON, plus a few values that code sets during payment.
 * Fields marked @Expose map API keys. The underscore-keyed fields, timestamp_tokenization,
 * vscRepeatUserData and shouldAskForVSCConsent lack @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation skips them. Int flags become booleans by comparing with 1,
 * and Container wraps one card under the key card.
 */
package payments.zomato.paymentkit.cards;

import android.text.TextUtils;

import java.io.Serializable;

import payments.zomato.paymentkit.cards.response.cvvscreen.CardDetailsObjectResponse;
import payments.zomato.paymentkit.models.NoCvvDetailsData;
import payments.zomato.paymentkit.models.TokenisationInfoData;
import payments.zomato.paymentkit.visasingleclick.models.VSCInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of a card also needs any TokenisationInfoData, VSCInfo,
 * CardDetailsObjectResponse or NoCvvDetailsData it holds to be Serializable, or it throws
 * NotSerializableException.
 */
public class ZCard implements Serializable {
    @Expose
    @SerializedName("card_id")
    int cardId;

    @Expose
    @SerializedName("card_token")
    String cardToken;

    @Expose
    @SerializedName("card_status")
    String cardStatus;

    @Expose
    @SerializedName("last_four_digits")
    String lastFourDigits;

    @Expose
    @SerializedName("card_expiry_year")
    int cardExpiryYear;

    @Expose
    @SerializedName("card_expiry_month")
    int cardExpiryMonth;

    @Expose
    @SerializedName("card_name")
    String cardName;

    @Expose
    @SerializedName("first_six_digits")
    String firstSixDigits;

    @Expose
    @SerializedName("recache")
    int recache;

    @Expose
    @SerializedName("valid_for_payment")
    int validForPayment;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("card_type")
    String cardType;

    @Expose
    @SerializedName("vault")
    String vault;

    @Expose
    @SerializedName("first_name")
    String firstName;

    @Expose
    @SerializedName("last_name")
    String lastName;

    @Expose
    @SerializedName("phone")
    String phone;

    @Expose
    @SerializedName("cvv_length")
    private int cvvLength;

    @Expose
    @SerializedName("img_url")
    private String imageUrl;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("pas_user_id")
    private String paymentsUserId;

    @Expose
    @SerializedName("is_favourite")
    int isFavorite;

    @SerializedName("_retainCard")
    private int retainCard;

    @SerializedName("_isSelected")
    private boolean isSelected;

    /**
     * Defaults to 1, not 0: Gson builds the card through the implicit no-arg constructor, so this
     * initializer runs and JSON without status leaves 1.
     */
    @Expose
    @SerializedName("status")
    private int status = 1;

    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;

    @Expose
    @SerializedName("last_updated")
    private String mLastUpdated;

    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;

    @SerializedName("_cvv")
    private String cvv;

    @Expose
    @SerializedName("added_on")
    private String mAddedOn;

    /**
     * A boxed Long, so a missing auth_validation stays null instead of 0.
     */
    @Expose
    @SerializedName("auth_validation")
    private Long mAuthValidation;

    @Expose
    @SerializedName("storage_state")
    private String mStorageState;

    @Expose
    @SerializedName("is_vsc_eligible")
    private int isVSCEligible;

    @SerializedName("_isCardSavedOnlyLocally")
    private boolean isCardSavedOnlyLocally;

    @SerializedName("timestamp_tokenization")
    private long timeStampOfTokenization;

    /**
     * No annotations: it is set through setVscRepeatUserData, and a Gson that handles it would use
     * the field name as its key.
     */
    private String vscRepeatUserData;

    private boolean shouldAskForVSCConsent;

    @Expose
    @SerializedName("tokenization_info")
    private TokenisationInfoData tokenisationInfoData;

    @SerializedName("_all_digits")
    private String allDigits;

    @Expose
    @SerializedName("vsc_info")
    private VSCInfo vscInfo;

    @Expose
    @SerializedName("cvv_specific_details")
    private CardDetailsObjectResponse cardCvvDetails;

    @Expose
    @SerializedName("is_touchpoint_eligible")
    private int isTouchPointEligible;

    /** What the no-CVV flow shows while this card pays without its CVV. */
    @Expose
    @SerializedName("no_cvv_details")
    private NoCvvDetailsData noCvvDetailsData;

    public NoCvvDetailsData getNoCvvDetailsData() {
        return noCvvDetailsData;
    }

    public CardDetailsObjectResponse getCardCvvDetails() {
        return cardCvvDetails;
    }

    public int getCardId() {
        return cardId;
    }

    /**
     * TextUtils.isEmpty is true for null or empty, so a card with no name reads as Test Card and
     * this never returns null.
     */
    public String getCardName() {
        return !TextUtils.isEmpty(cardName) ? cardName : "Test Card";
    }

    public String getCardToken() {
        return cardToken;
    }

    public int getCvvLength() {
        // 0 when cvv_length is absent from the JSON.
        return cvvLength;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public String getFirstSixDigits() {
        return firstSixDigits;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getPaymentsUserId() {
        return paymentsUserId;
    }

    public int getRetainCard() {
        return retainCard;
    }

    public boolean getShouldAskForVSCConsent() {
        return shouldAskForVSCConsent;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public String getVault() {
        return vault;
    }

    public VSCInfo getVscInfo() {
        return vscInfo;
    }

    public String getVscRepeatUserData() {
        return vscRepeatUserData;
    }

    public boolean isRecache() {
        // Only exactly 1 is true; 0, 2 or any other value reads false. isTouchPointEligible and
        // isVSCEligible follow the same rule.
        return recache == 1;
    }

    public boolean isTouchPointEligible() {
        return isTouchPointEligible == 1;
    }

    public boolean isVSCEligible() {
        return isVSCEligible == 1;
    }

    public void setCardCvvDetails(CardDetailsObjectResponse cardCvvDetails) {
        this.cardCvvDetails = cardCvvDetails;
    }

    public void setIsVSCEligible(int isVSCEligible) {
        // Stores the raw int, so pass 1 for isVSCEligible() to report true.
        this.isVSCEligible = isVSCEligible;
    }

    public void setShouldAskForVSCConsent(boolean shouldAskForVSCConsent) {
        this.shouldAskForVSCConsent = shouldAskForVSCConsent;
    }

    public void setVscRepeatUserData(String vscRepeatUserData) {
        this.vscRepeatUserData = vscRepeatUserData;
    }

    /**
     * No get prefix; returns null when the JSON had no tokenization_info.
     */
    public TokenisationInfoData tokenisationInfoData() {
        return tokenisationInfoData;
    }

    /**
     * Wraps one card under the key card; setCard lets code fill it without JSON.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("card")
        ZCard card;

        public ZCard getCard() {
            return card;
        }

        public void setCard(ZCard card) {
            this.card = card;
        }
    }
}
