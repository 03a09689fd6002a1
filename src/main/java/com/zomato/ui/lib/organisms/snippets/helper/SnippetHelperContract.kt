/*
 * Declares a snippet helper type that adds nothing beyond the window attachment callbacks it
 * inherits.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener

interface SnippetHelperContract : WindowAttachmentListener
