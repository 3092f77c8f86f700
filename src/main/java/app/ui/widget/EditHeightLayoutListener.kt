package app.ui.widget

import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Auto-sizing [EditText] layout listener. Measures the text content and dynamically adjusts
 * the view's height so it grows as more lines are added, but never exceeds [maxHeight].
 * Removes itself after the first layout pass to avoid re-triggering.
 *
 * @param editText the EditText whose height to manage
 * @param minHeight the minimum height (one row)
 * @param maxHeight the maximum height (screen height / 2)
 */
class EditHeightLayoutListener(
    val editText: EditText,
    val minHeight: Int,
    val maxHeight: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first: setting layoutParams below triggers another layout pass, which would
        // otherwise call this listener again.
        editText.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val params = editText.layoutParams as LinearLayout.LayoutParams
        val h = if (editText.lineCount <= 1) {
            minHeight
        } else {
            var add = 0
            // The range is inclusive, so it runs lineCount + 1 times. With minHeight 100 and 3
            // lines: 4 × (50 − 20) = 120, so height is 220 before the maxHeight cap.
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

}
