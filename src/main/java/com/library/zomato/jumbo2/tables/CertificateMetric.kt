package com.library.zomato.jumbo2.tables

/** A row of the certificate metrics table: what happened to the pinned clients, and how. */
class CertificateMetric private constructor(val eventName: String?, val reinitClientMechanism: String?) {

    class Builder(private val eventName: String?) {
        private var initType: ClientInitType? = null

        fun setInitType(initType: ClientInitType) = apply { this.initType = initType }

        fun build() = CertificateMetric(eventName, initType?.name)
    }
}
