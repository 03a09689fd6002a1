package com.zomato.ui.lib.utils

/**
 * The listener that a snippet's data hands to the container holding it.
 */
interface ContainerCallback
