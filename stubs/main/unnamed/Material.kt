// Material's bottom sheet dialog under the name the detail screen uses.
package unnamed

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class OptionsBottomSheetDialog(context: Context) : BottomSheetDialog(context)
