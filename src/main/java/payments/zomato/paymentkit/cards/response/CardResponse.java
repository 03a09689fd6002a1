package payments.zomato.paymentkit.cards.response;

import payments.zomato.paymentkit.models.GSONGenericResponseObject;

/**
 * The answer to the add, edit and delete card calls: only the status and message that every
 * payments response carries.
 */
public class CardResponse extends GSONGenericResponseObject {
}
