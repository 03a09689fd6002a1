/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

interface InstructionsInteraction {
}
