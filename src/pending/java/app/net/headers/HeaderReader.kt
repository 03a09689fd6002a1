/*
 * Reads lines by passing the remaining budget to source.h0, adds each one to a builder until an
 * empty line ends the block, and subtracts each line's length from that budget.
 */
package app.net.headers

import app.io.g_2
import zf.v

internal class HeaderReader(
  private val source: g_2
) {
  private var headerLimit = 256 * 1024L

  fun readHeaders(): v {
    val builder = v.a_2()
    while (true) {
      val line = readLine()
      if (line.isEmpty()) break
      builder.c(line)
    }
    return builder.f()
  }

  fun readLine(): String {
    val line = source.h0(headerLimit)
    headerLimit -= line.length
    return line
  }

  companion object
}
