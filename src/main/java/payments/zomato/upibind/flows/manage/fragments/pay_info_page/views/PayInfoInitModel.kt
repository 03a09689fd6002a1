package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import payments.zomato.upibind.flows.manage.data.ManageAccountModel
import java.io.Serializable

/** What the pay-info page opens with: its config and the page to ask for. */
class PayInfoInitModel(val configId: String?, val accountModel: ManageAccountModel?) : Serializable
