package com.zomato.kmm.jumbo.sync.network

import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink

/**
 * Sends bytes that are already gzipped and held in the buffer, so the reported length is exact.
 */
internal class CompressedRequestBody(
  private val body: RequestBody,
  private val buffer: Buffer,
) : RequestBody() {
  override fun contentLength() = buffer.size

  override fun contentType() = body.contentType()

  override fun writeTo(sink: BufferedSink) {
    // snapshot leaves the buffer intact, so every writeTo sends the same bytes.
    buffer.snapshot().let(sink::write)
  }
}
