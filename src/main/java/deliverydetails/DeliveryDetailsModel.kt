/*
 * Repository for the delivery details screen that adds nothing to BaseHPRepository.
 */
package deliverydetails

import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class DeliveryDetailsModel(scope: CoroutineScope) : BaseHPRepository(scope)
