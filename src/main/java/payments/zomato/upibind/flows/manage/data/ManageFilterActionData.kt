package payments.zomato.upibind.flows.manage.data

import java.io.Serializable

/**
 * A UPI filter button's action: the query parameters (such as the chosen start and end dates)
 * that its request is sent with, filled in when it is tapped.
 */
class ManageFilterActionData : Serializable {
    private var params: HashMap<String, String>? = null

    fun getParams(): HashMap<String, String>? = params

    fun setParams(params: HashMap<String, String>?) {
        this.params = params
    }
}
