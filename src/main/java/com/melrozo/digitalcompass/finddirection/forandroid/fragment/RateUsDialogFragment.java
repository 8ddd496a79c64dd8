/*
 * Shows a non-cancelable rate-us dialog with a star bar, a feedback box, a send button and a close
 * button, all built from the rate_us layout in onCreateDialog, which also wires the click and
 * rating listeners. onClick branches on the stored rating: no rating gives a toast, five stars
 * opens the app's store page, and any other positive rating checks connectivity and text length
 * before writing a feedback record. That write is done inline against Firestore internals: it
 * ensures a push key and a client exist, builds the document path feedback/<timestamp>, parses the
 * map into a set or patch mutation and enqueues it, with the result handed to a ResultCallback on
 * the main thread. onAttach keeps the context used for error toasts, and onStart dims and sizes
 * the window.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.fragment;

import databinding.RateUsBinding;

import model.ResourcePath;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.feedback.FeedbackHelper;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.PushIdGenerator;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.firestore.core.DatabaseInfo;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.ParseAccumulator;
import com.google.firebase.firestore.core.ParseContext;
import com.google.firebase.firestore.core.ParsedSetData;
import com.google.firebase.firestore.core.WriteTask;
import com.google.firebase.firestore.remote.FirebaseClientGrpcMetadataProvider;
import com.google.firebase.firestore.util.ErrorTransformer;
import com.google.firebase.firestore.util.Executors;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import messaging.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import query.Query;

import model.BasePath;
import model.DocumentKey;
import model.FieldPath;
import model.ObjectValue;

import mutation.FieldTransform;
import mutation.FieldMask;
import mutation.Mutation;
import mutation.PatchMutation;
import mutation.Precondition;
import mutation.SetMutation;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import listeners.RatingChangeListener;
import listeners.TouchListener;

import androidx.viewbinding.ViewBindings;

/**
 * Also acts as the click listener for its own close and send views; onClick tells them apart by
 * comparing the clicked view with the bound ones.
 */
