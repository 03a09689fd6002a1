/*
 * Lets the config widget host build a new ObtaLinWidget for each createWidget call.
 */
package obtalin

import android.content.Context
import app.widgets.ConfigWidgetHost

class ObtaLinFactory(
  context: Context
) : ConfigWidgetHost<ObtaLinWidget, ObtaLinConfig>(context) {
  override fun createWidget(context: Context) = ObtaLinWidget(context)
}
