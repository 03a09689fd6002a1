package com.zomato.ui.lib.organisms.snippets.icontext

import java.io.Serializable

/** An icon-and-text header as the instructions response carries it; nothing reads its fields yet. */
class ZIconTextSnippetType1Data : Serializable
