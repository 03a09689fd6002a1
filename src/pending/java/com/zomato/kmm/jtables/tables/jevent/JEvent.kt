/*
 * Serialisable jevent table row built from a JEventBuilder. Context fields go to BaseTable, the
 * event name is written as ename, params var1 to var5 get their own columns, and all other params
 * are folded into one var6 string. The builder and the params map are @Transient, so only the
 * derived columns are serialised.
 */
package com.zomato.kmm.jtables.tables.jevent

import com.zomato.kmm.jtables.tables.base.BaseTable
import com.zomato.kmm.jtables.utils.JsonProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
class JEvent(
    @Transient private val builder: JEventBuilder = JEventBuilder()
) : BaseTable(
    builder.getAppType(),
    builder.getAppVersion(),
    builder.getOsVersion(),
    builder.getDeviceName(),
    builder.getNetworkType(),
    builder.getNetworkOperator(),
    builder.getNetworkOperatorType(),
) {
    override fun getTableName(): String = "jevent"

    @SerialName(value = "ename")
    private val eventName: String? = builder.getEventName()

    @Transient
    private val params: Map<String, String> = builder.getParams()

    @SerialName(value = "var1")
    private val var1: String? = params["var1"]

    @SerialName(value = "var2")
    private val var2: String? = params["var2"]

    @SerialName(value = "var3")
    private val var3: String? = params["var3"]

    @SerialName(value = "var4")
    private val var4: String? = params["var4"]

    @SerialName(value = "var5")
    private val var5: String? = params["var5"]

    /**
     * Must be declared above payload, because property initialisers run top to bottom and payload
     * fills this map.
     */
    @Transient
    private val extras = HashMap<String, String>()

    // Params other than var1..var5 go into var6: as a JSON object when there are several, else the plain "var6" value
    @SerialName(value = "var6")
    private val payload: String? = params.filter {
        listOf("var1", "var2", "var3", "var4", "var5").contains(it.key).not()
    }.forEach {
        extras[it.key] = it.value
    }.let {
        // For params {var1=a, x=1, y=2}, extras is {x=1, y=2} and var6 becomes their JSON object.
        // For {var6=z}, var6 is z. For {x=1} alone, or for a blank var6, var6 is the empty string.
        when {
            extras.size > 1 -> {
                JsonProvider.json.encodeToString(
                    MapSerializer(
                        String.Companion.serializer(),
                        String.Companion.serializer()
                    ), extras
                )
            }

            extras["var6"].isNullOrBlank().not() -> {
                extras.getValue("var6")
            }

            else -> {
                ""
            }
        }
    }
}
