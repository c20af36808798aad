/*
 * Runs a three-page onboarding pager. onCreateView requires the get-started button, the dots
 * indicator and a ViewPager2, and stores them with the root in an IntroBinding. onViewCreated
 * creates AppPreferences, gives the root an insets listener, colors the status and navigation bars
 * white, fills the pager from three IntroPage entries, and links the dots through
 * TabLayoutMediator. It then registers the button click listener and a page-change callback, both
 * built with this fragment.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.intro;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R;

import java.util.List;
import java.util.WeakHashMap;

import unnamed.AppPreferences;
import unnamed.Cb;
import unnamed.GetStartedClickListener;
import unnamed.IntroBinding;
import unnamed.IntroPage;
import unnamed.IntroPageChangeCallback;
import unnamed.IntroPagerAdapter;
import unnamed.IntroViewCallbacks;
import unnamed.T30;
import unnamed.ZQ;
import unnamed.Zq;
import unnamed.aW;
import unnamed.ct;
import unnamed.iR;
import unnamed.sT;
import unnamed.tT;
import unnamed.uT;
import unnamed.vT;
import unnamed.wT;

/**
 * Three-page intro pager with a dots indicator and a get-started button. binding is non-null only
 * between the inflation in onCreateView and the reset in onDestroyView.
 */
public final class IntroFragment extends Fragment {

    /**
     * Within onViewCreated it is reread and checked before each use; every read there returns the
     * same object that onCreateView stored.
     */
    public IntroBinding binding;
    public AppPreferences prefs;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ct.f(view, "view");

        Context context = requireContext();
        // A new AppPreferences is made each time the view is created; until the first
        // onViewCreated, prefs is null.
        prefs = new AppPreferences(context);

        IntroBinding introBinding = binding;
        ct.c(introBinding);
        IntroViewCallbacks insetsListener = new IntroViewCallbacks(23);
        WeakHashMap weakHashMap = iR.a;
        ZQ.m((ConstraintLayout) introBinding.rootLayout, insetsListener);

        // The bar colors below go on the host activity's window, so they affect the whole screen,
        // not only this fragment's view.
        final Window window = requireActivity().getWindow();
        window.setStatusBarColor(T30.p(requireContext(), R.color.white));
        View decorView = window.getDecorView();
        // The next statement picks one of five helper classes by API level: API 34 takes the
        // 30-or-higher branch and builds vT, API 28 builds uT, and API 22 falls through to sT. The
        // chosen object gets the window and the decor-view wrapper and is called with true.
        final Zq zq = new Zq(decorView);
        (Build.VERSION.SDK_INT >= 35 ? new wT(window, zq) : Build.VERSION.SDK_INT >= 30 ? new vT(window, zq) : Build.VERSION.SDK_INT >= 26 ? new uT(window, zq) : Build.VERSION.SDK_INT >= 23 ? new tT(window, zq) : new sT(window, zq)).p(true);
        window.setNavigationBarColor(T30.p(requireContext(), R.color.white));
        View decorView2 = window.getDecorView();
        // Same API-level selection as for the status bar, with a fresh wrapper of the decor view,
        // but here o(true) is called instead of p(true).
        final Zq zq2 = new Zq(decorView2);
        (Build.VERSION.SDK_INT >= 35 ? new wT(window, zq2) : Build.VERSION.SDK_INT >= 30 ? new vT(window, zq2) : Build.VERSION.SDK_INT >= 26 ? new uT(window, zq2) : Build.VERSION.SDK_INT >= 23 ? new tT(window, zq2) : new sT(window, zq2)).o(true);

        // Titles and descriptions are literal strings rather than resources, so they are not
        // localized through the resource system.
        IntroPage[] introPages = new IntroPage[]{new IntroPage(R.drawable.img_intro_1, "Fall in Love Every Time You Unlock Your Phone 💖", "Experience heartwarming romantic wallpapers that bring joy, passion, and love to your screen."), new IntroPage(R.drawable.img_intro_2, "Discover Your Perfect Love Aesthetic 💌", "From cute couples and scenic sunsets to poetic minimalism and dreamy vibes – explore a variety of romantic styles."), new IntroPage(R.drawable.img_intro_3, "New Wallpapers, Endless Romance 🌹", "Stay updated with the latest romantic wallpaper drops. Love is always just a swipe away.")};

        final List list = Cb.O(introPages);
        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(list);
        IntroBinding adapterBinding = binding;
        ct.c(adapterBinding);
        ((ViewPager2) adapterBinding.viewPager).setAdapter(introPagerAdapter);
        IntroBinding tabBinding = binding;
        ct.c(tabBinding);
        IntroBinding pagerBinding = binding;
        ct.c(pagerBinding);
        IntroViewCallbacks tabConfiguration = new IntroViewCallbacks(24);

        // Attach the dots indicator to the pager
        TabLayout dotsIndicator = (TabLayout) tabBinding.dotsIndicator;
        ViewPager2 viewPager = (ViewPager2) pagerBinding.viewPager;
        // attach() needs the pager to have an adapter already, which is set above.
        // TabLayoutMediator then creates one tab per adapter item and keeps the selected dot in
        // step with the current page.
        new TabLayoutMediator(dotsIndicator, viewPager, tabConfiguration).attach();

        IntroBinding buttonBinding = binding;
        ct.c(buttonBinding);
        GetStartedClickListener getStartedClick = new GetStartedClickListener(4, this);
        ((MaterialButton) buttonBinding.btnGetStarted).setOnClickListener(getStartedClick);

        IntroBinding callbackBinding = binding;
        ct.c(callbackBinding);
        IntroPageChangeCallback introPageCallback = new IntroPageChangeCallback(this);
        ((ViewPager2) callbackBinding.viewPager).registerOnPageChangeCallback(introPageCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ct.f(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        // Id of the view being looked up, reported if it is missing
        int i = R.id.btnGetStarted;
        // Lookups run in the order btnGetStarted, dotsIndicator, viewPager, so the thrown message
        // names the first view that is missing.
        MaterialButton getStartedButton = (MaterialButton) aW.h(view, R.id.btnGetStarted);
        if (getStartedButton != null) {
            i = R.id.dotsIndicator;
            TabLayout dotsIndicator = (TabLayout) aW.h(view, R.id.dotsIndicator);
            if (dotsIndicator != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                ViewPager2 viewPager = (ViewPager2) aW.h(view, R.id.viewPager);
                if (viewPager != null) {
                    IntroBinding introBinding = new IntroBinding();
                    introBinding.btnGetStarted = getStartedButton;
                    introBinding.dotsIndicator = dotsIndicator;
                    introBinding.rootLayout = constraintLayout;
                    introBinding.viewPager = viewPager;
                    binding = introBinding;
                    ct.e(constraintLayout, "getRoot(...)");
                    return constraintLayout;
                }
                // Unlike the earlier ids, viewPager is stored in i only after its lookup returned
                // null. For example, if the button and the dots exist but the pager does not, i
                // changes here from dotsIndicator to viewPager before the throw.
                i = R.id.viewPager;
            }
        }
        // getResourceName gives the full package:type/entry name, which becomes part of the
        // exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
