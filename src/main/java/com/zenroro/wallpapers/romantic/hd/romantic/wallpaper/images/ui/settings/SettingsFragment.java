/*
 * Builds the settings screen. onCreateView requires eleven views from the layout and passes seven
 * of them, plus the root twice, into a SettingsManager used as the view binding. onViewCreated
 * gets the shared SettingsManager from getInstance and registers its settings, loading and error
 * fields with the view lifecycle owner, one SettingsCallback each. It then wires the
 * pull-to-refresh, retry, share and rate handlers. refreshSettings either shows the offline card
 * or calls fetchSettings; onViewCreated calls it only when the settings field's d() returns null.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R;

import unnamed.SettingsCallback;
import unnamed.SettingsClickListener;
import unnamed.SettingsManager;
import unnamed.SettingsRefreshListener;
import unnamed.aW;
import unnamed.ct;
import unnamed.fa;
import unnamed.mz;

/**
 * Settings screen. SettingsManager serves both as the view binding and as the shared
 * manager from getInstance.
 */
public final class SettingsFragment extends Fragment {

    /**
     * View binding holding the swipe layout, retry button, cards and scroll view; set in
     * onCreateView and cleared in onDestroyView.
     */
    public SettingsManager binding;
    /**
     * Assigned from getInstance in onViewCreated; refreshSettings reads it, so onViewCreated must
     * run before refreshSettings.
     */
    public SettingsManager settingsManager;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ct.f(view, "view");

        // Both the field and the local receive the instance; the local serves the first
        // registration, and later steps reread the field.
        SettingsManager manager = settingsManager = SettingsManager.Companion.getInstance(requireContext());

        LifecycleOwner l = getViewLifecycleOwner();
        fa faVar = new fa(new SettingsCallback(this, 0), 2);
        mz observeView = (mz) manager.settings;
        // Three observations, one per SettingsCallback index 0 to 2, all tied to the view. They are
        // registered before any fetch below can deliver a value.
        observeView.e(l, faVar);

        SettingsManager manager2 = settingsManager;
        // Every read of settingsManager after its assignment is guarded this way: a null value
        // leads to ct.P and then throw null, so execution never continues with a null manager.
        if (manager2 == null) {
            ct.P("settingsManager");
            throw null;
        }
        LifecycleOwner l2 = getViewLifecycleOwner();
        SettingsCallback gJ = new SettingsCallback(this, 1);
        fa faVar2 = new fa(gJ, 2);
        mz observePref = manager2.loading;
        observePref.e(l2, faVar2);

        SettingsManager manager3 = settingsManager;
        if (manager3 == null) {
            ct.P("settingsManager");
            throw null;
        }
        LifecycleOwner l3 = getViewLifecycleOwner();
        SettingsCallback gJ2 = new SettingsCallback(this, 2);
        fa faVar3 = new fa(gJ2, 2);
        mz observeExtra = manager3.error;
        observeExtra.e(l3, faVar3);

        SettingsManager refreshBinding = binding;
        ct.c(refreshBinding);
        // Attached to the root view itself, since the root of this layout is the
        // SwipeRefreshLayout.
        SettingsRefreshListener baVar = new SettingsRefreshListener(14, this);
        ((SwipeRefreshLayout) refreshBinding.swipeRefresh).setOnRefreshListener(baVar);

        SettingsManager retryBinding = binding;
        ct.c(retryBinding);
        // One SettingsClickListener class serves retry, share and rate, built with index 0, 1 and
        // 2 respectively. cardMoreApps and cardPrivacy get no listener in this method.
        SettingsClickListener fJ = new SettingsClickListener(this, 0);
        ((MaterialButton) retryBinding.btnRetry).setOnClickListener(fJ);

        SettingsManager shareBinding = binding;
        ct.c(shareBinding);
        SettingsClickListener fJ2 = new SettingsClickListener(this, 1);
        ((MaterialCardView) shareBinding.cardShare).setOnClickListener(fJ2);

        SettingsManager rateBinding = binding;
        ct.c(rateBinding);
        SettingsClickListener fJ3 = new SettingsClickListener(this, 2);
        ((MaterialCardView) rateBinding.cardRate).setOnClickListener(fJ3);

