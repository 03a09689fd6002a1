package enrollment

/** A card's Visa single-click enrolment: its id and token, sent as single-click params. */
data class VscEnrollmentData(val enrollmentId: String, val enrollmentToken: String)
