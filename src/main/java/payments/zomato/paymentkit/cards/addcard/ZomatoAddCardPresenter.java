package payments.zomato.paymentkit.cards.addcard;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.FormBody;
import payments.zomato.paymentkit.R;
import payments.zomato.paymentkit.cards.request.GenericResponseContainer;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.cards.request.ZomatoCardTypeData;
import payments.zomato.paymentkit.cards.response.CardResponse;
import payments.zomato.paymentkit.cards.response.CardValidationModel;
import payments.zomato.paymentkit.cards.response.CardValidationResponse;
import payments.zomato.paymentkit.cards.response.PromoElibleBinData;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.common.PaymentsGlobalStore;
import payments.zomato.paymentkit.network.APICallback;
import payments.zomato.paymentkit.tracking.TrackingHelperKt;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for the add card screen: loads the card rules (types, save option, messages), checks
 * and formats the number as it is typed, and adds the card.
 */
public class ZomatoAddCardPresenter {

    private final WeakReference<ZomatoAddCardInterface> view;
    private final Bundle bundle;
    private CardValidationModel validationModel;
    private ZomatoCardTypeData cardType;

    public ZomatoAddCardPresenter(ZomatoAddCardInterface listener, Bundle bundle) {
        this.view = new WeakReference<>(listener);
        this.bundle = bundle;
    }

