/*
 * Serializable consent entry; its id identifies the list row when lists are diffed.
 */
package payments.consentsheet

import java.io.Serializable

class ConsentMessage(val id: Long,
                     val title: String?,
                     val description: String?) : Serializable
