package payments.zomato.paymentkit.banksv2

/**
 * Which bank list the bank options screen shows: banks to pay through by netbanking, or banks to
 * pay into by bank transfer.
 */
enum class BankTypes {
    NETBANKING,
    BANK_TRANSFER
}
