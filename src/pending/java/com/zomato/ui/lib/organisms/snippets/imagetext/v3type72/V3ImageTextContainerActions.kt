/*
 * Merges the type-14 snippet callbacks and the type-5 tag callbacks into one listener type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14

interface V3ImageTextContainerActions : ZImageTextSnippetType14.Type14Interaction, ZTagLayout5.TagInteraction
