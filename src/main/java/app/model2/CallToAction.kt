package app.model2

/** The call-to-action model under the name that the product and banner models use. */
typealias CallToAction = CTA
