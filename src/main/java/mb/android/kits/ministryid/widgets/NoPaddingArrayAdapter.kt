/*
 * Array adapter whose item views must be TextViews, or the casts throw. It sets the closed view's
 * left padding to 8 pixels and colours the text of both the closed and dropdown views. A textColor
 * of -1 means black text, and in the dropdown also a white background.
 */
package mb.android.kits.ministryid.widgets

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

open class NoPaddingArrayAdapter<T>(
    context: Context,
    layoutId: Int,
    items: List<T>,
    val textColor: Int
) : ArrayAdapter<T>(context, layoutId, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        // Only the left padding changes; the other three sides keep the layout's values.
        view.setPadding(8, view.paddingTop, view.paddingRight, view.paddingBottom)
        if (textColor != -1) {
            (view as TextView).setTextColor(textColor)
        } else {
            (view as TextView).setTextColor(Color.BLACK)
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        if (textColor != -1) {
            (view as TextView).setTextColor(textColor)
        } else {
            (view as TextView).setTextColor(Color.BLACK)
            // The white background is applied only in the -1 case; a custom colour leaves the
            // dropdown background unchanged.
            view.setBackgroundColor(Color.WHITE)
        }
        return view
    }
}
