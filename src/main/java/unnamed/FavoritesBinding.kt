package unnamed

/** The favourites screen's view binding. */
class FavoritesBinding(@JvmField val root: Any, @JvmField val emptyStateContainer: Any, @JvmField val rvFavorites: Any)