public class RateUsDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateDialog only after every required view has been found.
     */
    public RateUsBinding binding;
    /**
     * Star count the send button acts on; 0 or less means no rating was chosen, and a successful
     * send resets it to 0.
     */
    public int rating;
    /**
     * Context from onAttach, used to load the strings for the length and connectivity toasts.
     */
    public Context attachedContext;
    /**
     * The AlertDialog built in onCreateDialog; the five-star and send paths dismiss it directly
     * rather than through getDialog.
     */
    public AlertDialog dialog;
    public FeedbackHelper feedbackHelper;
    /**
     * Filled on each feedback send; appVersion keeps its earlier value, null at first, when the
     * package lookup fails.
     */
    public String osVersion, appVersion;

    @Override
    public final void onClick(View view) {
        if (view.equals((ImageView) binding.insIvwCloseRate)) {
            // getDialog can be null when the fragment has no dialog, so dismiss is called only
            // when one exists.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (view.equals((AppCompatButton) binding.sendButton)) {
            // Ratings are checked in order: non-positive first, then exactly 5, and every other
            // value falls through to the feedback branch.
            if (rating <= 0) {
                Toast.makeText(requireActivity(), getResources().getString(R.string.please_give_rating_star), Toast.LENGTH_SHORT).show();
            } else if (rating == 5) {

                Context context = requireActivity();
                Uri uri;
                // Tries the store app's market scheme first; if no activity can handle it,
                // startActivity throws ActivityNotFoundException and the web page for the same
                // package id is opened instead.
                try {
                    uri = Uri.parse("market://details?id=" + context.getPackageName());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }

                dialog.dismiss();
            } else {
                // The formatted date becomes the document id under "feedback". Together they must
                // form exactly two segments to pass the even-count check below. The format has
                // millisecond resolution, so sends in the same second get their own ids.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss.SSS");
                Date date = Calendar.getInstance().getTime();

                String currentDate = simpleDateFormat.format(date);
                osVersion = Build.VERSION.RELEASE;
                try {
                    PackageInfo packageInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
                    appVersion = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                ConnectivityManager connectivityManager = (ConnectivityManager)
                        requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null active network means no connection, which gives the connectivity toast
                // and sends nothing.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    // Length is measured after trimming, so ten spaces fail, but the description
                    // sent later is the untrimmed text.
                    if (((EditText) binding.feedback).getText().toString().trim().length() >= 10) {

                        feedbackHelper.beforeSubmit(requireActivity());

                        FeedbackHelper helper = feedbackHelper;
                        Context context = requireActivity();
                        String version = appVersion;
                        String description = ((EditText) binding.feedback).getText().toString();
                        String manufacturer = Build.MANUFACTURER;
                        String model = Build.MODEL;
                        // If the model already begins with the manufacturer, e.g. manufacturer abc
                        // and model abc x1, only the capitalized model is used; otherwise
                        // manufacturer abc and model x1 become the capitalized manufacturer plus "
                        // x1".
                        String deviceModel = model.startsWith(manufacturer)
                                ? FeedbackHelper.capitalize(model)
                                : FeedbackHelper.capitalize(manufacturer) + " " + model;
                        String systemVersion = osVersion;
                        String stars = String.valueOf(rating);
                        // The progress dialog is shown before the write is queued; the same helper
                        // is handed to the completion callback at the end.
                        helper.progressDialog.show();

                        // Generate a unique push key the first time feedback is sent
                        if (TextUtils.isEmpty(helper.pushKey)) {
                            app.instances.ResourcePath reference = helper.reference;
                            long timestamp = reference.repository.serverClock.millis();
                            String pushKey;
                            // Locking on the generator class keeps lastTimestamp and
                            // lastRandomChars consistent when several threads make keys at once.
                            synchronized (PushIdGenerator.class) {
                                boolean sameTimestamp = timestamp == PushIdGenerator.lastTimestamp;
                                PushIdGenerator.lastTimestamp = timestamp;
                                char[] timestampChars = new char[8];
                                StringBuilder builder = new StringBuilder(20);
                                // Encodes the server-clock millis as 8 base-64 digits, most
                                // significant first; for timestamp 64 the loop writes alphabet[0]
                                // at index 7, alphabet[1] at index 6 and alphabet[0] everywhere
                                // else.
                                for (int i = 7; i >= 0; i--) {
                                    timestampChars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                            .charAt((int) (timestamp % 64L));
                                    timestamp /= 64L;
                                }
                                // After eight divisions by 64 the value is 0 only for timestamps
                                // below 64^8, that is 2^48.
                                Utilities.hardAssert(timestamp == 0L);
                                builder.append(timestampChars);
                                if (sameTimestamp) {
                                    // Same millisecond: increment the previous random part
                                    for (int i = 11; i >= 0; i--) {
                                        int[] randomChars = PushIdGenerator.lastRandomChars;
                                        int value = randomChars[i];
                                        if (value != 63) {
                                            randomChars[i] = value + 1;
                                            break;
                                        }
                                        randomChars[i] = 0;
                                    }
                                } else {
                                    // New millisecond: draw 12 fresh random digits in 0..63, which
                                    // become the state the next same-millisecond key increments.
                                    for (int i = 0; i < 12; i++) {
                                        PushIdGenerator.lastRandomChars[i] = PushIdGenerator.random.nextInt(64);
                                    }
                                }
                                for (int i = 0; i < 12; i++) {
                                    builder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                            .charAt(PushIdGenerator.lastRandomChars[i]));
                                }
                                // 8 timestamp characters plus 12 random ones give 20.
                                Utilities.hardAssert(builder.length() == 20);
                                pushKey = builder.toString();
                            }
                            ChildKey childKey = ChildKey.fromString(pushKey);
                            Path childPath = reference.path.child(childKey);
                            // Only the last segment of the child path, the key just made, is kept;
                            // an empty path would leave pushKey null.
                            helper.pushKey = childPath.isEmpty() ? null : childPath.getLast().key;
                        }
                        try {
                            // Re-reads the version name; on failure, version keeps the appVersion
                            // value copied above.
                            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Seven string fields; Rate Star is the rating as text, and the Date
                        // string is also used as the document id.
                        HashMap<String, Object> feedbackData = new HashMap<>();
                        feedbackData.put("App Version", version);
                        feedbackData.put("Description", description);
                        feedbackData.put("Device Model", deviceModel);
                        feedbackData.put("Date", currentDate);
                        feedbackData.put("OS Version", systemVersion);
                        feedbackData.put("Rate Star", stars);
                        feedbackData.put("From Screen", "Setting Screen");
                        FirebaseFirestore firestore = helper.firestore;

                        // Create the Firestore client if it does not exist yet
                        if (firestore.client == null) {
                            // Double-checked: the second null test inside the lock stops two
                            // threads that both passed the first test from each building a client.
                            synchronized (firestore.databaseId) {
                                if (firestore.client == null) {
                                    DatabaseInfo databaseInfo = new DatabaseInfo(12, firestore.databaseId, firestore.persistenceKey);
                                    firestore.client = new FirestoreClient(firestore.context, databaseInfo, firestore.settings,
                                            (FirebaseAuthCredentialsProvider) firestore.authProvider, (FirebaseAppCheckTokenProvider) firestore.appCheckProvider,
                                            firestore.asyncQueue, (FirebaseClientGrpcMetadataProvider) firestore.metadataProvider);
                                }
                            }
                        }

                        // Write the feedback to the document feedback/<date>
                        ResourcePath collectionPath = ResourcePath.fromString("feedback");
                        Query collection = Query.atPath(collectionPath);
                        // A one-segment path such as feedback passes this odd-count check; a
                        // nested path like a/b would throw before anything is written.
                        if (collectionPath.segments.size() % 2 != 1) {
                            String message = "Invalid collection reference. Collection references must have an odd number of segments, but "
                                    + collectionPath.canonicalString() + " has " + collectionPath.segments.size();
                            throw new IllegalArgumentException(message);
                        }
                        // The date string is split into segments that are appended after the
                        // collection's, so the document path is the collection segments followed
                        // by the date segments.
                        Preconditions.checkNotNull(currentDate, "Provided document path must not be null.");
                        ResourcePath basePath = collection.path;
                        BasePath documentSegments = ResourcePath.fromString(currentDate);
                        List segments = basePath.segments;
                        ArrayList combinedSegments = new ArrayList<>(segments);
                        combinedSegments.addAll(documentSegments.segments);
                        ResourcePath documentPath = (ResourcePath) basePath.withSegments(combinedSegments);
                        // Any odd total throws here, so a date string that split into two segments
                        // would make three and abort the send before any write.
                        if (documentPath.segments.size() % 2 != 0) {
                            String message = "Invalid document reference. Document references must have an even number of segments, but "
                                    + documentPath.canonicalString() + " has " + documentPath.segments.size();
                            throw new IllegalArgumentException(message);
                        }
                        DocumentKey documentKey = new DocumentKey(documentPath);
                        // OVERWRITE has merge off in the Firestore library, so the else branch
                        // below runs and the result carries no field mask.
                        SetOptions options = SetOptions.OVERWRITE;
                        Preconditions.checkNotNull(options, "Provided options must not be null.");
                        ParsedSetData parsedData;
                        // Merge parsing collects every written field path and transform into the
                        // accumulator so that a mask can be derived or checked.
                        if (options.merge) {
                            UserDataReader dataReader = firestore.userDataReader;
                            FieldMask fieldMask = options.fieldMask;
                            ParseAccumulator accumulator = new ParseAccumulator(2);
                            ObjectValue value = dataReader.parseData(feedbackData, new ParseContext(17, accumulator, FieldPath.EMPTY, false));
                            HashSet parsedPaths = accumulator.fieldMask;
                            ArrayList transforms = accumulator.fieldTransforms;
                            if (fieldMask != null) {
                                Set<FieldPath> maskPaths = fieldMask.paths;
                                // Each mask path must be a prefix of some parsed field or
                                // transform path; the labeled continue moves to the next mask path
                                // as soon as one matches, and a path with no match throws.
                                maskLoop: for (FieldPath maskPath : maskPaths) {
                                    for (FieldPath parsedPath : (HashSet<FieldPath>) parsedPaths) {
                                        if (maskPath.isPrefixOf(parsedPath)) {
                                            continue maskLoop;
                                        }
                                    }
                                    for (FieldTransform transform : (ArrayList<FieldTransform>) transforms) {
                                        if (maskPath.isPrefixOf(transform.path)) {
                                            continue maskLoop;
                                        }
                                    }
                                    String message = "Field '" + maskPath.canonicalString()
                                            + "' is specified in your field mask but not in your input data.";
                                    throw new IllegalArgumentException(message);
                                }
                                // Keeps only transforms that lie under some mask path; the break
                                // stops a transform from being added twice when several mask paths
                                // cover it.
                                ArrayList maskedTransforms = new ArrayList<>();
                                for (FieldTransform transform : (ArrayList<FieldTransform>) transforms) {
                                    FieldPath transformPath = transform.path;
                                    for (FieldPath maskPath : maskPaths) {
                                        if (maskPath.isPrefixOf(transformPath)) {
                                            maskedTransforms.add(transform);
                                            break;
                                        }
                                    }
                                }
                                List fieldTransforms = Collections.unmodifiableList(maskedTransforms);
                                parsedData = new ParsedSetData(value, fieldMask, fieldTransforms, 11);
                            } else {
                                // With merge but no explicit mask, every parsed field path becomes
                                // the mask.
                                FieldMask parsedMask = new FieldMask(parsedPaths);
                                List fieldTransforms = Collections.unmodifiableList(transforms);
                                parsedData = new ParsedSetData(value, parsedMask, fieldTransforms, 11);
                            }
                        } else {
                            UserDataReader dataReader = firestore.userDataReader;
                            // Overwrite parsing keeps only the transforms; the null mask below is
                            // what selects a full set rather than a patch.
                            ParseAccumulator accumulator = new ParseAccumulator(1);
                            ObjectValue value = dataReader.parseData(feedbackData, new ParseContext(17, accumulator, FieldPath.EMPTY, false));
                            List fieldTransforms = Collections.unmodifiableList(accumulator.fieldTransforms);
                            parsedData = new ParsedSetData(value, null, fieldTransforms, 11);
                        }
                        FirestoreClient client = firestore.client;
                        Precondition precondition = Precondition.NONE;
                        FieldMask parsedMask = parsedData.fieldMask;
                        Mutation mutation;
                        // A mask gives a patch touching only the masked fields, no mask gives a
                        // replacement of the whole document; neither carries a precondition on
                        // whether the document exists.
                        if (parsedMask != null) {
                            ObjectValue data = parsedData.data;
                            List fieldTransforms = parsedData.fieldTransforms;
                            mutation = new PatchMutation(documentKey, data, parsedMask, precondition, fieldTransforms);
                        } else {
                            ObjectValue data = parsedData.data;
                            List fieldTransforms = parsedData.fieldTransforms;
                            mutation = new SetMutation(documentKey, data, precondition, fieldTransforms);
                        }
                        List mutations = Collections.singletonList(mutation);
                        synchronized (client.asyncQueue.executor) {}
                        // The write task completes this source; continueWith on the direct
                        // executor passes the outcome through ErrorTransformer, and ResultCallback
                        // then runs on the main thread with the helper and context.
                        TaskCompletionSource completionSource = new TaskCompletionSource();
                        client.asyncQueue.enqueueAndForget(new WriteTask(client, mutations, completionSource, 4));
                        Task task = completionSource.getTask().continueWith(Executors.DIRECT, ErrorTransformer.INSTANCE);
                        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new ResultCallback(6, helper, context));

                        // The form is cleared right after queueing, not after the write completes,
                        // so the dialog closes even if the write later fails.
                        dialog.dismiss();
                        ((LinearLayout) binding.starTitle).setVisibility(View.GONE);
                        ((TextView) binding.rvTitle).setText("");
                        ((EditText) binding.feedback).setText("");
                        // With rating back at 0, a reopened form needs a new star choice before
                        // send does anything but toast.
                        rating = 0;
                        ((RatingBar) binding.ratingBar).setRating(0f);
                    } else {
                        // Short text only gives a toast; the dialog stays open with the text kept
                        // for editing.
                        Toast.makeText(requireActivity(), attachedContext.getResources().getString(R.string.feedback_minimum_10_char), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(requireActivity(), attachedContext.getResources().getString(R.string.internet_connectivity_issue), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Inflated with no parent; the builder's setView places it in the dialog.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.rate_us, null);

        builder.setView(view);
        // missingId always holds the id of the view currently being looked up. The exception below
        // can then name the first one that is missing.
        int missingId = R.id.sendButton;

        // Views are looked up in a fixed order and the first missing one stops the chain, leaving
        // the throw at the end to report it.
        AppCompatButton sendButton = ViewBindings.findChildViewById(view, R.id.sendButton);
        if (sendButton != null) {
            missingId = R.id.feedback;

            EditText feedbackText = ViewBindings.findChildViewById(view, R.id.feedback);
            if (feedbackText != null) {
                missingId = R.id.insIvwCloseRate;

                ImageView closeButton = ViewBindings.findChildViewById(view, R.id.insIvwCloseRate);
                if (closeButton != null) {
                    missingId = R.id.starTitle;

                    LinearLayout starTitle = ViewBindings.findChildViewById(view, R.id.starTitle);
                    if (starTitle != null) {
                        missingId = R.id.ratingBar;
                        RatingBar ratingBar = ViewBindings.findChildViewById(view, R.id.ratingBar);
                        if (ratingBar != null) {
                            missingId = R.id.rvTitle;
                            TextView ratingTitle = ViewBindings.findChildViewById(view, R.id.rvTitle);
                            if (ratingTitle != null) {
                                RelativeLayout root = (RelativeLayout) view;

                                binding = new RateUsBinding();
                                binding.sendButton = sendButton;
                                binding.feedback = feedbackText;
                                binding.insIvwCloseRate = closeButton;
                                binding.starTitle = starTitle;
                                binding.ratingBar = ratingBar;
                                binding.rvTitle = ratingTitle;

                                // A new helper is made for each dialog, so its push key and
                                // progress dialog belong to this dialog instance.
                                feedbackHelper = new FeedbackHelper(requireActivity());
                                ((ImageView) binding.insIvwCloseRate).setOnClickListener(this);
                                ((AppCompatButton) binding.sendButton).setOnClickListener(this);
                                ((RatingBar) binding.ratingBar).setOnRatingBarChangeListener(new RatingChangeListener(this));

                                // Scroll setup for the feedback box; any exception here is printed
                                // and dialog creation carries on.
                                try {
                                    ((EditText) binding.feedback).setScroller(new Scroller(requireActivity()));
                                    ((EditText) binding.feedback).setVerticalScrollBarEnabled(true);
                                    ((EditText) binding.feedback).setMovementMethod(new ScrollingMovementMethod());
                                    Objects.requireNonNull((EditText) binding.feedback).setOnTouchListener(new TouchListener());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Not cancelable by back press or outside touch, and the
                                // transparent window background lets the layout's own background
                                // show at its edges.
                                dialog = builder.create();
                                dialog.setCancelable(false);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of the
        // view missingId was left on.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Stores the context for later toast strings, after super.onAttach has run.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-level setCancelable(false) matches the dialog's own setting, so back presses do
        // not close it.
        setCancelable(false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs after super.onStart, which shows the dialog, so the 0.9 dim and wrap-content size
        // apply to the live window; getDialog is null-checked since the fragment may have none.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setDimAmount(0.9f);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
