/*
 * Declares the callbacks through which ZomatoAddCardPresenter updates the add card screen; the
 * presenter holds the screen only weakly and skips each callback once it is gone.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.response.AddCardButtonData;
import payments.zomato.paymentkit.cards.response.CardValidationModel;

/**
 * The add card screen, as its presenter drives it.
 */
public interface ZomatoAddCardInterface {

    boolean isSaveCardChecked();

    void onCardContinue(ZCard card);

    /**
     * Gets a bundle holding the saved card under "card", used only when the card needs no CVV
     * re-caching.
     */
    void onCardSaved(Bundle bundle);

    void onCardValidationResponse(CardValidationModel cardValidationModel);

    void setAddCardButtonData(AddCardButtonData buttonData);

    void setCardAsValid();

    void setCardError();

    void setCardIcon(String imageUrl);

    void setPageSubHeading(String heading);

    /**
     * Receives View.VISIBLE when the server's show-retain-card flag is 1, otherwise View.GONE.
     */
    void setSaveCardVisibility(int visibility);

    void setSecurityMessage(String securityMessage);

    void showCardSaveWarning(String message);

    void showExpiry(boolean show);

    void showFailureToast(String message);

    void showFullLoader(boolean shouldShow);
}
