package initdata

/** The Visa single-click client's common init data: the stored certificate and the SafetyNet API key. */
data class Token(val cert: String, val safetyNetKey: String)
