package payments.zomato.paymentkit.cards.request;

import java.io.Serializable;

import r6.a_2;
import r6.c_2;

public class ZomatoPaymentMethodDetails implements Serializable {
    public ZomatoUserPreferredPayment getUserPreferredPayment() {
        return userPreferredPayment;
    }

    public void setUserPreferredPayment(ZomatoUserPreferredPayment userPreferredPayment) {
        this.userPreferredPayment = userPreferredPayment;
    }

    /**
     * The value is spelled "prefferred" with a double f; keep it exactly as written.
     */
    @a_2
    @c_2("user_prefferred_payment")
    private ZomatoUserPreferredPayment userPreferredPayment;
}
