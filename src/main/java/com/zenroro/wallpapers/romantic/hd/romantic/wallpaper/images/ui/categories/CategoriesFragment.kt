/*
 * Shows wallpaper categories in a vertical list and opens a chosen category on the Home screen.
 * onCreateView looks up the layout views and wraps them in _binding. onViewCreated attaches the
 * adapter, wires pull-to-refresh and the retry button to loadCategories, subscribes to the view
 * model's categories, loading and error data and to the shared settings, then starts the first
 * load. loadCategories either shows the no-internet card or starts the fetch in the view model's
 * scope. The binding is valid only from onCreateView until onDestroyView clears it.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.categories

import android.app.Dialog
import android.app.ProgressDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.SettingsResponse
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.WallpaperCategory
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home.HomeFragment
import unnamed.AdLoadRequest
import unnamed.AdRequestBuilder
import unnamed.CategoriesAdapter
import unnamed.CategoriesCallback
import unnamed.CategoriesViewModel
import unnamed.CoroutineLauncher
import unnamed.FactoryFunction
import unnamed.FetchCategoriesBlock
import unnamed.FragmentHolder
import unnamed.InterstitialLoadCallback
import unnamed.InterstitialLoader
import unnamed.KtxHelpers
import unnamed.LazyMode
import unnamed.LazyUtils
import unnamed.ObservableValue
import unnamed.ObserverAdapter
import unnamed.OwnerFunction
import unnamed.ProducerFunction
import unnamed.ReflectionUtils
import unnamed.SettingsManager
import unnamed.ValuePair
import unnamed.ViewLookup

/**
 * Wallpaper categories screen: loads categories via [CategoriesViewModel],
 * lists them, and tapping a category opens the wallpapers for it
 * through the Home screen ([HomeFragment] arguments
 * `category_id` / `category_title`).
 */
class CategoriesFragment : Fragment() {

