/*
 * Shows compass and altitude readings on top of a rear-camera preview. onCreate inflates the
 * layout and confirms that 26 required child views exist. It then builds the binding and hands its
 * text and image views to a CompassMonitor and a LocationMonitor, and sets panel visibility from
 * location status and stored preferences. Last, it gets or initializes the shared CameraX instance
 * and chains a future whose listener runs on the main executor with this activity. startCamera
 * builds preview, analysis and capture use cases and binds them to this activity's lifecycle on
 * the back lens, while onStart, onResume and onPause start and stop the two monitors, so they need
 * onCreate to have finished first.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import app.compass.CompassMonitor;
import app.compass.LocationMonitor;
import app.location.LocationStatus;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCaptureUseCase;
import androidx.camera.core.RoleWrapper;
import androidx.camera.core.PreviewUseCase;
import androidx.camera.core.CameraUseCase;
import androidx.camera.core.CameraLensSelector;
import androidx.camera.core.CameraXInstance;
import androidx.camera.core.PreviewCaptureBuilder;
import androidx.camera.core.AnalysisVideoBuilder;
import androidx.camera.core.ImageAnalysisUseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewSurfaceProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Preconditions;

import androidx.viewbinding.ViewBindings;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import cameraconfig.ImageInputConfig;
import cameraconfig.Option;
import cameraconfig.ImageAnalysisConfig;
import cameraconfig.ImageCaptureConfig;
import cameraconfig.LensFacingCameraFilter;
import cameraconfig.PreviewConfig;
import cameraconfig.MutableConfig;
import cameraconfig.OptionsBundle;
import cameraconfig.SessionHolder;
import cameraconfig.ImageOutputConfig;

import app.storage.PreferenceStore;

import extensions.ExtenderModes;
import extensions.ExtenderSupport;
import extensions.ImageExtender;
import extensions.NoOpExtender;
import extensions.HdrExtender;

/**
 * The public fields are assigned only in onCreate and stay null until it finishes; the lifecycle
 * overrides and startCamera dereference them without null checks.
 */
public class CameraCompassActivity extends AppCompatActivity {
    /**
     * Created in onCreate with the application context and given six text views plus the compass
     * image before any listening starts. On a normal start startListening reaches it twice, from
     * onStart and then from onResume, while onPause calls stopListening once.
     */
    public CompassMonitor compassController;
    /**
     * Only the location altitude text view is wired into it; it listens between onResume and
     * onPause.
     */
    public LocationMonitor locationMonitor;

    /**
     * Holds the root layout and the 18 child views that the rest of the class touches; the eight
     * views that onCreate only checks for presence, such as dialImage and toolbar, are not stored
     * in it.
     */
    public databinding.CameraCompassBinding binding;

    public static final int INITIAL_INDEX = 0;

    static {
        SparseIntArray orientations = new SparseIntArray();
        orientations.append(0, 90);
        orientations.append(1, 0);
        orientations.append(2, 270);
        orientations.append(3, 180);
    }

