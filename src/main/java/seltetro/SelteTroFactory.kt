/*
 * Lets the config widget host build a new SelteTroWidget for each createWidget call.
 */
package seltetro

import android.content.Context
import app.widgets.ConfigWidgetHost

class SelteTroFactory(context: Context): ConfigWidgetHost<SelteTroWidget, SelteTroConfig>(context)
{
  override fun createWidget(context: Context) = SelteTroWidget(context)
}
