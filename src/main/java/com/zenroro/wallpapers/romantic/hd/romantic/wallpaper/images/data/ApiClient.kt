/*
 * Builds the Retrofit client for the wallpaper backend and derives image URLs from the same base.
 * A server.url override therefore redirects both the API calls and the images.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data

import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.SettingsResponse
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.WallpaperCategory
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.WallpaperPage
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface WallpaperApi {
    /**
     * Retrofit leaves category_id out of the query when categoryId is null.
     */
    @GET("api/wallpapers")
    suspend fun wallpapers(@Query("page") page: Int, @Query("category_id") categoryId: Int?): WallpaperPage

    @GET("api/categories")
    suspend fun categories(): List<WallpaperCategory>

    @GET("api/settings")
    suspend fun settings(): SettingsResponse
}

object ApiClient {
    /** The JVM system property server.url, else the production host. */
    @JvmStatic val baseUrl: String
        get() = System.getProperty("server.url") ?: "https://assets.example/wallpaper/love/public/"

    /**
     * Image paths are relative: "a.jpg" becomes the base URL followed by "storage/a.jpg", so the
     * base must end with a slash.
     */
    @JvmStatic fun imageUrl(image: String) = baseUrl + "storage/" + image

    /**
     * A getter rather than a stored value, so every read builds a fresh Retrofit instance and API
     * proxy.
     */
    val api: WallpaperApi
        get() = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(WallpaperApi::class.java)
}
