/*
 * Adds nothing to ApiCallActionData; its distinct type is its only difference.
 */
package payments.zomato.upibind.flows.manage.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class OpenUpiComplaintsListActionItem : ApiCallActionData()
