package app.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Auto-sizing [EditText] text watcher. Adjusts the view's height as the user types, growing with
 * each additional line up to [maxHeight].
 *
 * @param editText the EditText whose height to manage
 * @param minHeight the minimum height (one row)
 * @param maxHeight the maximum height (screen height / 2)
 */
class EditHeightTextWatcher(
    val editText: EditText,
    val minHeight: Int,
    val maxHeight: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The parent must be a LinearLayout, or this cast throws. This watcher recomputes the
        // height on every edit, while the layout listener does so only once.
        val params = editText.layoutParams as LinearLayout.LayoutParams
        val h = if (editText.lineCount <= 1) {
            minHeight
        } else {
            var add = 0
            // This uses the same inclusive loop as the layout listener. With minHeight 100 and 2
            // lines: 3 × 30 = 90, so height is 190 before the cap.
            for (i in 0..editText.lineCount) {
                add += minHeight / 2 - 20
            }
            var height = minHeight + add
            if (height >= maxHeight) {
                height = maxHeight
            }
            height
        }
        params.height = h
        editText.layoutParams = params
    }

    override fun afterTextChanged(s: Editable) {
    }

}
