/*
 * Holds one promo voucher as read from JSON by Gson, with each field bound to its key through
 * @SerializedName and marked @Expose. It nests three inner classes, for the bottom container, the
 * know-more button and applicability, and each is filled from its own JSON object. Only three
 * accessors are public: isAdditionalInfoFetched, shouldFetchAdditionalInfo and isEnabled. The
 * remaining fields have no getters in this class.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.snippets.ZIconWithTextData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Voucher extends BaseTrackingData implements Serializable {

    /**
     * Boxed, so a missing key stays null rather than false; isEnabled relies on that.
     */
    @SerializedName("is_enabled")
    @Expose
    private Boolean enabled;

    /**
     * Primitive, so an absent key leaves it false.
     */
    @SerializedName("should_fetch_additional_info")
    @Expose
    private boolean shouldFetchAdditionalInfo;

    @SerializedName("is_additional_info_fetched")
    @Expose
    private boolean additionalInfoFetched;

    public boolean isAdditionalInfoFetched() {
        return additionalInfoFetched;
    }
    /**
     * Treats a missing flag as enabled. With no is_enabled key the field is null and this returns
     * true, while an explicit false returns false.
     */
    public boolean isEnabled() {
        return enabled == null ? true : enabled;
    }

    public boolean shouldFetchAdditionalInfo() {
        return shouldFetchAdditionalInfo;
    }

    /**
     * Inner rather than static, so each instance is tied to an enclosing Voucher.
     */
    public class VoucherBottomContainer implements Serializable {
        @SerializedName("title")
        @Expose
        private TextData title;

        @SerializedName("subtitle")
        @Expose
        private TextData subtitle;

        @SerializedName("bg_color")
        @Expose
        private ColorData bgColor;

        @SerializedName("border_color")
        @Expose
        private ColorData borderColor;

    }

    @SerializedName("bottom_container")
    @Expose
    private VoucherBottomContainer bottomContainer;

    @SerializedName("accessibility_info")
    @Expose
    private AccessibilityVoiceOverData accessibilityInfo;

    @SerializedName("payment_flow_data")
    @Expose
    private PromoPaymentInfoContainer paymentFlowData;

    @SerializedName("images")
    @Expose
    private final List<ImageData> images = new ArrayList<>();

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("sub_title")
    @Expose
    private String subTitle;

    @SerializedName("sub_title2")
    @Expose
    private TextData subTitle2;

    @SerializedName("sub_title3")
    @Expose
    private TextData subTitle3;

    @SerializedName("subtitles_list")
    @Expose
    private List<ZIconWithTextData> subtitlesList;

    @SerializedName("know_more_text")
    @Expose
    private String knowMoreText;

    @SerializedName("apply_text")
    @Expose
    private String applyText;

    /**
     * Starts null, so an absent terms key leaves no list at all, unlike images, which begins as an
     * empty list.
     */
    @SerializedName("terms")
    @Expose
    private List<String> terms = null;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("voucher_code")
    @Expose
    private String voucherCode;

    /**
     * Primitive int, so a missing offer_id reads as 0, whereas savingAmount is boxed and stays
     * null when absent.
     */
    @SerializedName("offer_id")
    @Expose
    private int offerId;

    @SerializedName("saving_amount")
    @Expose
    private Double savingAmount;

    @SerializedName("display_code")
    @Expose
    private TagData displayCode;

    @SerializedName("offer_type")
    @Expose
    private String offerType;

    @SerializedName("know_more_data")
    @Expose
    private VoucherKnowMore knowMoreData;

    public class VoucherKnowMore implements Serializable {
        @SerializedName("right_button")
        @Expose
        private ButtonData rightButton;

    }

    @SerializedName("apply_button")
    @Expose
    private ButtonData applyButton;

    @SerializedName("top_tag")
    @Expose
    private TagData topTag;

    /**
     * Has no JSON annotations, unlike every other field here, and starts false.
     */
    private boolean additionalInfoFlag = false;

    public class VoucherApplicability implements Serializable {

        @SerializedName("error_message")
        @Expose
        private String errorMessage;

        /**
         * Primitive, so a missing is_applicable_promo key reads as false.
         */
        @SerializedName("is_applicable_promo")
        @Expose
        private boolean applicablePromo;

    }

    @SerializedName("applicability")
    @Expose
    private VoucherApplicability applicability;

}
