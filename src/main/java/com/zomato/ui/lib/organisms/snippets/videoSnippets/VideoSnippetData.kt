package com.zomato.ui.lib.organisms.snippets.videoSnippets

/**
 * The data of the snippet; the snippet hands it to its interaction handler.
 */
class VideoSnippetData
