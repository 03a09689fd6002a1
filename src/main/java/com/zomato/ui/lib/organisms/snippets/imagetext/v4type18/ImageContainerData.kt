package com.zomato.ui.lib.organisms.snippets.imagetext.v4type18

import java.io.Serializable

/**
 * The container that holds a type 18 snippet's image.
 */
class ImageContainerData : Serializable
