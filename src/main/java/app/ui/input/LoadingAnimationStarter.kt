/*
 * Adds a listener that feeds each animated value into the button's filling animation and redraws
 * it, then starts the fill animator and seeks it to initialPassedDuration.
 */
package app.ui.input

import android.animation.ValueAnimator
import com.brivono.uikit.LoadingButton

class LoadingAnimationStarter(
    private val button: LoadingButton
) : Runnable {

    override fun run() {
        // Does nothing if the button has no animator.
        val animator = button.fillAnimator ?: return
        animator.apply {
            addUpdateListener { animation: ValueAnimator ->
                val `val` = animation.animatedValue as Int
                button.fillingAnimation!!.update(`val`)
                button.invalidate()
            }
        }

        button.fillAnimator!!.start()
        button.isFilling = true
        button.fillAnimator!!.currentPlayTime = button.initialPassedDuration.toLong()
    }
}
