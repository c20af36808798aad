/*
 * Walks a first launch through the intro to home, dumping the visible view tree twice; nothing is
 * asserted beyond the wait for six wallpapers.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test

/** The start: the app against stubs/server, printing what each screen shows. */
class StartApp : AppTest() {
    private fun show(title: String, view: View, indent: String = "") {
        if (indent.isEmpty()) println("=== $title")
        // Hidden views are skipped along with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        val name = view.javaClass.simpleName
        // Only ids whose top byte is 0x7f are named; NO_ID, -1, shifts to 0xff and prints none.
        val id = if (view.id ushr 24 == 0x7f) " #" + view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val items = (view as? RecyclerView)?.adapter?.let { " items=${it.itemCount}" } ?: ""
        println("$indent$name$id$text$items")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(title, view.getChildAt(i), "$indent  ")
    }

    @Test fun start() {
        val activity = launch(firstLaunch = true)
        show("first launch", activity.window.decorView)
        // Three taps pass the two intro pages and Get Started; the always-true wait only drains
        // the looper between taps.
        repeat(3) { activity.view(R.id.btnGetStarted).performClick(); waitUntil("page") { true } }
        waitUntil("wallpapers") { (activity.view(R.id.rvWallpapers) as RecyclerView).adapter!!.itemCount >= 6 }
        show("home", activity.window.decorView)
    }
}
