/*
 * Gson targets for the settings call; every field is nullable, since any may be absent from the
 * JSON.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
    val admobs: Admobs?,
    @SerializedName("privacy_policy") val privacyPolicy: String?,
    @SerializedName("more_apps") val moreApps: String?
)

data class Admobs(@SerializedName("intersial_id") val intersialId: String?)
