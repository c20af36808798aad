/*
 * Holds the API's wallpaper and page shapes. Wallpaper is Parcelable so it can travel in a
 * navigation Bundle to the detail screen.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A wallpaper; type is "Free" or "Locked". */
data class Wallpaper(
    val id: Int,
    val image: String,
    val type: String?,
    @SerializedName("category_id") val categoryId: Int?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in the order createFromParcel reads them; changing either order alone
     * scrambles the restored wallpaper.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(type)
        // writeValue keeps a null categoryId, which writeInt could not.
        parcel.writeValue(categoryId)
    }

    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        /**
         * image is written from a non-null String, so the !! holds for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel) =
            Wallpaper(parcel.readInt(), parcel.readString()!!, parcel.readString(), parcel.readValue(null) as Int?)

        override fun newArray(size: Int) = arrayOfNulls<Wallpaper>(size)
    }
}

/** One page of wallpapers as the API sends it. */
data class WallpaperPage(
    val data: List<Wallpaper>,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int
)
