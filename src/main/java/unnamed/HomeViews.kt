package unnamed

/** The home screen's view binding. */
class HomeViews(val root: Any, val btnRetry: Any, val layoutNoInternet: Any, val rvWallpapers: Any, val swipeRefreshLayout: Any)
