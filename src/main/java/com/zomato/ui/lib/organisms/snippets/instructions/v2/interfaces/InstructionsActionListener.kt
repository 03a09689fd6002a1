/*
 * Lets a host say whether actions are enabled and receive the chosen one.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

interface InstructionsActionListener {
    fun isActionEnabled(): Boolean
    fun onActionSelected(action: String?)
}
