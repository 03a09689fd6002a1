/*
 * Names certificate-metric events; only successful client re-initialization is defined.
 */
package com.library.zomato.jumbo2.tables

enum class CertificateEventType {
    RE_INIT_CLIENT_SUCCESS
}
