/*
 * Parcelable drawer header config whose key and type default to hp_drawer_header and TYPE.
 */
package drawerheader

import app.model2.Header
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DrawerHeaderWidgetConfig(
        val header: Header? = null,
        private val type: String = "hp_drawer_header",
        private val typeInt: Int = TYPE,
): BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * Builds a new instance with the same key, type and header?.copy(), then runs copyFrom(this)
     * on it.
     */
    override fun asConfig(): BaseConfig = DrawerHeaderWidgetConfig(header?.copy(), type = type, typeInt = typeInt).also {
        it.copyFrom(this)
    }

    companion object {
        const val TYPE: Int = 62
    }
}
