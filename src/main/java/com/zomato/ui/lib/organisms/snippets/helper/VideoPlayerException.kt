/*
 * An Exception subclass that carries only a message, passed straight to Exception's constructor.
 */
package com.zomato.ui.lib.organisms.snippets.helper

class VideoPlayerException(message: String) : Exception(message)
