package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/** Saves wallpapers to the gallery. */
class DetailHelper {
    /** Inserts [bitmap] into MediaStore's images; false when that fails. */
    @Suppress("DEPRECATION")
    fun saveToGallery(context: Context, bitmap: Bitmap, title: String) =
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, title) != null
}
