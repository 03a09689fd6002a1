/*
 * Gson and Serializable model of one saved card: ids, masked digits, expiry, owner details,
 * display text and colours, and status flags. Several flags are ints in the JSON and are read as
 * booleans that are true only for 1, and their setters write 1 or 0. A few getters add fallbacks.
 * getCardName returns "Test Card" for a null or empty name, and the popup getters return "" when
 * popup data or its text is missing. Container wraps one card under the "card" key.
 */
package payments.zomato.paymentkit.cards.request;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZomatoCard implements Serializable {

    public static class Container implements Serializable {
        @Expose
        @SerializedName("card")
        ZomatoCard card;

        public ZomatoCard getCard() {
            return card;
        }

        public void setCard(ZomatoCard card) {
            this.card = card;
        }
    }

    public String getAllDigits() {
        return allDigits;
    }

    public int getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public int getCardExpiryYear() {
        return cardExpiryYear;
    }

    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        if (!TextUtils.isEmpty(cardName)) {
            return cardName;
        } else {
            return "Test Card";
        }

    }

    /**
     * Returns the subtitle field, the same value as getSubtitle; the class has no separate
     * card-number field.
     */
    public String getCardNumber() {
        return subtitle;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCardToken() {
        return cardToken;
    }


    public String getCardType() {
        return cardType;
    }

    public String getCvv() {
        return cvv;
    }

    public int getCvvLength() {
        return cvvLength;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    /**
     * Returns "" rather than null when there is no popup data or its message is empty, so callers
     * can test the result with isEmpty.
     */
    public String getDialogText() {
        if(popupData!=null && !TextUtils.isEmpty(popupData.getMessage())){
            return popupData.getMessage();
        }
        return "";
    }

    public String getFirstName() {
        return firstName;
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

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPopUpTitle(){
        if(popupData!=null && !TextUtils.isEmpty(popupData.getTitle())){
            return popupData.getTitle();
        }
        return "";
    }

    public ZomatoPopupData getPopupData() {
        return popupData;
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

    public long getTimeStampOfTokenization() {
        return timeStampOfTokenization;
    }

    public String getType() {
        return type;
    }

    public String getVault() {
        return vault;
    }

    public String getmAddedOn() {
        return mAddedOn;
    }

    public Long getmAuthValidation() {
        return mAuthValidation;
    }

    public String getmLastUpdated() {
        return mLastUpdated;
    }

    public String getmStorageState() {
        return mStorageState;
    }

    public boolean isCardSavedOnlyLocally() {
        return isCardSavedOnlyLocally;
    }

    /**
     * Any stored value other than 1, for example 2 or -1 from the JSON, reads as false; isRecache
     * and isValidForPayment follow the same rule.
     */
    public boolean isFavorite() {
        return (isFavorite == 1);
    }

    public boolean isRecache() {
        return (recache == 1);
    }

    /**
     * Unlike the other is- accessors, this returns the raw int, which defaults to 1.
     */
    public int isRetainCard() {
        return retainCard;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public boolean isValidForPayment() {
        return (validForPayment == 1);
    }

    public void setAllDigits(String allDigits) {
        this.allDigits = allDigits;
    }

    public void setCardExpiryMonth(int cardExpiryMonth) {
        this.cardExpiryMonth = cardExpiryMonth;
    }

    public void setCardExpiryYear(int cardExpiryYear) {
        this.cardExpiryYear = cardExpiryYear;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setCvvLength(int cvvLength) {
        this.cvvLength = cvvLength;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstSixDigits(String firstSixDigits) {
        this.firstSixDigits = firstSixDigits;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsCardSavedOnlyLocally(boolean isCardSavedOnlyLocally) {
        this.isCardSavedOnlyLocally = isCardSavedOnlyLocally;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = (isFavorite ? 1 : 0);
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecache(boolean reCache) {
        if (reCache) {
            recache = 1;
        } else {
            recache = 0;
        }
    }

    public void setRetainCard(int retainCard) {
        this.retainCard = retainCard;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public void setTimeStampOfTokenization(long timeStampOfTokenization) {
        this.timeStampOfTokenization = timeStampOfTokenization;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidForPayment(boolean isValid) {
        this.validForPayment = (isValid ? 1 : 0);
    }

    public void setVault(String vault) {
        this.vault = vault;
    }

    public void setmAddedOn(String mAddedOn) {
        this.mAddedOn = mAddedOn;
    }

    public void setmAuthValidation(Long mAuthValidation) {
        this.mAuthValidation = mAuthValidation;
    }

    public void setmDescriptionColor(String descriptionColor) {
        this.mDescriptionColor = descriptionColor;
    }

    public void setmLastUpdated(String mLastUpdated) {
        this.mLastUpdated = mLastUpdated;
    }

    public void setmStorageState(String mStorageState) {
        this.mStorageState = mStorageState;
    }

    public void setmSubtitleColor(String mSubtitleColor) {
        this.mSubtitleColor = mSubtitleColor;
    }

    @Expose
    @SerializedName("card_id")
    int cardId = 0;

    @Expose
    @SerializedName("card_name")
    String cardName = "";

    @Expose
    @SerializedName("card_status")
    String cardStatus = "";

    @Expose
    @SerializedName("type")
    String type = "";

    /**
     * Initialised to "", which is kept when the JSON omits the key, so a missing key gives ""
     * rather than null.
     */
    @Expose
    @SerializedName("last_four_digits")
    String lastFourDigits = "";

    @Expose
    @SerializedName("first_six_digits")
    String firstSixDigits = "";

    @Expose
    @SerializedName("card_type")
    String cardType = "";

    /**
     * Expiry month and year are plain ints that read 0 when absent; this class does not fix how
     * many digits the year has.
     */
    @Expose
    @SerializedName("card_expiry_month")
    int cardExpiryMonth = 0;

    @Expose
    @SerializedName("card_expiry_year")
    int cardExpiryYear = 0;

    @Expose
    @SerializedName("first_name")
    String firstName = "";

    @Expose
    @SerializedName("last_name")
    String lastName = "";

    @Expose
    @SerializedName("phone")
    String phone = "";

    /**
     * Holds the int from the JSON; isFavorite reads it and setIsFavorite writes 1 or 0.
     */
    @Expose
    @SerializedName("is_favourite")
    int isFavorite = 0;

    @Expose
    @SerializedName("card_token")
    String cardToken = "";

    /**
     * Unlike most fields this one has no @Expose annotation; the same holds for allDigits, cvv,
     * retainCard, isCardSavedOnlyLocally and timeStampOfTokenization.
     */
    @SerializedName("_isSelected")
    private boolean isSelected = false;

    /**
     * Defaults to 1, unlike the other int fields, which default to 0.
     */
    @Expose
    @SerializedName("status")
    private int status = 1;

    @Expose
    @SerializedName("valid_for_payment")
    int validForPayment = 0;

    @Expose
    @SerializedName("recache")
    int recache = 0;

    @Expose
    @SerializedName("vault")
    String vault = "";

    @SerializedName("_all_digits")
    private String allDigits = "";

    @SerializedName("_cvv")
    private String cvv = "";

    /**
     * Defaults to 1, so a card counts as retained unless setRetainCard changes it.
     */
    @SerializedName("_retainCard")
    private int retainCard = 1;

    @SerializedName("_isCardSavedOnlyLocally")
    private boolean isCardSavedOnlyLocally = false;

    /**
     * Has no initializer, so it reads 0 until it is set.
     */
    @SerializedName("timestamp_tokenization")
    private long timeStampOfTokenization;

    /**
     * Fields from here on have no initializer, so they are null when the JSON omits them and their
     * getters can return null.
     */
    @Expose
    @SerializedName("added_on")
    private String mAddedOn;

    /**
     * A boxed Long, so it can be null, unlike the primitive number fields.
     */
    @Expose
    @SerializedName("auth_validation")
    private Long mAuthValidation;

    @Expose
    @SerializedName("last_updated")
    private String mLastUpdated;

    @Expose
    @SerializedName("description_color")
    private String mDescriptionColor;

    @Expose
    @SerializedName("subtitle_color")
    private String mSubtitleColor;

    @Expose
    @SerializedName("storage_state")
    private String mStorageState;

    @Expose
    @SerializedName("img_url")
    private String imageUrl;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("cvv_length")
    private int cvvLength;

    /**
     * May be null; getDialogText and getPopUpTitle check for this before reading it.
     */
    @Expose
    @SerializedName("popup_data")
    private ZomatoPopupData popupData;

}
