package payments.zomato.paymentkit.cards.request;

import java.io.Serializable;

import r6.a_2;
import r6.c_2;

public class ZomatoDefaultPaymentObject implements Serializable {

    /**
     * Same string as the c_2 value on the card field below; keep them matching.
     */
    public static final String CARD = "card";

    public ZomatoCard getCard() {
        return card;
    }

    public void setCard(ZomatoCard card) {
        this.card = card;
    }

    @a_2
    @c_2(CARD)
    private ZomatoCard card;
}
