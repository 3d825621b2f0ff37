/*
 * A Runnable that focuses a dialog's text field and asks the input method, obtained through the
 * dialog's window context, to show the soft keyboard.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog

internal class FocusKeyboardRunnable(
    private val view: View,
    private val host: MaterialDialog
) : Runnable {
    override fun run() {
        // The view must be an EditText, or the cast throws.
        val editText = (view as EditText)
        editText.requestFocus()
        val imm: InputMethodManager =
            host.windowContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
