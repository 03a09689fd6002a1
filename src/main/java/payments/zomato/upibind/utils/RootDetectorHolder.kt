package payments.zomato.upibind.utils

/**
 * The kit's RootDetector, set by the kit before it opens a UPI screen.
 */
object RootDetectorHolder {
    lateinit var detector: RootDetector

    fun getRootDetector(): RootDetector = detector
}
