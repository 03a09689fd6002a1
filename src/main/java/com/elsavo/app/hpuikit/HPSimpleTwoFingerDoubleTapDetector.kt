/*
 * Declares an empty internal abstract class whose only member is an empty companion named Factory.
 */
package com.elsavo.app.hpuikit

internal abstract class HPSimpleTwoFingerDoubleTapDetector {

    companion object Factory
}
