/*
 * An empty subclass of ApiCallActionData, so only its type sets it apart.
 */
package payments.zomato.upibind.flows.manage.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class OpenPinScreenActionItem : ApiCallActionData()
