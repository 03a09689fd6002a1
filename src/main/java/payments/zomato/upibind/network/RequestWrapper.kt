/*
 * Holds an optional action item alongside an optional serializable response payload.
 */
package payments.zomato.upibind.network

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class RequestWrapper<T : Serializable>(val actionItemData:ActionItemData? = null, val response:T? = null) : Serializable
