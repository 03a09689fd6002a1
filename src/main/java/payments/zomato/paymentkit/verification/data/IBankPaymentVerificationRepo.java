package payments.zomato.paymentkit.verification.data;

import androidx.lifecycle.LiveData;

/**
 * What the bank transfer screen reads from the verification repository: the account to pay into,
 * its texts and the countdown until the account expires.
 */
public interface IBankPaymentVerificationRepo {

    String getTimerPlaceholder();

    String getBankImageUrl();

    String getTransferAmountText();

    String getAccountName();

    String getAccountNumber();

    String getAccountExpiryText();

    String getAccountNumberTitle();

    LiveData<Integer> accountExpiryTimeLD();

    int getCurrentAccountExpiryTime();

    int getAccountExpiryTime();

    String getAccountNameTitle();

    String getBankTransferInstructionUrl();

    String getInstructionButtonText();
}
