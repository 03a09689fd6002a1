package payments.npci.data.response

import java.io.Serializable

/** What the bank library hands back for a binding SMS: the flow to continue with its OTP. */
class NpciCompleteInfo(
    val flowType: String,
    val header: String
) : Serializable
