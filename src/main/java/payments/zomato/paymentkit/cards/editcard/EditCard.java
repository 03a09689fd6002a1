package payments.zomato.paymentkit.cards.editcard;

/**
 * Told how a card rename request ended, with the message to show.
 */
public interface EditCard {

    void onCardEdited(String msg);

    void onCardEditFailed(String msg);
}