    /**
     * Holds the views found in onCreateView; onDestroyView sets it to null so the fragment does
     * not keep a destroyed view hierarchy alive.
     */
    var _binding: FragmentHolder? = null
    /**
     * Non-null accessor for _binding; reading it before onCreateView or after onDestroyView throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Lazily resolves the view model scoped to this fragment.
    val viewModelLazy: FragmentHolder

    /**
     * Builds the view-model holder from producer objects; the owner is wrapped once in
     * LazyUtils.lazy and that same lazy is shared by the store, extras and factory producers.
     */
    init {
        val ownerProducer = ProducerFunction(0, this)
        val owner = LazyUtils.lazy(LazyMode.NONE, ProducerFunction(1, ownerProducer))
        val viewModelClass = ReflectionUtils.classOf(CategoriesViewModel::class.java)
        val storeProducer = OwnerFunction(owner, 0)
        val extrasProducer = OwnerFunction(owner, 1)
        val factoryProducer = FactoryFunction(this, owner, 0)
        viewModelLazy = FragmentHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * Reads viewModelLazy.value on each access and casts it to CategoriesViewModel; the observers,
     * loadCategories and openCategory all go through this getter.
     */
    val viewModel: CategoriesViewModel
        get() = viewModelLazy.value as CategoriesViewModel

    /**
     * Assigned in onViewCreated; as a lateinit property, any read before that throws.
     */
    lateinit var categoriesAdapter: CategoriesAdapter
    var interstitialAdHelper: InterstitialLoader? = null
    var selectedCategoryId: Int? = null
    /**
     * Dismissed and released in onDestroyView so no dialog outlives the view.
     */
    var progressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_categories, container, false)
        // Binds the layout's views; a missing one is reported by its resource name.
        var missingId = R.id.btnRetry
        val btnRetry = ViewLookup.findChildViewById(view, R.id.btnRetry) as MaterialButton?
        if (btnRetry != null) {
            // missingId is advanced before each lookup, so when a lookup returns null the
            // exception names exactly that view; for example, if progressBar is absent, missingId
            // is R.id.progressBar when the chain falls through and the message carries its
            // resource name.
            missingId = R.id.imgNoInternet
            // imgNoInternet, tvNoInternetDesc and tvNoInternetTitle are only checked for presence;
            // they are not passed into the binding.
            if ((ViewLookup.findChildViewById(view, R.id.imgNoInternet) as ImageView?) != null) {
                missingId = R.id.layoutNoInternet
                val layoutNoInternet =
                    ViewLookup.findChildViewById(view, R.id.layoutNoInternet) as CardView?
                if (layoutNoInternet != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewLookup.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.rvCategories
                        val rvCategories =
                            ViewLookup.findChildViewById(view, R.id.rvCategories) as RecyclerView?
                        if (rvCategories != null) {
                            missingId = R.id.swipeRefreshLayout
                            val swipeRefreshLayout =
                                ViewLookup.findChildViewById(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                            if (swipeRefreshLayout != null) {
                                missingId = R.id.tvNoInternetDesc
                                if ((ViewLookup.findChildViewById(view, R.id.tvNoInternetDesc) as TextView?) != null) {
                                    missingId = R.id.tvNoInternetTitle
                                    if ((ViewLookup.findChildViewById(view, R.id.tvNoInternetTitle) as TextView?) != null) {
                                        // The inflated root itself must be a CoordinatorLayout;
                                        // any other root type throws ClassCastException here.
                                        val root = view as CoordinatorLayout
                                        _binding = FragmentHolder(
                                            root, btnRetry, layoutNoInternet, progressBar, rvCategories,
                                            swipeRefreshLayout, 3
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is created for each view creation, so a recreated view gets a fresh
        // adapter tied to this fragment through CategoriesCallback.
        categoriesAdapter = CategoriesAdapter(CategoriesCallback(this, 1))

        val binding = this.binding
        val linearLayoutManager = LinearLayoutManager(requireContext())
        val recyclerView = binding.rvCategories as RecyclerView
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = categoriesAdapter

        (_binding!!.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener {
            loadCategories()
        }

        (_binding!!.btnRetry as MaterialButton).setOnClickListener {
            loadCategories()
        }

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated without piling up.
        viewModel.categories.observe(viewLifecycleOwner, ObserverAdapter(CategoriesCallback(this, 2), 0))
        viewModel.loading.observe(viewLifecycleOwner, ObserverAdapter(CategoriesCallback(this, 3), 0))
        viewModel.error.observe(viewLifecycleOwner, ObserverAdapter(CategoriesCallback(this, 4), 0))
        // Started after the observers are registered, so every state change from this first load
        // reaches them.
        loadCategories()

        (SettingsManager.Companion.getInstance(requireContext()).settings as ObservableValue)
            .observe(viewLifecycleOwner, ObserverAdapter(CategoriesCallback(this, 0), 0))
    }

    /**
     * On API 23 and later this reads the capabilities of the active network; below that it uses
     * activeNetworkInfo. No active network, no capabilities or a null network info all yield
     * false. It reports whether the internet capability is declared, not whether a server answers.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService("connectivity") as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            connectivityManager.activeNetworkInfo?.isConnected ?: false
        }
    }

    /**
     * Shared entry point for the first load, pull-to-refresh and retry. When offline, the view
     * model is not touched, and showNoInternetView also stops the refresh spinner.
     */
    fun loadCategories() {
        if (!isNetworkAvailable()) {
            showNoInternetView()
        } else {
            // Marks loading and fetches the categories in the view model's scope.
            val categoriesViewModel = viewModel
            // Set before the coroutine is launched, so the loading observer sees the load start
            // even if the fetch finishes quickly.
            categoriesViewModel.mutableLoading.value = true
            CoroutineLauncher.launch(
                KtxHelpers.viewModelScope(categoriesViewModel),
                null,
                FetchCategoriesBlock(categoriesViewModel, null),
                3
            )
        }
    }

    /**
     * Reads the latest settings value synchronously. When settings or its admobs section is null,
     * an empty id is passed to InterstitialLoader.load together with the request and a callback
     * bound to this fragment.
     */
    fun showInterstitialAd() {
        val nextAction = AdRequestBuilder(5)
        val showAdAndNavigate = AdLoadRequest(nextAction)
        val settings = (SettingsManager.Companion.getInstance(requireContext()).settings as ObservableValue)
            .value as SettingsResponse?
        val intersialId = settings?.admobs?.intersialId ?: ""
        InterstitialLoader.load(requireContext(), intersialId, showAdAndNavigate, InterstitialLoadCallback(0, this))
    }

    /**
     * Looks the id up in the list that is currently loaded. If that list is null or holds no
     * matching id, the method returns without navigating; duplicate ids resolve to the first
     * match.
     */
    fun openCategory(categoryId: Int) {
        val categories = viewModel.categories.value as List<WallpaperCategory>?
        val category =
            categories?.firstOrNull { it.id == categoryId } ?: return
        val navController = NavHostFragment.findNavController(this)
        val id = category.id
        val categoryTitle = category.title
        // This HomeFragment instance only carries the arguments bundle. navigate receives the
        // bundle, and the navigation destination creates its own fragment, which reads category_id
        // and category_title from it.
        val homeFragment: Fragment = HomeFragment()
        homeFragment.setArguments(
            KtxHelpers.bundleOf(
                ValuePair(
                    "category_id",
                    id
                ),
                ValuePair(
                    "category_title",
                    categoryTitle
                )
            )
        )
        navController.navigate(
            R.id.action_nav_categories_to_homeFragment,
            homeFragment.arguments,
            null
        )
    }

    /**
     * Shows the no-internet card in place of the list and the progress bar, and stops any
     * pull-to-refresh spinner.
     */
    fun showNoInternetView() {
        (binding.layoutNoInternet as CardView).visibility = View.VISIBLE
        (binding.rvCategories as RecyclerView).visibility = View.GONE
        (binding.progressBar as ProgressBar).visibility = View.GONE
        (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Dismisses any open progress dialog before dropping its reference, then clears the binding;
     * the fragment instance can outlive its view, for example while it sits on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val progressDialog: Dialog? = this.progressDialog
        if (progressDialog != null) {
            progressDialog.dismiss()
        }
        this.progressDialog = null
        _binding = null
    }
}
