package app.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.function.Callback
import app.function.ValueProvider
import app.ui.item.ActionClickListener
import app.util.LazyValue
import app.util.UnitValue
import com.ma.switchfreezer.R
import app.runtime.Intrinsics

/**
 * Generic single-message dialog. Shows a title, a message body, and positive/negative action
 * buttons. The layout is a column with the title on top, the input group below it, and a button
 * row at the bottom. The dialog can be configured with [setMessage], [setTitle],
 * [setPositiveButton], and [setNegativeButton] before calling [show].
 *
 * @param context the context
 * @param callback invoked with the dialog at the start of every [show]
 * @constructor creates a [MessageDialog]
 */
class MessageDialog(
    context: Context,
    private val callback: Callback<MessageDialog, UnitValue>,
) : Dialog(context, R.style.CustomDialog) {

    /** If true, the dialog will stretch to 92% of the screen width. */
    private val fullWidth = true
    /** Lazily-provided title TextView. */
    private val titleView = LazyValue(
        TitleText(context),
    )
    /** Lazily-provided hint TextView that displays the message content. */
    @JvmField
    val messageView = LazyValue(
        HintText(context),
    )
    /**
     * The input field starts GONE, so it takes no space until something makes it visible.
     */
    @JvmField
    val inputView = LazyValue(
        ValueProvider {
        val editText = EditText(context)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            Intrinsics.dpToPx(context, 55f),
        )
        params.setMargins(
            Intrinsics.dpToPx(context, 30f),
            Intrinsics.dpToPx(context, 10f),
            Intrinsics.dpToPx(context, 30f),
            0,
        )
        editText.layoutParams = params
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        editText.setTextColor(context.getColor(R.color.whiteText))
        editText.gravity = Gravity.CENTER
        editText.setPadding(
            Intrinsics.dpToPx(context, 8f),
            Intrinsics.dpToPx(context, 8f),
            Intrinsics.dpToPx(context, 8f),
            Intrinsics.dpToPx(context, 8f),
        )
        editText.visibility = View.GONE
        editText.setBackground(context.getDrawable(R.drawable.editview_background))
        // The starting height also serves as the one-line minimum, and half the screen height is
        // the cap. The layout listener sizes the field on its first layout, and the watcher
        // resizes it on each edit.
        val editHeight = Intrinsics.dpToPx(context, 55f)
        val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        // Screen height is in pixels, like the values from Intrinsics.dpToPx.
        val screenHeight = display.height
        val listener = EditHeightLayoutListener(editText, editHeight, screenHeight / 2)
        editText.getViewTreeObserver().addOnGlobalLayoutListener(listener)
        editText.addTextChangedListener(EditHeightTextWatcher(editText, editHeight, screenHeight / 2))
        editText
    })
    /** Lazily-provided negative (secondary) action button. */
    private val negativeButton = LazyValue(
        SecondaryButton(context),
    )
    /** Lazily-provided positive (primary) action button. */
    private val positiveButton = LazyValue(
        ActionButton(context),
    )
    /** Lazily-provided input group container. */
    private val inputGroup = LazyValue(
        InputGroup(context, this),
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        val layout = RelativeLayout(context)
        layout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )
        val column = LinearLayout(context)
        column.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        column.orientation = LinearLayout.VERTICAL
        column.addView(getTitleView())
        // The InputGroup provider must yield a LinearLayout, or this cast throws.
        column.addView(inputGroup.value as LinearLayout)
        val buttons = LinearLayout(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.gravity = Gravity.CENTER_HORIZONTAL
        buttons.layoutParams = params
        buttons.setPadding(0, Intrinsics.dpToPx(context, 16f), 0, Intrinsics.dpToPx(context, 35f))
        // The positive button is added first, so it sits before the negative one in the row.
        buttons.addView(getPositiveButton())
        buttons.addView(getNegativeButton())
        column.addView(buttons)
        layout.addView(column)
        // Gravity is BOTTOM, so params.y in show() lifts the dialog up from the bottom edge.
        window?.setGravity(Gravity.BOTTOM)
        setContentView(layout)
        val window = window
        if (window != null) {
            val background = GradientDrawable()
            background.setCornerRadius(Intrinsics.dpToPx(context, 30f).toFloat())
            background.setColor(context.getColor(R.color.dialog_background))
            window.setBackgroundDrawable(background)
        }
    }

    /**
     * Set the message body text and make it visible.
     *
     * @param message the message to display
     */
    fun setMessage(message: CharSequence) {
        val view = messageView.value as TextView
        view.text = message
        view.visibility = View.VISIBLE
    }

    /**
     * Show the dialog with its window animation, set the button margins, and apply
     * sizing layout params.
     */
    override fun show() {
        // The callback runs before the visibility checks below. Buttons it sets up are therefore
        // counted when margins are chosen.
        callback.accept(this)
        // This throws if the dialog has no window.
        val window = window!!
        window.setWindowAnimations(R.style.DialogAnim)
        // Margins change only when both buttons are visible; a single button keeps its existing
        // params. Intrinsics.isRtl picks between two mirrored sets, each giving one button 30 on one side and
        // 5 on the other.
        if (getNegativeButton().visibility == View.VISIBLE && getPositiveButton().visibility == View.VISIBLE) {
            val context: Context = getContext()
            if (Intrinsics.isRtl(context)) {
                val negativeParams = getNegativeButton().layoutParams as LinearLayout.LayoutParams
                negativeParams.setMargins(
                    Intrinsics.dpToPx(context, 30f),
                    0,
                    Intrinsics.dpToPx(context, 5f),
                    0,
                )
                val positiveParams = getPositiveButton().layoutParams as LinearLayout.LayoutParams
                positiveParams.setMargins(
                    Intrinsics.dpToPx(context, 5f),
                    0,
                    Intrinsics.dpToPx(context, 30f),
                    0,
                )
            } else {
                val negativeParams = getNegativeButton().layoutParams as LinearLayout.LayoutParams
                negativeParams.setMargins(
                    Intrinsics.dpToPx(context, 5f),
                    0,
                    Intrinsics.dpToPx(context, 30f),
                    0,
                )
                val positiveParams = getPositiveButton().layoutParams as LinearLayout.LayoutParams
                positiveParams.setMargins(
                    Intrinsics.dpToPx(context, 30f),
                    0,
                    Intrinsics.dpToPx(context, 5f),
                    0,
                )
            }
        }
        // Size and dim are set after super.show(); assigning window.attributes updates the window
        // that is already showing.
        super.show()
        val params = window.attributes
        params.dimAmount = 0.5f
        if (fullWidth) {
            val metrics: DisplayMetrics = getContext().resources.displayMetrics
            val screenWidth = metrics.widthPixels
            // For a 1080 px wide screen, width = round(993.6) = 994 and y = round(48.6) = 49.
            params.width = Math.round(0.92f * screenWidth)
            params.y = Math.round(0.045f * screenWidth)
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Height wraps content, so the input field's height changes resize the dialog.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * Configure the positive (primary) button.
     *
     * @param message the button text
     * @param clickCallback the click callback
     */
    fun setPositiveButton(
        message: CharSequence,
        clickCallback: Callback<View, UnitValue>,
    ) {
        val button = getPositiveButton()
        button.isEnabled = true
        button.visibility = View.VISIBLE
        button.text = message
        // The button is re-enabled here, so a button disabled earlier becomes active again when
        // reconfigured.
        button.setOnClickListener(ActionClickListener(clickCallback, 1))
    }

    /**
     * Configure the negative (secondary) button.
     *
     * @param message the button text
     * @param clickCallback the click callback
     */
    fun setNegativeButton(
        message: CharSequence,
        clickCallback: Callback<View, UnitValue>,
    ) {
        val button = getNegativeButton()
        button.text = message
        button.isEnabled = true
        button.setOnClickListener(ActionClickListener(clickCallback, 2))
        button.visibility = View.VISIBLE
    }

    fun getPositiveButton(): Button = positiveButton.value as Button

    fun getNegativeButton(): Button = negativeButton.value as Button

    fun getTitleView(): TextView = titleView.value as TextView

    override fun setTitle(titleId: Int) {
        getTitleView().setText(titleId)
    }

    override fun setTitle(title: CharSequence?) {
        getTitleView().text = title
    }

}
