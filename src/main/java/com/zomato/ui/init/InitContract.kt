/*
 * Merges the BaseInit and AtomicLibInit contracts into one interface and adds nothing of its own.
 */
package com.zomato.ui.init

import com.zomato.ui.atomiclib.init.AtomicLibInit

interface InitContract: BaseInit, AtomicLibInit {
}
