/*
 * Subclasses ApiCallActionData with an empty body; only the type differs from the base.
 */
package payments.zomato.upibind.flows.manage.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class UpiRaiseComplaintActionItem : ApiCallActionData() {
}