    /**
     * Fetches the card rules. A failed or empty answer is handed on as null, which closes the
     * screen.
     */
    public void getData() {
        ZomatoAddCardInterface v = view.get();
        if (v != null) {
            v.showFullLoader(true);
        }
        FormBody.Builder formDataBuilder = new FormBody.Builder();
        addField(formDataBuilder, "app_id", bundle.getString("app_id"));
        PaymentsGlobalStore.getGlobalService().getCardValidationList(formDataBuilder.build()).enqueue(new APICallback<CardValidationResponse>() {
            @Override
            public void onFailureImpl(Call<CardValidationResponse> call, Throwable t) {
                ZomatoAddCardInterface v = view.get();
                if (v != null) {
                    v.showFullLoader(false);
                    v.onCardValidationResponse(null);
                }
            }

            @Override
            public void onResponseImpl(Call<CardValidationResponse> call, Response<CardValidationResponse> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().getCardValidationModel() != null) {
                    onValidationModel(response.body().getCardValidationModel());
                } else {
                    this.onFailureImpl(call, null);
                }
            }
        });
    }

    private void onValidationModel(CardValidationModel model) {
        validationModel = model;
        ZomatoAddCardInterface v = view.get();
        if (v == null) {
            return;
        }
        v.showFullLoader(false);
        v.onCardValidationResponse(model);
        v.setPageSubHeading(model.getMCardInfoPaymentsPage());
        v.setSecurityMessage(model.getCardSecurityMessage());
        if (model.getAddCardButtonData() != null) {
            v.setAddCardButtonData(model.getAddCardButtonData());
        }
        v.setSaveCardVisibility(model.getMShowRetainCard() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds the type of the number typed so far, shows its icon, and shows the expiry field only
     * when that type has an expiry.
     */
    public void checkCardNumberType(String cardNumber) {
        ZomatoCardTypeData type = findCardType(digitsOf(cardNumber));
        ZomatoAddCardInterface v = view.get();
        if (type != cardType && v != null) {
            if (type != null && !TextUtils.isEmpty(type.getImageUrl())) {
                v.setCardIcon(type.getImageUrl());
            }
            v.showExpiry(type == null || type.getExpiry() != 0);
        }
        cardType = type;
    }

    /**
     * A number with no known type, or a type with an expiry, needs the expiry date.
     */
    public boolean isExpiryRequired() {
        return cardType == null || cardType.getExpiry() != 0;
    }

    /**
     * The digits laid out by the card type's format, in which every space is a separator and any
     * other character a digit ("xxxx xxxxxx xxxxx"); groups of four without one. A completed group
     * is followed by its space, so "4111" shows as "4111 ".
     */
    public String getFormattedText(String enteredText) {
        String digits = digitsOf(enteredText);
        String format = cardType != null && !TextUtils.isEmpty(cardType.getFormat()) ? cardType.getFormat() : "xxxx xxxx xxxx xxxx";
        StringBuilder formatted = new StringBuilder();
        int d = 0;
        for (int i = 0; i < format.length() && d < digits.length(); i++) {
            if (format.charAt(i) == ' ') {
                formatted.append(' ');
            } else {
                formatted.append(digits.charAt(d++));
                if (d == digits.length() && i + 1 < format.length() && format.charAt(i + 1) == ' ') {
                    formatted.append(' ');
                }
            }
        }
        // Digits beyond the format are kept as they are.
        formatted.append(digits.substring(d));
        return formatted.toString();
    }

    /**
     * Valid when the number has a known type, one of that type's lengths and, where the type asks
     * for it, a good Luhn checksum. An invalid number is tracked once it can grow no further, or
     * when it is left.
     */
    public boolean isCardNumberValid(String cardNumber, String source) {
        String digits = digitsOf(cardNumber);
        ZomatoCardTypeData type = findCardType(digits);
        List<Integer> lengths = type != null ? type.getLengths() : null;
        boolean valid = type != null && !digits.isEmpty()
                && (lengths == null || lengths.isEmpty() || lengths.contains(digits.length()))
                && (!type.isLuhn() || passesLuhn(digits));
        if (!valid && ("SDKSourceFocusChange".equals(source) || digits.length() >= maxLength(lengths))) {
            TrackingHelperKt.track("SDKPaymentMethodInvalidCardEntered", source, null, null, null);
        }
        return valid;
    }

    public void processCardNumberValidity(String cardNumber, String source) {
        ZomatoAddCardInterface v = view.get();
        if (v == null) {
            return;
        }
        if (isCardNumberValid(cardNumber, source)) {
            v.setCardAsValid();
        } else {
            v.setCardError();
        }
    }

    /**
     * The warning shows when the offer is limited to some card bins and the first six digits are
     * not among them.
     */
    public boolean isPromoWarningTextDisplayed(String cardNumber) {
        PromoElibleBinData binData = validationModel != null ? validationModel.getPromoEligibleBinData() : null;
        if (binData == null || binData.getBins() == null || binData.getBins().length == 0 || TextUtils.isEmpty(binData.getWarnMsg())) {
            return false;
        }
        String digits = digitsOf(cardNumber);
        if (digits.length() < 6) {
            return false;
        }
        Integer bin = Integer.valueOf(digits.substring(0, 6));
        for (Integer eligible : binData.getBins()) {
            if (bin.equals(eligible)) {
                return false;
            }
        }
        return true;
    }

    /**
     * With the save option shown, the box decides (1 keeps the card); without it, the server's
     * default stands.
     */
    public int computeRetainCardState(boolean isChecked) {
        if (validationModel == null || validationModel.getMShowRetainCard() == 1) {
            return isChecked ? 1 : 0;
        }
        return validationModel.getDefaultRetainCardValue();
    }

    /**
     * Where the server verifies a new card with a charge that it reverses, the user is told first;
     * otherwise the card is saved at once.
     */
    public void showCardSavePopUp() {
        ZomatoAddCardInterface v = view.get();
        if (v == null) {
            return;
        }
        String message = validationModel != null && validationModel.getMSendVerificationValue() == 1
                ? validationModel.getCardReverseTransactionMessage() : null;
        v.showCardSaveWarning(message);
    }

    /**
     * Adds the card. The answer carries the saved card: one whose CVV must be cached again goes on
     * to the CVV page, any other is handed back to the screen that opened this one.
     */
    public void saveCard(String nameOnCard, String cardNumber, String expiry, String nickName, int retainCard, final Resources resources) {
        final ZomatoAddCardInterface v = view.get();
        if (v == null) {
            return;
        }
        v.showFullLoader(true);
        FormBody.Builder formDataBuilder = new FormBody.Builder();
        addField(formDataBuilder, "first_name", nameOnCard);
        addField(formDataBuilder, "pan", digitsOf(cardNumber));
        int slash = expiry != null ? expiry.indexOf('/') : -1;
        if (isExpiryRequired() && slash > 0) {
            addField(formDataBuilder, "expiry_month", expiry.substring(0, slash));
            addField(formDataBuilder, "expiry_year", "20" + expiry.substring(slash + 1));
        }
        addField(formDataBuilder, "card_name", nickName);
        addField(formDataBuilder, "retain_card", String.valueOf(retainCard));
        addField(formDataBuilder, "app_id", bundle.getString("app_id"));
        PaymentsGlobalStore.getGlobalService().addCard(formDataBuilder.build()).enqueue(new APICallback<GenericResponseContainer>() {
            @Override
            public void onFailureImpl(Call<GenericResponseContainer> call, Throwable t) {
                TrackingHelperKt.track("SDKAddCardFailure", null, null, null, null);
                ZomatoAddCardInterface v = view.get();
                if (v != null) {
                    v.showFullLoader(false);
                    v.showFailureToast(resources.getString(R.string.renamederror_try_again));
                }
            }

            @Override
            public void onResponseImpl(Call<GenericResponseContainer> call, Response<GenericResponseContainer> response) {
                CardResponse cardResponse = response != null && response.isSuccessful() && response.body() != null
                        ? response.body().getResponseContainer() : null;
                ZomatoAddCardInterface v = view.get();
                if (cardResponse == null) {
                    this.onFailureImpl(call, null);
                } else if (!"success".equalsIgnoreCase(cardResponse.getStatus()) || cardResponse.getCard() == null) {
                    TrackingHelperKt.track("SDKAddCardFailure", cardResponse.getMessage(), null, null, null);
                    if (v != null) {
                        v.showFullLoader(false);
                        v.showFailureToast(TextUtils.isEmpty(cardResponse.getMessage()) ? resources.getString(R.string.renamederror_try_again) : cardResponse.getMessage());
                    }
                } else if (v != null) {
                    TrackingHelperKt.track("SDKAddCardSuccess", null, null, null, null);
                    v.showFullLoader(false);
                    ZomatoCard card = cardResponse.getCard();
                    if (card.isRecache()) {
                        v.onCardContinue(PaymentUtils.mapZomatoCardToZCard(card));
                    } else {
                        Bundle result = new Bundle();
                        result.putSerializable("card", card);
                        v.onCardSaved(result);
                    }
                }
            }
        });
    }

    private static void addField(FormBody.Builder builder, String key, String value) {
        if (value != null) {
            builder.add(key, value);
        }
    }

    private static String digitsOf(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * The first of the server's card types whose pattern the digits match.
     */
    private ZomatoCardTypeData findCardType(String digits) {
        if (validationModel == null || validationModel.getListCardValidation() == null || digits.isEmpty()) {
            return null;
        }
        for (ZomatoCardTypeData type : validationModel.getListCardValidation()) {
            try {
                if (type != null && !TextUtils.isEmpty(type.getRegex()) && Pattern.compile(type.getRegex()).matcher(digits).find()) {
                    return type;
                }
            } catch (PatternSyntaxException e) {
                // A pattern that doesn't compile matches nothing.
            }
        }
        return null;
    }

    private static int maxLength(List<Integer> lengths) {
        int max = 19;
        if (lengths != null && !lengths.isEmpty()) {
            max = 0;
            for (Integer length : lengths) {
                if (length != null && length > max) {
                    max = length;
                }
            }
        }
        return max;
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int n = digits.charAt(i) - '0';
            if (doubled) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
