/*
 * On a click, hides the soft keyboard using the window token of the OTP fragment's container view,
 * then opens a new LanguageBottomSheet on the host activity's fragment manager. Each step is
 * skipped when the fragment has no context or no activity.
 */
package app.login.otp

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.splash.presentation.LanguageBottomSheet
import com.brivono.android.R
import com.brivono.login.presentation.OtpFragment

class HideKeyboardClickListener(
    private val fragment: OtpFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireView throws if the fragment still has a context but its view is gone.
        fragment.context?.let { context ->
            fragment.requireView().findViewById<ConstraintLayout>(R.id.container_view)
                .apply {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(windowToken, 0)
                }
        }

        fragment.activity?.supportFragmentManager?.also {
            val languageBottomSheet = LanguageBottomSheet()
            languageBottomSheet.show(
                it,
                languageBottomSheet.tag,
            )
        }
    }
}
