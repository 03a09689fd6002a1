/*
 * Subclasses ApiCallActionData without adding members; only its type differs from the base class.
 */
package payments.zomato.upibind.flows.manage.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ManageUpiAccountActionItem : ApiCallActionData()
