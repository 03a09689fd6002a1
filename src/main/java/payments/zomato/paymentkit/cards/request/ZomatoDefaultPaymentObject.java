package payments.zomato.paymentkit.cards.request;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZomatoDefaultPaymentObject implements Serializable {

    /**
     * Same string as the @SerializedName value on the card field below; keep them matching.
     */
    public static final String CARD = "card";

    public ZomatoCard getCard() {
        return card;
    }

    public void setCard(ZomatoCard card) {
        this.card = card;
    }

    @Expose
    @SerializedName(CARD)
    private ZomatoCard card;
}
