package app.model;

import r6.a_2;
import r6.c_2;

import java.io.Serializable;

/**
 * Summary of a tokenized card.
 */
public final class CardSummary implements Serializable {

    @a_2
    @c_2("customer_id")
    private final String customerId;

    @a_2
    @c_2("card_alias")
    private final String cardAlias;

    /**
     * Both fields are final and set only here; neither value is checked, so either may be null.
     */
    public CardSummary(String customerId, String cardAlias) {
        this.customerId = customerId;
        this.cardAlias = cardAlias;
    }

    public final String getCardAlias() {
        return this.cardAlias;
    }

    public final String getCustomerId() {
        return this.customerId;
    }
}
