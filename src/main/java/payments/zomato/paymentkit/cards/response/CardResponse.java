package payments.zomato.paymentkit.cards.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.models.GSONGenericResponseObject;

/**
 * The answer to the add, edit and delete card calls: the status and message that every payments
 * response carries, and for an added card the card as saved.
 */
public class CardResponse extends GSONGenericResponseObject {

    @Expose
    @SerializedName("card")
    private ZomatoCard card;

    public ZomatoCard getCard() {
        return card;
    }
}
