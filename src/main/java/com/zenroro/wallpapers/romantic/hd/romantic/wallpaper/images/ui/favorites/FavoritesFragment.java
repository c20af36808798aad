/*
 * Displays favorite wallpapers in a three-column grid. onCreateView inflates the layout, requires
 * the empty-state container and the list view, and keeps both in a FavoritesBinding. onViewCreated
 * builds a WallpapersAdapter with click and long-click handlers, attaches it and a grid layout
 * manager to the list, and launches FavoritesLoadJob on the IO dispatcher. onDestroyView drops the
 * binding.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.FavoriteClickAction;
import unnamed.FavoriteLongClickAction;
import unnamed.FavoritesBinding;
import unnamed.FavoritesLoadJob;
import unnamed.PreferencesInitializer;
import unnamed.WallpapersAdapter;
import unnamed.aW;
import unnamed.ct;

/**
 * Shows favorite wallpapers in a RecyclerView. binding is non-null only between the inflation in
 * onCreateView and the reset in onDestroyView.
 */
public final class FavoritesFragment extends Fragment {

    /**
     * Kotlin lazy delegate: PreferencesInitializer is created at construction, but the value is
     * produced only on the first read of prefs, and that same result is returned on later reads.
     */
    public final Lazy prefs;
    public FavoritesBinding binding;
    /**
     * Replaced by a new adapter on every onViewCreated, so a recreated view never reuses the
     * previous adapter.
     */
    public WallpapersAdapter wallpaperAdapter;

    public FavoritesFragment() {
        this.prefs = LazyKt.lazy(new PreferencesInitializer(this, 0));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ct.f(view, "view");
        FavoriteClickAction clickListener = new FavoriteClickAction(1, this);

        wallpaperAdapter = new WallpapersAdapter(clickListener, new FavoriteLongClickAction(0, this));
        // Fails early when the fragment is not attached to a context
        requireContext();

        // Span count 3 lays items out three per row; for example, seven favorites fill rows of 3,
        // 3 and 1.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);

        // binding is filled in by onCreateView, so this must run after it and before onDestroyView.
        ct.c(binding);
        RecyclerView rvFavorites = (RecyclerView) binding.rvFavorites;
        rvFavorites.setLayoutManager(layoutManager);
        rvFavorites.setAdapter(wallpaperAdapter);

        // Runs in the view lifecycle scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new FavoritesLoadJob(this, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ct.f(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        // Id of the view being looked up, reported if it is missing
        int i = R.id.emptyStateContainer;
        LinearLayout linearLayout = (LinearLayout) aW.h(view, R.id.emptyStateContainer);
        if (linearLayout != null) {
            // i is advanced before each lookup, so on failure it holds the id that was not found.
            i = R.id.rvFavorites;
            RecyclerView recyclerView = (RecyclerView) aW.h(view, R.id.rvFavorites);
            if (recyclerView != null) {
                // The inflated root must be a CoordinatorLayout; any other root type throws
                // ClassCastException here.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                FavoritesBinding favoritesBinding = new FavoritesBinding(coordinatorLayout, linearLayout, recyclerView);
                binding = favoritesBinding;
                ct.e(coordinatorLayout, "getRoot(...)");
                return coordinatorLayout;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here on binding stays null until the next onCreateView, even though the fragment
        // instance itself may live on.
        binding = null;
    }
}
