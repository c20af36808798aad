/*
 * Dismisses the given dialog when the view it is attached to is clicked.
 */
package unnamed

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog, i: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
