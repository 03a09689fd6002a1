package com.zomato.commons.network.certificatePinning

import com.library.zomato.jumbo2.tables.CertificateEventType
import com.library.zomato.jumbo2.tables.CertificateMetric
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner

object CertificatePinningHelper {
    /**
     * No pins are kept on this side, so the pinner holds none and every certificate the trust
     * manager accepts passes.
     */
    fun buildPinner(trustManager: X509TrustManager?): CertificatePinner = CertificatePinner.Builder().build()

    fun createEventBuilder(tag: String, eventType: CertificateEventType): CertificateMetric.Builder =
        CertificateMetric.Builder(eventType.name)
}
