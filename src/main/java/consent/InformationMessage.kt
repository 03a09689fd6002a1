/*
 * Serializable message whose id also identifies its row in the list.
 */
package consent

import java.io.Serializable

class InformationMessage(val id:Long, val title:String?, val description:String?) : Serializable
