package payments.zomato.paymentkit.cards.editcard;

import android.content.Context;

/**
 * The rename card screen, as its presenter drives it.
 */
public interface ZomatoRenameCardInterface {

    Context getAppContext();

    void setCardDetails(String holder, String cardName);

    void showLoader(boolean show);

    void showToast(String msg);

    void finishActivity();
}
