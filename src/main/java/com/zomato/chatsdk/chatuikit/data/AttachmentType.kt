/*
 * The kinds of file a chat attachment can be: an image, a video, audio or a PDF.
 */
package com.zomato.chatsdk.chatuikit.data

enum class AttachmentType {
    IMAGE,
    VIDEO,
    AUDIO,
    PDF
}