    /**
     * Case-sensitive prefix test: "check..." makes the view VISIBLE, "unCheck..." makes it GONE,
     * and any other string leaves the visibility as it was. A null flag throws.
     */
    public static void applyCheckVisibility(View view, String flag) {
        if (flag.startsWith("check")) {
            view.setVisibility(View.VISIBLE);
        } else if (flag.startsWith("unCheck")) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Declared before the lookups because it is assigned inside the synchronized block and
        // then chained after that block ends.
        ListenableFuture initFuture;
        // The base activity setup runs before anything is inflated or set as content.
        super.onCreate(savedInstanceState);

        // Inflated with no parent and attachToRoot false, so the tree stays detached until
        // setContentView; every lookup below searches this tree rather than the window.
        View view = getLayoutInflater().inflate(R.layout.activity_camera_compass, null, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // chain falls through and the exception below names that first missing view rather than a
        // later one.
        int missingId = R.id.compassLayout;

        // compassLayout is only checked for presence. Each level sets missingId to the next ID
        // before looking it up, and only when all 26 lookups succeed does control reach the
        // binding and the early return.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.compassLayout) != null) {
            missingId = R.id.dialImage;

            // dialImage, like readingsLayout, dialLayout, toolbar and the three labels, is
            // required, but its reference is dropped after the null test.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.dialImage) != null) {
                missingId = R.id.backButton;

                // Kept for the binding; the click listener set at the end of this path is attached
                // to it.
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
                if (backButton != null) {
                    missingId = R.id.compassImage;

                    ImageView compassImage = (ImageView) ViewBindings.findChildViewById(view, R.id.compassImage);
                    if (compassImage != null) {
                        missingId = R.id.locationLayout;

                        LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.locationLayout);
                        if (locationLayout != null) {
                            missingId = R.id.magneticFieldLayout;

                            LinearLayout magneticFieldLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.magneticFieldLayout);
                            if (magneticFieldLayout != null) {
                                missingId = R.id.metersLayout;

                                LinearLayout metersLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.metersLayout);
                                if (metersLayout != null) {
                                    missingId = R.id.readingsLayout;

                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.readingsLayout) != null) {
                                        missingId = R.id.cameraPreview;

                                        // The PreviewView that startCamera later clears and hands
                                        // to a PreviewSurfaceProvider.
                                        PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(view, R.id.cameraPreview);
                                        if (cameraPreview != null) {
                                            missingId = R.id.angleLayout;

                                            RelativeLayout angleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.angleLayout);
                                            if (angleLayout != null) {
                                                missingId = R.id.axisLayout;

                                                RelativeLayout axisLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.axisLayout);
                                                if (axisLayout != null) {
                                                    missingId = R.id.dialLayout;

                                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.dialLayout) != null) {
                                                        missingId = R.id.toolbar;

                                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                                            missingId = R.id.trueHeadingLayout;

                                                            RelativeLayout trueHeadingLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.trueHeadingLayout);
                                                            if (trueHeadingLayout != null) {
                                                                missingId = R.id.headingText;

                                                                TextView headingText = (TextView) ViewBindings.findChildViewById(view, R.id.headingText);
                                                                if (headingText != null) {
                                                                    missingId = R.id.axisLabel;

                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.axisLabel) != null) {
                                                                        missingId = R.id.tiltText;

                                                                        TextView tiltText = (TextView) ViewBindings.findChildViewById(view, R.id.tiltText);
                                                                        if (tiltText != null) {
                                                                            missingId = R.id.angleLabel;

                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.angleLabel) != null) {
                                                                                missingId = R.id.declinationText;

                                                                                TextView declinationText = (TextView) ViewBindings.findChildViewById(view, R.id.declinationText);
                                                                                if (declinationText != null) {
                                                                                    missingId = R.id.locationAltitudeText;

                                                                                    TextView locationAltitudeText = (TextView) ViewBindings.findChildViewById(view, R.id.locationAltitudeText);
                                                                                    if (locationAltitudeText != null) {
                                                                                        missingId = R.id.magneticFieldText;

                                                                                        TextView magneticFieldText = (TextView) ViewBindings.findChildViewById(view, R.id.magneticFieldText);
                                                                                        if (magneticFieldText != null) {
                                                                                            missingId = R.id.altitudeText;

                                                                                            TextView altitudeText = (TextView) ViewBindings.findChildViewById(view, R.id.altitudeText);
                                                                                            if (altitudeText != null) {
                                                                                                missingId = R.id.altitudeOffText;

                                                                                                TextView altitudeOffText = (TextView) ViewBindings.findChildViewById(view, R.id.altitudeOffText);
                                                                                                if (altitudeOffText != null) {
                                                                                                    missingId = R.id.locationAltitudeOffText;

                                                                                                    TextView locationAltitudeOffText = (TextView) ViewBindings.findChildViewById(view, R.id.locationAltitudeOffText);
                                                                                                    if (locationAltitudeOffText != null) {
                                                                                                        missingId = R.id.trueHeadingLabel;

                                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.trueHeadingLabel) != null) {
                                                                                                            missingId = R.id.headingDegreesText;

                                                                                                            TextView headingDegreesText = (TextView) ViewBindings.findChildViewById(view, R.id.headingDegreesText);
                                                                                                            if (headingDegreesText != null) {
                                                                                                                // The cast assumes the layout's root is a
                                                                                                                // RelativeLayout; any other root type throws
                                                                                                                // ClassCastException here, after all lookups have
                                                                                                                // passed.
                                                                                                                RelativeLayout rootLayout = (RelativeLayout) view;
                                                                                                                // Every view passed here has passed its null test
                                                                                                                // above, so the binding receives no null view.
                                                                                                                binding = new databinding.CameraCompassBinding(rootLayout, backButton, compassImage, locationLayout, magneticFieldLayout, metersLayout, cameraPreview, angleLayout, axisLayout, trueHeadingLayout, headingText, tiltText, declinationText, locationAltitudeText, magneticFieldText, altitudeText, altitudeOffText, locationAltitudeOffText, headingDegreesText);
                                                                                                                // Content is set only after all 26 views are
                                                                                                                // confirmed, so a missing view throws before the
                                                                                                                // screen shows a partly wired layout.
                                                                                                                setContentView(rootLayout);

                                                                                                                // MyApplication.instance is a static reference;
                                                                                                                // requireNonNull throws NullPointerException if it
                                                                                                                // is not set by the time this activity is created,
                                                                                                                // and the event is logged with an empty Bundle.
                                                                                                                MyApplication myApplication = MyApplication.instance;
                                                                                                                Objects.requireNonNull(myApplication);
                                                                                                                myApplication.logEvent("load_camera_compass_activity", new Bundle());


                                                                                                                // The two pairs are mutually exclusive: either both
                                                                                                                // altitude texts are VISIBLE and both "off" texts
                                                                                                                // GONE, or the reverse.
                                                                                                                if (LocationStatus.isEnabled(this)) {
                                                                                                                    // Decided once here; onResume does not revisit these
                                                                                                                    // four views, so a change in location settings while
                                                                                                                    // this activity exists leaves them as they were.
                                                                                                                    binding.altitudeText.setVisibility(View.VISIBLE);
                                                                                                                    binding.locationAltitudeText.setVisibility(View.VISIBLE);
                                                                                                                    binding.altitudeOffText.setVisibility(View.GONE);
                                                                                                                    binding.locationAltitudeOffText.setVisibility(View.GONE);
                                                                                                                } else {
                                                                                                                    binding.altitudeText.setVisibility(View.GONE);
                                                                                                                    binding.locationAltitudeText.setVisibility(View.GONE);
                                                                                                                    binding.altitudeOffText.setVisibility(View.VISIBLE);
                                                                                                                    binding.locationAltitudeOffText.setVisibility(View.VISIBLE);
                                                                                                                }

                                                                                                                // The monitor gets its views through public fields
                                                                                                                // rather than its constructor. All of them,
                                                                                                                // including compassImage set after the preference
                                                                                                                // checks, are assigned before onStart first calls
                                                                                                                // startListening; fieldStrengthText receives the
                                                                                                                // magnetic field text view.
                                                                                                                compassController = new CompassMonitor(getApplicationContext());
                                                                                                                compassController.altitudeText = binding.altitudeText;
                                                                                                                compassController.headingText = binding.headingText;
                                                                                                                compassController.headingDegreesText = binding.headingDegreesText;
                                                                                                                compassController.declinationText = binding.declinationText;
                                                                                                                compassController.fieldStrengthText = binding.magneticFieldText;
                                                                                                                compassController.tiltText = binding.tiltText;


                                                                                                                // Built with the application context like the
                                                                                                                // compass monitor; only the location altitude text
                                                                                                                // is attached.
                                                                                                                locationMonitor = new LocationMonitor(getApplicationContext());
                                                                                                                locationMonitor.altitudeText = binding.locationAltitudeText;

                                                                                                                // getInstance supplies the store whose preferences
                                                                                                                // field is read directly for the six panel flags
                                                                                                                // below.
                                                                                                                PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
                                                                                                                SharedPreferences sharedPreferences = preferenceStore.preferences;
                                                                                                                // Each default begins with "check", so with no
                                                                                                                // stored value every one of these six panels is
                                                                                                                // shown. A stored value starting with "unCheck"
                                                                                                                // hides its panel, e.g. is_axis_text = "unCheckAxis"
                                                                                                                // makes axisLayout GONE; a value starting with
                                                                                                                // neither keeps the visibility from the layout file.
                                                                                                                applyCheckVisibility(binding.trueHeadingLayout, sharedPreferences.getString("is_true_heading_text", "checkTrueHeading"));
                                                                                                                applyCheckVisibility(binding.axisLayout, sharedPreferences.getString("is_axis_text", "checkAxis"));
                                                                                                                applyCheckVisibility(binding.magneticFieldLayout, sharedPreferences.getString("is_magnectic_field_text", "checkMagnecticField"));
                                                                                                                applyCheckVisibility(binding.angleLayout, sharedPreferences.getString("is_angle_text", "checkAngle"));
                                                                                                                applyCheckVisibility(binding.metersLayout, sharedPreferences.getString("is_meters_text", "checkMetes"));
                                                                                                                applyCheckVisibility(binding.locationLayout, sharedPreferences.getString("is_location_text", "checkLocation"));
                                                                                                                // Set apart from the other monitor fields, but still
                                                                                                                // before any startListening call.
                                                                                                                compassController.compassImage = binding.compassImage;


                                                                                                                // Reuse the CameraX instance, initializing it again when none is usable
                                                                                                                synchronized (CameraXInstance.INSTANCE_LOCK) {
                                                                                                                    // Holding INSTANCE_LOCK across get, shutdown and
                                                                                                                    // initialize makes the check-then-initialize
                                                                                                                    // sequence atomic against other code taking the same
                                                                                                                    // lock. A future that is still pending is kept and
                                                                                                                    // chained as it is.
                                                                                                                    initFuture = CameraXInstance.getInstanceLocked();
                                                                                                                    if (initFuture.isDone()) {
                                                                                                                        try {
                                                                                                                            // Only reached for a completed future, so get
                                                                                                                            // returns or throws at once; a success leaves
                                                                                                                            // initFuture unchanged.
                                                                                                                            initFuture.get();
                                                                                                                        } catch (InterruptedException e) {
                                                                                                                            throw new RuntimeException("Unexpected thread interrupt. Should not be possible since future is already complete.", e);
                                                                                                                        } catch (ExecutionException unused) {
                                                                                                                            // A failed earlier initialization is shut down and
                                                                                                                            // initFuture cleared, so the block below initializes
                                                                                                                            // a new instance instead of chaining the failure.
                                                                                                                            CameraXInstance.shutdownLocked();
                                                                                                                            initFuture = null;
                                                                                                                        }
                                                                                                                    }

                                                                                                                    if (initFuture == null) {
                                                                                                                        // The provider is sought first on the application
                                                                                                                        // itself, then through a class named in a string
                                                                                                                        // resource.
                                                                                                                        Application application = (Application) getApplicationContext();
                                                                                                                        Camera2Config.DefaultProvider provider = null;
                                                                                                                        if ((Object) application instanceof Camera2Config.DefaultProvider) {
                                                                                                                            provider = (Camera2Config.DefaultProvider) (Object) application;
                                                                                                                        } else {
                                                                                                                            try {
                                                                                                                                // The named class is loaded and built through its
                                                                                                                                // no-argument constructor. A class that loads but is
                                                                                                                                // not a Camera2Config.DefaultProvider fails the cast
                                                                                                                                // with ClassCastException, which is not among the
                                                                                                                                // caught types and so leaves onCreate.
                                                                                                                                provider = (Camera2Config.DefaultProvider) Class.forName(application.getResources().getString(R.string.camerax_default_config_provider)).getDeclaredConstructor().newInstance();
                                                                                                                            } catch (Resources.NotFoundException | ClassNotFoundException | InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
                                                                                                                                // Lookup or construction failures are only logged;
                                                                                                                                // provider stays null and the check below turns that
                                                                                                                                // into IllegalStateException.
                                                                                                                                Log.e("CameraX", "Failed to retrieve default CameraXConfig.Provider from resources", e);
                                                                                                                            }
                                                                                                                        }

                                                                                                                        if (provider == null) {
                                                                                                                            throw new IllegalStateException("CameraX is not initialized properly. Either the CameraXConfig.Provider interface must be implemented by your Application class or a CameraXConfig must be explicitly provided for initialization.");
                                                                                                                        }

                                                                                                                        // initFuture is read again after initializeLocked,
                                                                                                                        // so the chain below follows the newly created
                                                                                                                        // instance.
                                                                                                                        CameraXInstance.initializeLocked(application, provider.getCameraXConfig());
                                                                                                                        initFuture = CameraXInstance.getInstanceLocked();
                                                                                                                    }
                                                                                                                }

                                                                                                                // transformAsync applies the wrapped function to the
                                                                                                                // CameraX instance once initFuture succeeds; if
                                                                                                                // initFuture fails, the chained future fails with
                                                                                                                // the same cause.
                                                                                                                cameraprovider.CameraProviderFunction providerFunction = new cameraprovider.CameraProviderFunction(0);
                                                                                                                Executor executorService = CameraXExecutors.directExecutor();
                                                                                                                // The chained future runs on the executor from
                                                                                                                // CameraXExecutors.directExecutor(), while the listener below runs on this
                                                                                                                // activity's main executor.
                                                                                                                ListenableFuture future = Futures.transformAsync(initFuture, new RoleWrapper(29, providerFunction), executorService);

                                                                                                                // The listener receives this activity and the
                                                                                                                // chained future itself, so it can read the result
                                                                                                                // when it runs; ContextCompat.getMainExecutor puts
                                                                                                                // that run on the main thread, which startCamera's
                                                                                                                // checkMainThread calls require.
                                                                                                                future.addListener(new app.compass.CameraProviderListener(3, this, future), androidx.core.content.ContextCompat.getMainExecutor(this));

                                                                                                                // Wired last, after the camera chain is scheduled;
                                                                                                                // the system back key is handled separately by
                                                                                                                // onBackPressed.
                                                                                                                this.binding.backButton.setOnClickListener(new app.ui.listeners.FinishOnClickListener(this, 2));


                                                                                                                // The only normal exit; falling out of the nested
                                                                                                                // checks reaches the throw instead.
                                                                                                                return;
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
                    }
                }
            }
        }

        // Reached only when some required view is absent from the inflated layout; missingId is the
        // ID of the first lookup that failed, turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // For example, if tiltText is absent, missingId still holds R.id.tiltText and the message
        // ends with its full resource name in package:id/tiltText form.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the preview, analysis and capture use cases and hands them to CameraXInstance.bindToLifecycle with one selector
     * filter. Throws IllegalArgumentException when a builder holds both a target resolution and a
     * target aspect ratio.
     */
    public final void startCamera(cameraprovider.ProcessCameraProvider cameraProvider) {

        // The preview builder's config gets the aspect-ratio check and an input format before it
        // is wrapped into a PreviewConfig.
        PreviewCaptureBuilder previewBuilder = new PreviewCaptureBuilder(2);
        MutableConfig previewConfig = previewBuilder.mutableConfig;
        Object aspectRatio = null;
        try {
            // retrieveOption signals an absent option with IllegalArgumentException; catching it
            // leaves null, which each check below reads as not set.
            aspectRatio = previewConfig.retrieveOption(ImageOutputConfig.targetAspectRatio);
        } catch (IllegalArgumentException unused) {
        }
        // Resolution is only looked up when an aspect ratio is set, so the throw fires just when
        // both are present; either one alone passes.
        if (aspectRatio != null) {
            Object resolution = null;
            try {
                resolution = previewConfig.retrieveOption(ImageOutputConfig.targetResolution);
            } catch (IllegalArgumentException unused) {
            }
            if (resolution != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }
        Object processor = null;
        try {
            // Read only to choose the input format below.
            processor = previewConfig.retrieveOption(PreviewConfig.processor);
        } catch (IllegalArgumentException unused) {
        }

        Option formatOption;
        Object inputFormat;
        // The preview input format depends only on whether a processor option is set: YUV_420_888
        // with one, PRIVATE without.
        if (processor != null) {
            formatOption = ImageInputConfig.inputFormat;
            inputFormat = ImageFormat.YUV_420_888;
        } else {
            formatOption = ImageInputConfig.inputFormat;
            inputFormat = ImageFormat.PRIVATE;
        }
        // Must be written before the next line wraps previewConfig into a PreviewConfig.
        previewConfig.insertOption(formatOption, inputFormat);

        PreviewUseCase preview = new PreviewUseCase(new PreviewConfig(OptionsBundle.from(previewConfig)));
        // The same default executor is assigned again when the surface provider is set further
        // down.
        preview.surfaceProviderExecutor = PreviewUseCase.DEFAULT_SURFACE_PROVIDER_EXECUTOR;
        LinkedHashSet lensFilters = new LinkedHashSet();
        // The selector carries this single filter, for the back lens, and the same selector is
        // used for the extender checks and for binding.
        LensFacingCameraFilter lensFilter = new LensFacingCameraFilter();
        lensFilter.lensFacing = CameraSelector.LENS_FACING_BACK;
        lensFilters.add(lensFilter);

        CameraLensSelector cameraSelector = new CameraLensSelector();
        cameraSelector.lensFilters = lensFilters;
        // The analysis config only goes through the aspect-ratio and resolution check; unlike
        // preview and capture, it gets no input format or rotation here.
        AnalysisVideoBuilder analysisBuilder = new AnalysisVideoBuilder(0);

        OptionsBundle analysisConfig = analysisBuilder.mutableConfig;
        Object analysisAspectRatio = null;
        try {
            analysisAspectRatio = analysisConfig.retrieveOption(ImageOutputConfig.targetAspectRatio);
        } catch (IllegalArgumentException unused) {
        }
        if (analysisAspectRatio != null) {
            Object resolution = null;
            try {
                resolution = analysisConfig.retrieveOption(ImageOutputConfig.targetResolution);
            } catch (IllegalArgumentException unused) {
            }
            if (resolution != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }

        ImageAnalysisUseCase analysis = new ImageAnalysisUseCase(new ImageAnalysisConfig(OptionsBundle.from(analysisConfig)));
        PreviewCaptureBuilder captureBuilder = new PreviewCaptureBuilder(1);
        int extensionMode = ExtenderModes.hdrMode;

        // Falls back to the plain extender when HDR is unsupported or missing
        ImageExtender extender = null;
        // HDR is tried only when ExtenderSupport reports a version; a null version goes straight
        // to the plain extender.
        if (ExtenderSupport.getInstance().getVersion() != null) {
            try {
                // HdrExtender is given captureBuilder; NoClassDefFoundError means the HDR
                // extension classes are absent at run time, which is logged and then treated like
                // having no version.
                extender = new HdrExtender(captureBuilder);
            } catch (NoClassDefFoundError unused) {
                Log.d("HdrImageCaptureExtender", "No HDR image capture extender found. Falling back to default.");
            }
        }

        if (extender == null) {
            extender = new NoOpExtender();
        }

        // enable runs only when isAvailable accepts the back-lens selector. It runs before
        // captureBuilder's config is read below, so whatever the extender puts there is seen by
        // the checks and by getUseCaseConfig.
        if (extender.isAvailable(cameraSelector)) {
            extender.enable(cameraSelector);
        }
        // Display rotation is one of the Surface.ROTATION_ values 0 to 3; it is set as the target
        // rotation on the capture config only.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        MutableConfig captureConfig = captureBuilder.mutableConfig;
        captureConfig.insertOption(ImageOutputConfig.targetRotation, rotation);

        Object captureAspectRatio = null;
        try {
            captureAspectRatio = captureConfig.retrieveOption(ImageOutputConfig.targetAspectRatio);
        } catch (IllegalArgumentException unused) {
        }
        // Same exclusion check as for preview, run after the rotation and any extender options are
        // in place.
        if (captureAspectRatio != null) {
            Object resolution = null;
            try {
                resolution = captureConfig.retrieveOption(ImageOutputConfig.targetResolution);
            } catch (IllegalArgumentException unused) {
            }
            if (resolution != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }

        Object bufferFormatOption = null;
        try {
            bufferFormatOption = captureConfig.retrieveOption(ImageCaptureConfig.bufferFormat);
        } catch (IllegalArgumentException unused) {
        }
        // A stored buffer format that is not an Integer fails this cast with ClassCastException.
        Integer bufferFormat = (Integer) bufferFormatOption;


        // An explicit buffer format becomes the input format, but only when no capture processor
        // is set; checkArgument throws IllegalArgumentException when both are set.
        if (bufferFormat != null) {
            Object captureProcessor = null;
            try {
                captureProcessor = captureConfig.retrieveOption(ImageCaptureConfig.captureProcessor);
            } catch (IllegalArgumentException unused) {
            }
            Preconditions.checkArgument(captureProcessor == null, "Cannot set buffer format with CaptureProcessor defined.");
            captureConfig.insertOption(ImageInputConfig.inputFormat, bufferFormat);
        } else {
            Object captureProcessor = null;
            try {
                captureProcessor = captureConfig.retrieveOption(ImageCaptureConfig.captureProcessor);
            } catch (IllegalArgumentException unused) {
            }

            // With no buffer format, the input format follows the capture processor: JPEG when none
            // is set, YUV_420_888 when one is.
            if (captureProcessor == null) {
                captureConfig.insertOption(ImageInputConfig.inputFormat, ImageFormat.JPEG);
            } else {
                captureConfig.insertOption(ImageInputConfig.inputFormat, ImageFormat.YUV_420_888);
            }
        }
        // getUseCaseConfig is read after the input format is inserted, so the capture use case is
        // built with it.
        ImageCaptureUseCase capture = new ImageCaptureUseCase(captureBuilder.getUseCaseConfig());
        PreviewView previewView = this.binding.cameraPreview;
        // getClass throws NullPointerException if the binding holds no preview view, before any
        // camera state is touched.
        previewView.getClass();
        // checkMainThread fails off the main thread; the view removal and surface provider setup
        // that follow must run there.
        androidx.camera.core.impl.utils.Threads.checkMainThread();
        // Clears any existing children of the PreviewView before a new PreviewSurfaceProvider is
        // created for it.
        previewView.removeAllViews();
        PreviewSurfaceProvider surfaceProvider = new PreviewSurfaceProvider(previewView);

        androidx.camera.core.impl.utils.Threads.checkMainThread();

        // The provider and its executor are assigned together, so the pair handed to a waiting
        // completer below matches them.
        preview.surfaceProvider = surfaceProvider;
        preview.surfaceProviderExecutor = PreviewUseCase.DEFAULT_SURFACE_PROVIDER_EXECUTOR;

        preview.state = 1;

        preview.notifyState();
        // A waiting completer gets the provider and executor pair and is cleared so it is not
        // completed twice. Otherwise, when a surface size is already known, the session config is
        // rebuilt for the current camera ID with that size; with neither, only the state change
        // above applies.
        CallbackToFutureAdapter.Completer completer = preview.surfaceProviderCompleter;
        if (completer != null) {
            completer.set(new Pair(preview.surfaceProvider, preview.surfaceProviderExecutor));
            preview.surfaceProviderCompleter = null;
        } else if (preview.surfaceSize != null) {
            preview.sessionConfig = preview.createPipeline(preview.getCameraId(), (PreviewConfig) preview.useCaseConfig, preview.surfaceSize).build();
        }
        // Any earlier deferrable surface is released once the new provider or session config is in
        // place, and notifyReset follows.
        SessionHolder session = preview.sessionDeferrableSurface;
        if (session != null) {
            session.release();
        }
        preview.notifyReset();
        // The array holds preview, analysis and capture in that order, and all three go into a
        // single bindToLifecycle call with the back-lens selector.
        CameraUseCase[] useCases = new CameraUseCase[3];
        useCases[0] = preview;
        useCases[1] = analysis;
        useCases[2] = capture;

        // Throws NullPointerException on a null provider before binding; the binding itself goes
        // through CameraXInstance, with this activity as the lifecycle owner.
        cameraProvider.getClass();
        CameraXInstance.bindToLifecycle(this, cameraSelector, useCases);
    }

    @Override
    public final void onBackPressed() {
        // Finishes without calling super.onBackPressed, so the back key closes this activity
        // directly.
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Starts compass updates only; location updates wait for onResume.
        this.compassController.startListening();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // startListening is called again after onStart's call, then location starts; both are
        // paired with the stops in onPause.
        this.compassController.startListening();
        this.locationMonitor.startListening();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both monitors stop together; afterwards location starts again only from onResume, while
        // the compass starts again from onStart or onResume.
        this.compassController.stopListening();
        this.locationMonitor.stopListening();
    }

}
