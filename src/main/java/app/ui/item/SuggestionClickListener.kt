package app.ui.item

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Click listener that handles suggestion popup item selection.
 *
 * @param popup the parent popup instance
 * @param position the position of this item in the list
 */
class SuggestionClickListener(
    val popup: SuggestionPopup,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val layout = view as ViewGroup
        // Only the first TextView child's text goes to the callback. If there is none, the
        // callback is skipped, but the provider still runs and the popup still closes.
        for (i in 0 until layout.childCount) {
            val v = layout.getChildAt(i)
            if (v is TextView) {
                popup.callback.accept(v.text.toString())
                break
            }
        }
        popup.items[position].provider.provide()
        popup.dismiss()
    }

}
