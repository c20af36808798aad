/*
 * Shows one wallpaper full screen and lets the user go back, apply, favorite, download or share
 * it. onCreate reads the Wallpaper argument and its favorite flag, onCreateView builds the binding
 * by hand, and onViewCreated wires the buttons, hands window insets to both bars and loads the
 * image as a bitmap through Glide. Download and apply both need that bitmap, show the progress
 * bar, disable their button and start a job on the IO dispatcher in the view lifecycle owner's
 * scope. Applying also requests the in-app review flow, and the set-as dialog offers home, lock or
 * both as targets.
 */
package com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.ui.detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.common.api.Status;
import com.google.android.material.button.MaterialButton;
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.R;
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.ApiClient;
import com.zenroro.wallpapers.romantic.hd.romantic.wallpaper.images.data.model.Wallpaper;

import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ApplyJob;
import unnamed.ArgumentChecks;
import unnamed.BitmapTarget;
import unnamed.CompletionListener;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import unnamed.DetailClickListener;
import unnamed.DetailHelper;
import unnamed.DismissClickListener;
import unnamed.DownloadJob;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.LazyValue;
import unnamed.LifecycleScopes;
import unnamed.NullChecks;
import unnamed.OptionsBottomSheetDialog;
import unnamed.OptionsDialogBinding;
import unnamed.PlayLogger;
import unnamed.PreferencesInitializer;
import unnamed.ReviewClient;
import unnamed.ReviewErrorCodes;
import unnamed.ReviewException;
import unnamed.ReviewFlowCallback;
import unnamed.ReviewFlowRequest;
import unnamed.ReviewService;
import unnamed.ReviewTask;
import unnamed.ReviewTaskSource;
import unnamed.ServiceConnector;
import unnamed.SetAsClickListener;
import unnamed.ShowListener;
import unnamed.ViewRegistry;
import unnamed.WallpaperDetailBinding;

/**
 * Fragment whose view state lives in binding, which exists only between onCreateView and
 * onDestroyView.
 */
public final class WallpaperDetailFragment extends Fragment {

    /**
     * Null before onCreateView and after onDestroyView, and every method that touches views checks
     * it first.
     */
    public WallpaperDetailBinding binding;
    /**
     * Never assigned in this class; the image load in onViewCreated hands this fragment to
     * BitmapTarget, and download and apply refuse to run while this is null.
     */
    public Bitmap bitmap;
    /**
     * Set in onCreate from the "wallpaper" argument; any later read that finds it null ends in an
     * exception.
     */
    public Wallpaper wallpaper;
    /**
     * Read in onCreate from preferences keyed by the image path, with false as the default, and
     * used to pick the favorite icon.
     */
    public boolean isFavorite;
    /**
     * Created in the constructor but resolved only on the first getValue, which onCreate calls
     * once the fragment has a context.
     */
    public final LazyValue prefs;
    /**
     * Built in onCreate; applyWallpaper ends in an exception if it is still null.
     */
    public ReviewClient reviewManager;
    public DetailHelper helper;
    /**
     * Cache for showSetAsDialog, filled on first use.
     */
    private LayoutInflater mLayoutInflater;

    public WallpaperDetailFragment() {
        this.prefs = new LazyValue(new PreferencesInitializer(this, 0));
    }

