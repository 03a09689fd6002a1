/*
 * Single callback that a view host implements to refresh its instructions.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

interface InstructionsViewCallback {
    fun onInstructionsRefresh()
}
