/*
 * Shows a three-column grid of wallpapers for the category passed in its arguments. onCreate
 * pushes category_id into HomeViewModel and resets its paging state, and onCreateView binds the
 * layout views. onViewCreated sets the system bar appearance, builds the grid with the shimmer
 * adapter first, and wires refresh, retry and four view-model observers. It fetches the first page
 * only on this fragment instance's first view creation. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.home

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R
import unnamed.ClickAction
import unnamed.DecorViewHandle
import unnamed.EmptyListValue
import unnamed.FactoryFunction
import unnamed.FragmentHolder
import unnamed.HomeCallback
import unnamed.HomeInitFunction
import unnamed.HomeItemAction
import unnamed.HomeViewModel
import unnamed.HomeViews
import unnamed.LazyMode
import unnamed.LazyUtils
import unnamed.ListItemAnimator
import unnamed.ObserverAdapter
import unnamed.OwnerFunction
import unnamed.PaginationScrollListener
import unnamed.ProducerFunction
import unnamed.RefreshAction
import unnamed.ReflectionUtils
import unnamed.ShimmerAdapter
import unnamed.SyncLazy
import unnamed.ViewLookup
import unnamed.WallpaperSpanSizeLookup
import unnamed.WallpapersAdapter
import unnamed.WindowAppearanceController
import unnamed.WindowAppearanceControllerApi23
import unnamed.WindowAppearanceControllerApi26
import unnamed.WindowAppearanceControllerApi30
import unnamed.WindowAppearanceControllerApi35

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws
     * NullPointerException outside that window.
     */
    var _binding: HomeViews? = null
    private val binding get() = _binding!!

    // Lazily resolves the view model scoped to this fragment.
    val viewModelLazy: FragmentHolder

    /**
     * Uses the same lazy view-model wiring as the categories screen, with producers keyed for
     * HomeViewModel; one owner lazy is shared by the store, extras and factory producers.
     */
    init {
        val ownerProducer = ProducerFunction(3, this)
        val owner = LazyUtils.lazy(LazyMode.NONE, ProducerFunction(4, ownerProducer))
        val viewModelClass = ReflectionUtils.classOf(HomeViewModel::class.java)
        val storeProducer = OwnerFunction(owner, 2)
        val extrasProducer = OwnerFunction(owner, 3)
        val factoryProducer = FactoryFunction(this, owner, 1)
        viewModelLazy = FragmentHolder(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    val viewModel: HomeViewModel
        get() = viewModelLazy.value as HomeViewModel

    lateinit var wallpapersAdapter: WallpapersAdapter
    lateinit var shimmerAdapter: ShimmerAdapter
    val retryAdapter = SyncLazy(HomeInitFunction(1, this))
    var selectedCategoryId: Int? = null
    /**
     * Stays with the fragment instance across view recreation, so returning to this screen does
     * not fetch the first page again.
     */
    var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the fragment has no arguments, and 0 when arguments exist but lack
        // category_id, because Bundle.getInt defaults to 0.
        selectedCategoryId = arguments?.getInt("category_id")
        // Resets paging for the selected category and clears the current list.
        val homeViewModel = viewModel
        // This reset runs on every fragment creation, so each opened category starts at page 0
        // with hasMore true and an empty list, even if the view model instance already held
        // wallpapers.
        homeViewModel.categoryId = selectedCategoryId
        homeViewModel.currentPage = 0
        homeViewModel.hasMore = true
        homeViewModel.mutableWallpapers.value = EmptyListValue.INSTANCE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Binds the layout's views; a missing one is reported by its resource name.
        var missingId = R.id.btnRetry
        val btnRetry = ViewLookup.findChildViewById(view, R.id.btnRetry) as MaterialButton?
        if (btnRetry != null) {
            // missingId moves ahead of each lookup, so the exception names the first view that was
            // not found; for example, it names R.id.rvWallpapers if the grid is absent.
            missingId = R.id.imgNoInternet
            // The no-internet image and the two text views are checked but not kept in HomeViews.
            if ((ViewLookup.findChildViewById(view, R.id.imgNoInternet) as ImageView?) != null) {
                missingId = R.id.layoutNoInternet
                val layoutNoInternet =
                    ViewLookup.findChildViewById(view, R.id.layoutNoInternet) as CardView?
                if (layoutNoInternet != null) {
                    missingId = R.id.rvWallpapers
                    val rvWallpapers =
                        ViewLookup.findChildViewById(view, R.id.rvWallpapers) as RecyclerView?
                    if (rvWallpapers != null) {
                        missingId = R.id.swipeRefreshLayout
                        val swipeRefreshLayout =
                            ViewLookup.findChildViewById(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                        if (swipeRefreshLayout != null) {
                            missingId = R.id.tvNoInternetDesc
                            if ((ViewLookup.findChildViewById(view, R.id.tvNoInternetDesc) as TextView?) != null) {
                                missingId = R.id.tvNoInternetTitle
                                if ((ViewLookup.findChildViewById(view, R.id.tvNoInternetTitle) as TextView?) != null) {
                                    // The inflated root must itself be a CoordinatorLayout, or
                                    // this cast throws ClassCastException.
                                    val root = view as CoordinatorLayout
                                    _binding = HomeViews(root, btnRetry, layoutNoInternet, rvWallpapers, swipeRefreshLayout)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the resource name of the view
        // that is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Picks a window appearance controller by API level (35, 30, 26, 23, older) and turns off
        // the light status-bar appearance. This changes the activity's window, so the setting
        // stays after leaving this screen unless another screen sets it again.
        val window = requireActivity().window
        val decorView = window.decorView
        val decorViewHandle = DecorViewHandle(decorView)
        val sdkInt = Build.VERSION.SDK_INT
        (if (sdkInt >= 35) WindowAppearanceControllerApi35(
            window,
            decorViewHandle
        ) else if (sdkInt >= 30) WindowAppearanceControllerApi30(
            window,
            decorViewHandle
        ) else if (sdkInt >= 26) WindowAppearanceControllerApi26(
            window,
            decorViewHandle
        ) else if (sdkInt >= 23) WindowAppearanceControllerApi23(
            window,
            decorViewHandle
        ) else WindowAppearanceController(
            window,
            decorViewHandle
        )).setLightStatusBars(false)
        // A second controller for the same window repeats the API-level selection to turn off the
        // light navigation-bar appearance.
        val decorView2 = window.decorView
        val decorViewHandle2 = DecorViewHandle(decorView2)
        val sdkInt2 = Build.VERSION.SDK_INT
        (if (sdkInt2 >= 35) WindowAppearanceControllerApi35(
            window,
            decorViewHandle2
        ) else if (sdkInt2 >= 30) WindowAppearanceControllerApi30(
            window,
            decorViewHandle2
        ) else if (sdkInt2 >= 26) WindowAppearanceControllerApi26(
            window,
            decorViewHandle2
        ) else if (sdkInt2 >= 23) WindowAppearanceControllerApi23(
            window,
            decorViewHandle2
        ) else WindowAppearanceController(
            window,
            decorViewHandle2
        )).setLightNavigationBars(false)
        arguments?.getString("category_title")

        // Created here but not attached to the list; the grid starts on shimmerAdapter, and this
        // adapter is kept in the field for later use.
        wallpapersAdapter = WallpapersAdapter(
            HomeCallback(this, 4),
            HomeItemAction(1, this)
        )

        shimmerAdapter = ShimmerAdapter()

        // Three spans per row; WallpaperSpanSizeLookup, given this fragment, decides how many of
        // them each position takes.
        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = WallpaperSpanSizeLookup(this@HomeFragment)
        }

        with(binding.rvWallpapers as RecyclerView) {
            this.layoutManager = layoutManager
            adapter = shimmerAdapter
            // Declares that the RecyclerView's own size does not depend on adapter contents, so
            // item changes can skip a full relayout.
            setHasFixedSize(true)
            itemAnimator = ListItemAnimator()
            // The pagination listener receives the same grid manager that the list uses.
            addOnScrollListener(PaginationScrollListener(this@HomeFragment, layoutManager))
        }

        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(RefreshAction(10, this))

        (binding.btnRetry as MaterialButton).setOnClickListener(ClickAction(3, this))

        // All four observers use viewLifecycleOwner, so they detach in onDestroyView and a
        // recreated view registers them again without duplicates. On registration, LiveData
        // delivers its latest values, which restores the list without a new fetch.
        viewModel.wallpapers.observe(viewLifecycleOwner, ObserverAdapter(HomeCallback(this, 0), 1))
        viewModel.loading.observe(viewLifecycleOwner, ObserverAdapter(HomeCallback(this, 1), 1))
        viewModel.loadingMore.observe(viewLifecycleOwner, ObserverAdapter(HomeCallback(this, 2), 1))
        viewModel.error.observe(viewLifecycleOwner, ObserverAdapter(HomeCallback(this, 3), 1))

        // Only the first view creation triggers a fetch. When offline, the no-internet card is
        // shown instead and firstLoad is still cleared, so a later view recreation does not retry
        // on its own.
        if (firstLoad) {
            if (!isNetworkAvailable()) {
                showNoInternetView()
            } else {
                viewModel.fetchWallpapers(false)
            }
            firstLoad = false
        }
    }

    /**
     * Same check as on the categories screen: capabilities of the active network on API 23 and
     * later, activeNetworkInfo below that, and false when any piece is missing.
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
     * Shows the no-internet card, hides the grid and stops the refresh spinner; this layout has no
     * separate progress bar to hide.
     */
    fun showNoInternetView() {
        (binding.layoutNoInternet as CardView).visibility = View.VISIBLE
        (binding.rvWallpapers as RecyclerView).visibility = View.GONE
        (binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Clears only the binding; the view model and firstLoad keep their state for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
