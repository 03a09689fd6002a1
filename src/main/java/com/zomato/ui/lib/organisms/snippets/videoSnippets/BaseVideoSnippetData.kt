package com.zomato.ui.lib.organisms.snippets.videoSnippets

/** The data of a snippet that shows a video. */
interface BaseVideoSnippetData
