/*
 * An immutable, serializable pair of a customer id and a card alias, which Gson maps to the
 * customer_id and card_alias JSON fields. Both values are set once in the constructor and only
 * read after that.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Summary of a tokenized card.
 */
public final class CardSummary implements Serializable {

    @Expose
    @SerializedName("customer_id")
    private final String customerId;

    @Expose
    @SerializedName("card_alias")
    private final String cardAlias;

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
