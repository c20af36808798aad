/*
 * A category as the categories call returns it; image is a path for ApiClient.imageUrl.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model

data class WallpaperCategory(val id: Int, val title: String, val image: String)