    /**
     * Acts only on request code 100 and ignores the rest. A granted first result starts the
     * download, and an empty array or a denied first result shows a short toast instead.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        NullChecks.checkNotNullParameter(permissions, "permissions");
        if (i == 100) {
            if (grantResults.length != 0 && grantResults[0] == 0) {
                downloadWallpaper();
            } else {
                Toast.makeText(requireContext(), "Storage permission is required to download wallpapers", 0).show();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        // Each group of views reads binding again and requires it to be non-null, so this must run
        // after onCreateView.
        WallpaperDetailBinding topBinding = this.binding;
        NullChecks.checkNotNull(topBinding);
        InsetsListener topInsets = new InsetsListener(10);
        WeakHashMap viewMap = ViewRegistry.views;
        // The top bar and the bottom actions each get their own insets listener, built with a
        // different argument.
        InsetsHelper.setOnApplyWindowInsetsListener((LinearLayout) topBinding.topBar, topInsets);
        WallpaperDetailBinding bottomBinding = this.binding;
        NullChecks.checkNotNull(bottomBinding);
        InsetsHelper.setOnApplyWindowInsetsListener((LinearLayout) bottomBinding.bottomActions, new InsetsListener(12));
        // The five buttons share one listener class, told apart by tags 0 to 4 in the order back,
        // apply, favorite, download, share.
        WallpaperDetailBinding g6 = this.binding;
        NullChecks.checkNotNull(g6);
        ((ImageButton) g6.btnBack).setOnClickListener(new DetailClickListener(this, 0));
        ((MaterialButton) g6.btnApply).setOnClickListener(new DetailClickListener(this, 1));
        ((ImageButton) g6.btnFavorite).setOnClickListener(new DetailClickListener(this, 2));
        ((ImageButton) g6.btnDownload).setOnClickListener(new DetailClickListener(this, 3));
        ((ImageButton) g6.btnShare).setOnClickListener(new DetailClickListener(this, 4));
        // The premium badge is visible (0) only when the type equals "Locked" and gone (8)
        // otherwise; a null wallpaper ends in an exception here.
        Wallpaper wallpaper = this.wallpaper;
        if (wallpaper == null) {
            NullChecks.throwUninitialized("wallpaper");
            throw null;
        }
        ((ImageView) g6.ivPremiumBadge).setVisibility(NullChecks.areEqual(wallpaper.getType(), "Locked") ? 0 : 8);
        // getContext returns null when the fragment is not attached, and the check then fails with
        // the message below before any load starts.
        Context context = getContext();
        ArgumentChecks.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // The request manager is bound to this fragment, so Glide ties the load to the fragment's
        // lifecycle.
        RequestManager requestManager = Glide.get(context).getRequestManagerRetriever().get(this);
        RequestBuilder<Bitmap> b = requestManager.asBitmap();
        Wallpaper wallpaper2 = this.wallpaper;
        if (wallpaper2 == null) {
            NullChecks.throwUninitialized("wallpaper");
            throw null;
        }
        String image = wallpaper2.getImage();
        NullChecks.checkNotNullParameter(image, "path");
        // The URL is the base URL, then "storage/", then the image path. For an image path "a.jpg"
        // the request goes to the base URL followed by "storage/a.jpg". The path must not be null.
        RequestBuilder<Bitmap> D2 = b.load(ApiClient.getBaseUrl().concat("storage/").concat(image));
        D2.into(new BitmapTarget(this));
        WallpaperDetailBinding favoriteBinding = this.binding;
        NullChecks.checkNotNull(favoriteBinding);
        // Filled icon when favorite and outline otherwise, matching the flag read in onCreate.
        int i = this.isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border;
        ((ImageButton) favoriteBinding.btnFavorite).setImageResource(i);
    }

    /**
     * Must run while the view exists, because it reads binding and calls getViewLifecycleOwner.
     */
    public final void downloadWallpaper() {
        if (this.bitmap == null) {
            Toast.makeText(requireContext(), "Wallpaper not loaded yet", 0).show();
            return;
        }
        // Shows progress and disables the download button before the job starts, so further taps
        // do nothing while it stays disabled; this method never re-enables it.
        WallpaperDetailBinding progressBinding = this.binding;
        NullChecks.checkNotNull(progressBinding);
        ((ProgressBar) progressBinding.progressBar).setVisibility(0);
        WallpaperDetailBinding downloadBinding = this.binding;
        NullChecks.checkNotNull(downloadBinding);
        ((ImageButton) downloadBinding.btnDownload).setEnabled(false);
        // The job runs on the IO dispatcher in the scope of the view lifecycle owner, not the
        // fragment's own lifecycle.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(getViewLifecycleOwner()), CoroutineDispatchers.io,
                new DownloadJob(this, null), 2);
    }

    /**
     * which is passed unchanged to ApplyJob. The review request and the apply job start back to
     * back, and the job does not wait for the review task.
     */
    public final void applyWallpaper(int which) {
        if (this.bitmap == null) {
            Toast.makeText(requireContext(), "Wallpaper not loaded yet", 0).show();
            return;
        }
        ReviewClient reviewManager = this.reviewManager;
        if (reviewManager == null) {
            NullChecks.throwUninitialized("reviewManager");
            throw null;
        }
        // Starts the in-app review flow alongside applying the wallpaper.
        ReviewService service = (ReviewService) reviewManager.service;
        // Logs the review service's package name before making the request.
        Object[] logArgs = {service.packageName};
        PlayLogger logger = ReviewService.LOGGER;
        logger.info("requestInAppReview (%s)", logArgs);
        ServiceConnector connector = service.connector;
        ReviewTask task;
        // With no connector the request cannot be sent, so a task that has already failed is built
        // instead of posting a request.
        if (connector == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                PlayLogger.log(logger.tag, "Play Store app is either not installed or not the official version", noArgs);
            }
            Locale locale = Locale.getDefault();
            // The error code and the lookup key are both -1. The message reads "Review Error(-1):
            // ", followed by the table entry for -1 and its anchor reference when the table has
            // that key, or nothing when it does not.
            Integer errorCode = -1;
            HashMap messages = ReviewErrorCodes.messages;
            Integer lookupCode = -1;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(lookupCode) ? ""
                    : (String) messages.get(lookupCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + (String) ReviewErrorCodes.anchors.get(lookupCode) + ")");
            // The Status carries the same code and message and becomes the task's exception, so
            // the completion listener sees a failed task.
            Status status = new Status(-1, message, null, null);
            ReviewException exception = new ReviewException(status);
            task = new ReviewTask();
            task.setException(exception);
        } else {
            // The source is passed twice to both the callback and the request. The request is
            // posted to the connector's handler and the source's task is returned at once, to
            // complete later.
            ReviewTaskSource source = new ReviewTaskSource();
            ReviewFlowCallback callback = new ReviewFlowCallback(service, source, source);
            ReviewFlowRequest request = new ReviewFlowRequest(connector, source, source, callback);
            connector.getHandler().post(request);
            task = source.task;
        }
        // Both branches yield a task, and the completion listener is attached whether that task
        // has already failed or is still pending.
        NullChecks.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
        task.addOnCompleteListener(new CompletionListener(20, this));
        // As in download, shows progress and disables the apply button before starting the job,
        // and nothing here waits for the review.
        WallpaperDetailBinding progressBinding = this.binding;
        NullChecks.checkNotNull(progressBinding);
        ((ProgressBar) progressBinding.progressBar).setVisibility(0);
        WallpaperDetailBinding applyBinding = this.binding;
        NullChecks.checkNotNull(applyBinding);
        ((MaterialButton) applyBinding.btnApply).setEnabled(false);
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(getViewLifecycleOwner()), CoroutineDispatchers.io,
                new ApplyJob(which, null, this), 2);
    }

    public final void showSetAsDialog() {
        // onGetLayoutInflater is called only when the cache is empty, and later dialogs reuse the
        // cached inflater.
        LayoutInflater inflater = this.mLayoutInflater;
        if (inflater == null) {
            inflater = onGetLayoutInflater(null);
            this.mLayoutInflater = inflater;
        }
        OptionsDialogBinding dialogBinding = OptionsDialogBinding.inflate(inflater);
        // A new dialog is built on each call, with a show listener tagged 0.
        OptionsBottomSheetDialog dialog = new OptionsBottomSheetDialog(requireContext());
        dialog.setOnShowListener(new ShowListener(0));
        // The layout holds an options section and a message section; this dialog shows the options
        // (0) and hides the message (8). The home, lock and both buttons share one listener class
        // with tags 4, 5 and 6 and each receives the dialog, while cancel gets a dismiss listener
        // for the same dialog.
        dialog.setContentView((LinearLayout) dialogBinding.root);
        ((LinearLayout) dialogBinding.optionsLayout).setVisibility(0);
        ((LinearLayout) dialogBinding.messageLayout).setVisibility(8);
        ((TextView) dialogBinding.tvTitle).setText("Set Wallpaper As");
        ((MaterialButton) dialogBinding.btnHome).setOnClickListener(new SetAsClickListener(this, dialog, 4));
        ((MaterialButton) dialogBinding.btnLock).setOnClickListener(new SetAsClickListener(this, dialog, 5));
        ((MaterialButton) dialogBinding.btnBoth).setOnClickListener(new SetAsClickListener(this, dialog, 6));
        ((MaterialButton) dialogBinding.btnCancel).setOnClickListener(new DismissClickListener(dialog, 1));
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required, and without a bundle the fragment fails at once with itself
        // named in the message.
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        // The "wallpaper" entry must exist, or the not-null check fails.
        Parcelable parcelable = bundle.getParcelable("wallpaper");
        NullChecks.checkNotNull(parcelable);
        this.wallpaper = (Wallpaper) parcelable;
        // First access to prefs creates the preferences here, so the favorite flag is read before
        // any view exists.
        SharedPreferences sharedPreferences = (SharedPreferences) this.prefs.getValue();
        Wallpaper wallpaper = this.wallpaper;
        if (wallpaper == null) {
            NullChecks.throwUninitialized("wallpaper");
            throw null;
        }
        // Favorite state is keyed by the image path, so two Wallpaper objects with the same image
        // share one flag.
        this.isFavorite = sharedPreferences.getBoolean(wallpaper.getImage(), false);
        Context context = requireContext();
        Context applicationContext = context.getApplicationContext();
        // The review service gets the application context when there is one, since it outlives the
        // activity, and the fragment's context otherwise.
        Context reviewContext = applicationContext != null ? applicationContext : context;
        this.reviewManager = new ReviewClient(new ReviewService(reviewContext));
    }

    @Override
    public final void onDestroyView() {
        // Calls the superclass method, then drops the binding so no view references outlive the
        // view. Later code that reads binding fails its not-null check.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to viewGroup, since the fragment manager adds the returned
        // root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_wallpaper_detail, viewGroup, false);
        // Each required id is looked up in turn, and i always holds the id being looked up, so the
        // exception names the first missing view. For example, if btnDownload is absent the
        // lookups stop there and the message ends with that id's resource name.
        int i = R.id.bottomActions;
        LinearLayout linearLayout = (LinearLayout) ArgumentChecks.findChildViewById(inflate, R.id.bottomActions);
        if (linearLayout != null) {
            i = R.id.btnApply;
            MaterialButton materialButton = (MaterialButton) ArgumentChecks.findChildViewById(inflate, R.id.btnApply);
            if (materialButton != null) {
                i = R.id.btnBack;
                ImageButton imageButton = (ImageButton) ArgumentChecks.findChildViewById(inflate, R.id.btnBack);
                if (imageButton != null) {
                    i = R.id.btnDownload;
                    ImageButton imageButton2 = (ImageButton) ArgumentChecks.findChildViewById(inflate, R.id.btnDownload);
                    if (imageButton2 != null) {
                        i = R.id.btnFavorite;
                        ImageButton imageButton3 = (ImageButton) ArgumentChecks.findChildViewById(inflate, R.id.btnFavorite);
                        if (imageButton3 != null) {
                            i = R.id.btnInfo;
                            // btnInfo must exist for binding to succeed, but it is not stored in
                            // the binding.
                            if ((ImageButton) ArgumentChecks.findChildViewById(inflate, R.id.btnInfo) != null) {
                                i = R.id.btnShare;
                                ImageButton imageButton5 = (ImageButton) ArgumentChecks.findChildViewById(inflate, R.id.btnShare);
                                if (imageButton5 != null) {
                                    i = R.id.ivPremiumBadge;
                                    ImageView imageView = (ImageView) ArgumentChecks.findChildViewById(inflate, R.id.ivPremiumBadge);
                                    if (imageView != null) {
                                        i = R.id.ivWallpaper;
                                        ImageView imageView2 = (ImageView) ArgumentChecks.findChildViewById(inflate, R.id.ivWallpaper);
                                        if (imageView2 != null) {
                                            i = R.id.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ArgumentChecks.findChildViewById(inflate, R.id.progressBar);
                                            if (progressBar != null) {
                                                i = R.id.topBar;
                                                LinearLayout linearLayout2 = (LinearLayout) ArgumentChecks.findChildViewById(inflate, R.id.topBar);
                                                if (linearLayout2 != null) {
                                                    // The root must be a CoordinatorLayout, and any
                                                    // other root type fails this cast.
                                                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                                    WallpaperDetailBinding detailBinding = new WallpaperDetailBinding();
                                                    detailBinding.bottomActions = linearLayout;
                                                    detailBinding.btnApply = materialButton;
                                                    detailBinding.btnBack = imageButton;
                                                    detailBinding.btnDownload = imageButton2;
                                                    detailBinding.btnFavorite = imageButton3;
                                                    detailBinding.btnShare = imageButton5;
                                                    detailBinding.ivPremiumBadge = imageView;
                                                    detailBinding.ivWallpaper = imageView2;
                                                    detailBinding.progressBar = progressBar;
                                                    detailBinding.topBar = linearLayout2;
                                                    // binding is set only after every lookup has
                                                    // succeeded, so it is never partly filled.
                                                    this.binding = detailBinding;
                                                    NullChecks.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                                                    return coordinatorLayout;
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
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
