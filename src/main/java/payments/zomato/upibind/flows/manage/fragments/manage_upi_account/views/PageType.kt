package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

/**
 * The page of the UPI manage flow that a ManageBaseInitModel opens.
 */
enum class PageType {
    HOME,
    MANAGE,
    MANAGE_ACCOUNT,
    PAY_INFO,
    AUTOPAY,
    AUTOPAY_HISTORY,
    AUTOPAY_DETAIL,
    BLOCKED_UPI,
    COMPLAINT_LIST
}
