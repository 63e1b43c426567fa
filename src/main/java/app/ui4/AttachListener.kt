/*
 * Attach listener that asks for window insets to be dispatched again when the view attaches; mode
 * 0 first unregisters itself, so it fires only once.
 */
package app.ui4

import android.view.View
import androidx.core.view.ViewCompat

class AttachListener(val mode: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (mode) {
            0 -> {
                view!!.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(view)
            }
            else -> {
                ViewCompat.requestApplyInsets(view!!)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (mode) {
            0 -> {
            }
            else -> {
            }
        }
    }

    private fun cacheView(view: View?) {
    }
}
