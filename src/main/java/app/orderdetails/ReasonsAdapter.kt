/*
 * An ArrayAdapter that reads items, count and ids straight from the given Reason list and fills
 * each row with the reason's text in black, both the closed view and the dropdown rows. Each
 * item's id is its position.
 */
package app.orderdetails

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.elsavo.app.v2.beans.Reason

class ReasonsAdapter(
    context: Context,
    resource: Int,
    private val reasons: List<Reason>
) : ArrayAdapter<Reason>(context, resource, reasons as MutableList<Reason>) {

    override fun getItem(position: Int): Reason = reasons[position]

    override fun getCount(): Int = reasons.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The super call inflates or reuses the row from the resource passed to the constructor,
        // so that resource's root view must be a TextView or the cast fails.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = reasons[position].text
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = reasons[position].text
        return view
    }

}
