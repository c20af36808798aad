/*
 * Hosts the navigation graph and the bottom bar. onCreate inflates the graph, picks intro or home
 * as the start from the stored first-launch flag, installs the graph, then binds the bottom bar to
 * the controller. A destination listener hides the bar on the intro and detail destinations.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import unnamed.AppPreferences

/** The start: the intro on the first launch, else home; the bottom bar switches the four tabs. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        // The start must be set before the graph is assigned on the next line, because assigning a
        // graph navigates to its start at once.
        graph.setStartDestination(if (AppPreferences(this).isFirstLaunch) R.id.introFragment else R.id.nav_home)
        navController.graph = graph
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav)
        NavigationUI.setupWithNavController(bottomNav, navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val fullScreen = destination.id == R.id.introFragment || destination.id == R.id.detailFragment
            bottomNav.visibility = if (fullScreen) View.GONE else View.VISIBLE
        }
    }
}
