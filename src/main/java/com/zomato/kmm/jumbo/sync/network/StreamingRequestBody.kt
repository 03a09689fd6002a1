package com.zomato.kmm.jumbo.sync.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * Gzips the wrapped body as it is written, keeping its content type.
 */
internal class StreamingRequestBody(private val body: RequestBody) : RequestBody() {

  override fun contentLength(): Long {
    // Since length is calculated during the write operation, return -1 to indicate the length is
    // unknown
    return -1L
  }

  override fun contentType(): MediaType? {
    return body.contentType()
  }

  override fun writeTo(sink: BufferedSink) {
    GzipSink(sink).buffer().apply {
      body.writeTo(this)
      // Closing writes the gzip trailer and also closes the sink that was passed in.
      close()
    }
  }
}
