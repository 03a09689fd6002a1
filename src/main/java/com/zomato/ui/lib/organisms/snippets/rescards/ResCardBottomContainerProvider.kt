package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Snippet data that carries a res card's bottom container rows.
 */
interface ResCardBottomContainerProvider {
    val bottomContainerItems: List<ResBottomContainer>?
}
