/*
 * Stateless Keyed singleton; all references point at the same object.
 */
package payments.zomato.paymentkit.paymentszomato.model

import com.zomato.commons.events.Keyed

object RefreshRetryV2Bottomsheet: Keyed
