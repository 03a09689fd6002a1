/*
 * The two client init mechanisms; CertificateMetric records the chosen constant's name.
 */
package com.library.zomato.jumbo2.tables

enum class ClientInitType {
    REFLECTION_INIT,
    CRONET_INIT
}