        SettingsManager manager4 = settingsManager;
        if (manager4 == null) {
            ct.P("settingsManager");
            throw null;
        }
        // Nothing loaded yet
        if (((mz) manager4.settings).d() == null) {
            // When d() returns non-null, this method starts no fetch.
            refreshSettings();
        }
    }

    /**
     * Needs binding set, so call it only while the view exists. When offline it shows the no-internet
     * card and returns without fetching.
     */
    public final void refreshSettings() {
        SettingsManager manager = settingsManager;
        if (manager == null) {
            ct.P("settingsManager");
            throw null;
        }
        // Connectivity is checked first. When offline, no fetch is attempted, and the spinner is
        // stopped so that a pull-to-refresh gesture does not leave it running.
        if (!manager.isNetworkAvailable()) {
            showNoInternet();

            SettingsManager settingsBinding = binding;
            ct.c(settingsBinding);
            ((SwipeRefreshLayout) settingsBinding.swipeRefresh).setRefreshing(false);
            return;
        }
        SettingsManager manager2 = settingsManager;
        if (manager2 == null) {
            ct.P("settingsManager");
            throw null;
        }
        // Online path: the work is handed to the static fetchSettings with the manager as
        // argument, and this method touches no views.
        SettingsManager.fetchSettings(manager2);
    }

    /**
     * Builds an ACTION_VIEW intent for the given link, so the system picks an installed app that
     * handles that URI.
     */
    public final void openLink(String str) {
        // Any exception from parsing the link or starting the activity, such as from a null link, is
        // turned into a short toast (duration 0 is LENGTH_SHORT).
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (Exception unused) {
            Toast.makeText(requireContext(), "Could not open link", 0).show();
        }
    }

    /**
     * Switches to the offline card: the card becomes visible, the refresh indicator stops, and the
     * scroll view is set to GONE so it takes no layout space. It reads binding, so it may run only
     * while the view exists.
     */
    public final void showNoInternet() {
        SettingsManager settingsBinding = binding;
        ct.c(settingsBinding);
        ((CardView) settingsBinding.layoutNoInternet).setVisibility(View.VISIBLE);

        SettingsManager settingsBinding2 = binding;
        ct.c(settingsBinding2);
        ((SwipeRefreshLayout) settingsBinding2.swipeRefresh).setRefreshing(false);

        SettingsManager settingsBinding3 = binding;
        ct.c(settingsBinding3);
        ((NestedScrollView) settingsBinding3.settingScrollView).setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ct.f(inflater, "inflater");
        // The view is not attached here; the fragment manager adds it to the container.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Id of the view being looked up, reported if it is missing
        int i = R.id.btnRetry;
        // Eleven ids are looked up in a fixed order, with i set before each. If, say, cardPrivacy
        // is missing, the message names cardPrivacy even though btnRetry and cardMoreApps were
        // found.
        MaterialButton appCompatButton = (MaterialButton) aW.h(view, R.id.btnRetry);
        if (appCompatButton != null) {
            i = R.id.cardMoreApps;
            MaterialCardView cardView = (MaterialCardView) aW.h(view, R.id.cardMoreApps);
            if (cardView != null) {
                i = R.id.cardPrivacy;
                MaterialCardView cardView2 = (MaterialCardView) aW.h(view, R.id.cardPrivacy);
                if (cardView2 != null) {
                    i = R.id.cardRate;
                    MaterialCardView cardView3 = (MaterialCardView) aW.h(view, R.id.cardRate);
                    if (cardView3 != null) {
                        i = R.id.cardShare;
                        MaterialCardView cardView4 = (MaterialCardView) aW.h(view, R.id.cardShare);
                        if (cardView4 != null) {
                            i = R.id.container_banner;
                            // container_banner, imgNoInternet and the two no-internet text views
                            // must exist but are not passed to SettingsManager; their only effect
                            // here is to make inflation fail when they are absent.
                            LinearLayout linearLayout = (LinearLayout) aW.h(view, R.id.container_banner);
                            if (linearLayout != null) {
                                i = R.id.imgNoInternet;
                                ImageView imageView = (ImageView) aW.h(view, R.id.imgNoInternet);
                                if (imageView != null) {
                                    i = R.id.layoutNoInternet;
                                    CardView cardView5 = (CardView) aW.h(view, R.id.layoutNoInternet);
                                    if (cardView5 != null) {
                                        i = R.id.settingScrollView;
                                        NestedScrollView nestedScrollView = (NestedScrollView) aW.h(view, R.id.settingScrollView);
                                        if (nestedScrollView != null) {
                                            // The root is cast between lookups; any root type
                                            // other than SwipeRefreshLayout throws
                                            // ClassCastException before tvNoInternetDesc is
                                            // checked.
                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                                            i = R.id.tvNoInternetDesc;
                                            TextView textView = (TextView) aW.h(view, R.id.tvNoInternetDesc);
                                            if (textView != null) {
                                                i = R.id.tvNoInternetTitle;
                                                TextView textView2 = (TextView) aW.h(view, R.id.tvNoInternetTitle);
                                                if (textView2 != null) {
                                                    // The root is passed twice, as the first and the
                                                    // last argument; the arguments in between are the
                                                    // seven found views that the binding keeps.
                                                    SettingsManager settingsBinding = new SettingsManager(swipeRefreshLayout, appCompatButton, cardView, cardView2, cardView3, cardView4, cardView5, nestedScrollView, swipeRefreshLayout);
                                                    binding = settingsBinding;
                                                    ct.e(swipeRefreshLayout, "getRoot(...)");
                                                    return swipeRefreshLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // refreshSettings and showNoInternet read binding, so they must not run from here until
        // the next onCreateView.
        binding = null;
    }
}
