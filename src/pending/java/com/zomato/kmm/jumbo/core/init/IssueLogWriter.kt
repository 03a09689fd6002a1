/*
 * Forwards each Kermit log entry, of any severity, to IssueReporter as one line of tag and
 * message, with the throwable's message appended when present.
 */
package com.zomato.kmm.jumbo.core.init

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import com.zomato.kmm.jumbo.core.IssueReporter

class IssueLogWriter : LogWriter() {
  override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
    val issueMessage =
      if (throwable != null) {
          "$tag: $message | ${throwable.message}"
        } else {
          "$tag: $message"
        }
    IssueReporter.report(issueMessage)
  }
}
