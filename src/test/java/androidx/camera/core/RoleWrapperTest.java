/*
 * Robolectric tests of RoleWrapper's remaining roles, each chosen by constructor argument type or
 * kind number. They cover content-info and input-content wrappers, null checks, EditText setup,
 * JSON serialization, snapshot assembly, the option callback, an asset model loader, a banner
 * request and overlay rebuilding. Each test wraps real platform or library objects and checks only
 * what can be observed: returned values, installed watchers, thrown exceptions and log lines.
 */
package androidx.camera.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adloader.AdRequester;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import app.model.PartsHolder;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.internal.ads.Ll;
import com.google.firebase.firestore.remote.RemoteSerializer;

import config.ConfigOptions;
import config.OptionCallback;

import contentinfo.InputContentInfoApi25;

import editing.CompatEditableFactory;
import editing.EditTextWatcher;

import json.JsonEncoderConfig;

import local.LocalStore;
import local.MemoryPersistence;

import model.DatabaseId;
import model.DocumentKey;
import model.FieldPath;
import model.ObjectValue;
import model.ResourcePath;

import mutation.FieldMask;
import mutation.PatchMutation;
import mutation.Precondition;
import mutation.SetMutation;

import options.OptionsBuilder;

import snapshot.Snapshot;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import values.Value;

/** The library-style roles of RoleWrapper that are not camera, Firestore serializer or analytics. */
@RunWith(RobolectricTestRunner.class)
public class RoleWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Small value type with a label that may be null, used for per-class encoders and for dropping
     * null fields.
     */
    static final class Point {
        final int x;
        final String label;

        Point(int x, String label) {
            this.x = x;
            this.label = label;
        }
    }

    @Test
    public void contentInfoWrapperPassesThroughAndNamesItself() {
        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("l", "text"), ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        RoleWrapper wrapper = new RoleWrapper(info);
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.getFlags());
        assertEquals("text", wrapper.getClip().getItemAt(0).getText().toString());
        // toString wraps the platform info's own string.
        assertEquals("ContentInfoCompat{" + info + "}", wrapper.toString());
        // Built with kind 4, the same info gives a string without that prefix.
        assertFalse(new RoleWrapper(4, info).toString().startsWith("ContentInfoCompat"));
    }

    @Test
    public void nullArgumentsAreRefused() {
        // The ContentInfo and ServiceConfig constructors reject null. Only the EditText
        // constructor is checked for its message.
        assertThrows(NullPointerException.class, () -> new RoleWrapper((ContentInfo) null));
        assertThrows(NullPointerException.class, () -> new RoleWrapper((services.ServiceConfig) null));
        NullPointerException noEditText = assertThrows(NullPointerException.class, () -> new RoleWrapper((EditText) null));
        assertEquals("editText cannot be null", noEditText.getMessage());
    }

    @Test
    public void inputContentInfoUsesThePlatformInfoWhichChecksTheUris() {
        Uri content = Uri.parse("content://media/image/1");
        Uri link = Uri.parse("https://example.org/image");
        ClipDescription description = new ClipDescription("image", new String[] {"image/png"});
        // The wrapped value is the API 25 holder, which keeps the platform InputContentInfo.
        InputContentInfo info = ((InputContentInfoApi25) new RoleWrapper(content, description, link).value).info;
        assertEquals(content, info.getContentUri());
        assertEquals(link, info.getLinkUri());
        // A file URI as the content URI, or an ftp link URI, makes the platform class throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new RoleWrapper(Uri.parse("file:///sdcard/1.png"), description, link));
        assertThrows(IllegalArgumentException.class, () -> new RoleWrapper(content, description, Uri.parse("ftp://host/x")));
    }

    @Test
    public void editTextGetsItsWatcherAndTheOneSharedFactory() {
        EditText first = new EditText(context);
        EditText second = new EditText(context);
        Ll helper = (Ll) new RoleWrapper(first).value;
        // There is one shared factory, and a second EditText must not replace it.
        CompatEditableFactory factory = CompatEditableFactory.instance;
        new RoleWrapper(second);
        assertSame(factory, CompatEditableFactory.instance);
        // The factory keeps the platform DynamicLayout change-watcher class, looked up by its
        // name.
        assertEquals("android.text.DynamicLayout$ChangeWatcher", CompatEditableFactory.watcherClass.getName());
        assertSame(first, helper.editText);
        assertTrue(shadowOf(first).getWatchers().contains(helper.textWatcher));
        // The second EditText also gets an EditTextWatcher installed.
        assertTrue(shadowOf(second).getWatchers().stream().anyMatch(w -> w instanceof EditTextWatcher));
        // Typing still works with the watcher and factory in place.
        first.setText("typed");
        assertEquals("typed", first.getText().toString());
    }

    @Test
    public void serializeWritesPlainValuesAndUsesEncodersByClass() {
        // Object encoders write named fields, value encoders write one bare value, and the
        // fallback handles classes that have neither.
        Map<Class<?>, JsonEncoderConfig.Encoder> objectEncoders = new HashMap<>();
        objectEncoders.put(Point.class, (v, w) -> w.add("x", ((Point) v).x).add("label", ((Point) v).label));
        Map<Class<?>, JsonEncoderConfig.Encoder> valueEncoders = new HashMap<>();
        valueEncoders.put(UUID.class, (v, w) -> w.add(v.toString()));
        JsonEncoderConfig.Encoder fallback = (v, w) -> w.add("type", v.getClass().getSimpleName());
        UUID id = UUID.fromString("00000000-0000-0000-0000-000000000001");
        // LinkedHashMap keeps key order, which the expected string depends on.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("p", new Point(1, null));
        data.put("ids", Arrays.asList(id, 2.5, true));
        data.put("raw", new byte[] {1, 2});
        data.put("other", new Object());
        data.put("n", null);
        // With the last flag false, null fields are written as null.
        String kept = new RoleWrapper(7, new JsonEncoderConfig(objectEncoders, valueEncoders, fallback, false)).serialize(data);
        assertEquals("{\"p\":{\"x\":1,\"label\":null},\"ids\":[\"" + id + "\",2.5,true],\"raw\":\"AQI=\","
                + "\"other\":{\"type\":\"Object\"},\"n\":null}", kept);
        // With the flag true, the null label and the null entry n are left out, while every other
        // part stays the same.
        String dropped = new RoleWrapper(7, new JsonEncoderConfig(objectEncoders, valueEncoders, fallback, true)).serialize(data);
        assertEquals("{\"p\":{\"x\":1},\"ids\":[\"" + id + "\",2.5,true],\"raw\":\"AQI=\",\"other\":{\"type\":\"Object\"}}", dropped);
    }

    @Test
    public void serializeKeepsTheTextWrittenBeforeAnIOException() {
        // Writes one field and then throws.
        JsonEncoderConfig.Encoder failing = (v, w) -> {
            w.add("x", ((Point) v).x);
            throw new IOException("stop");
        };
        RoleWrapper serializer = new RoleWrapper(7, new JsonEncoderConfig(Collections.singletonMap(Point.class, failing),
                Collections.emptyMap(), failing, false));
        // The result is the text written up to the throw, with nothing closed and the second point
        // never started.
        assertEquals("[{\"x\":3", serializer.serialize(Arrays.asList(new Point(3, "a"), new Point(4, "b"))));
    }

    @Test
    public void buildSnapshotTakesItsPartsByLetter() {
        PartsHolder parts = new PartsHolder();
        // Each part is a distinct anonymous instance, so only the object placed in a slot can
        // match that slot.
        values.ValueSet a = new values.ValueSet() { };
        values.ValueSet b = new values.ValueSet() { };
        values.ValueSet c = new values.ValueSet() { };
        values.ValueSet d = new values.ValueSet() { };
        snapshot.SnapshotPart e = new snapshot.SnapshotPart() { };
        snapshot.SnapshotRules f = new snapshot.SnapshotRules() { };
        registry.Registry g = new registry.Registry() { };
        parts.a = a;
        parts.b = b;
        parts.c = c;
        parts.d = d;
        parts.e = e;
        parts.f = f;
        parts.g = g;
        // Kind 6 around the holder builds a Snapshot, whose fields are compared with the holder's
        // in order.
        Snapshot snapshot = (Snapshot) new RoleWrapper(6, parts).buildSnapshot();
        assertEquals(Arrays.asList(a, b, c, d), Arrays.asList(snapshot.first, snapshot.second, snapshot.third, snapshot.fourth));
        assertSame(e, snapshot.part);
        assertSame(f, snapshot.rules);
        assertSame(g, snapshot.registry);
    }

    @Test
    public void setListenerFillsTheCallbackOptionAndTheOptionsCopyIsDetachedAndReadOnly() {
        UseCaseBuilder builder = new UseCaseBuilder();
        OptionCallback callback = new OptionCallback() { };
        // Kind 8 around the builder stores the callback under CALLBACK_OPTION in the builder's
        // mutable config.
        new RoleWrapper(8, builder).setListener(callback);
        OptionsBuilder options = builder.getMutableConfig();
        RoleWrapper copy = new RoleWrapper(options);
        // Clearing the option after copying leaves the copy holding the callback, so the copy does
        // not share the builder's storage.
        options.insertOption(ConfigOptions.CALLBACK_OPTION, null);
        Map<?, ?> copied = (Map<?, ?>) copy.value;
        assertSame(callback, copied.get(ConfigOptions.CALLBACK_OPTION));
        // The copied map rejects changes.
        assertThrows(UnsupportedOperationException.class, () -> copied.clear());
    }

    @Test
    public void assetLoaderFetchesOnlyAndroidAssetUrisFromTheAssetManager() {
        // Kind 9 around the AssetManager acts as a Glide model-loader factory.
        RoleWrapper factory = new RoleWrapper(9, context.getAssets());
        ModelLoader<Uri, InputStream> loader = factory.build(null);
        // Only file URIs under the android_asset path are handled. Another path, or the content
        // scheme, is refused.
        assertTrue(loader.handles(Uri.parse("file:///android_asset/flags/none.png")));
        assertFalse(loader.handles(Uri.parse("file:///sdcard/flags/none.png")));
        assertFalse(loader.handles(Uri.parse("content://android_asset/flags/none.png")));
        ModelLoaderRegistry registry = new ModelLoaderRegistry(FactoryPools.threadSafeList());
        registry.append(Uri.class, InputStream.class, factory);
        // Registered for Uri to InputStream, a URI outside the asset path finds no loader at all.
        assertThrows(Registry.NoModelLoaderAvailableException.class,
                () -> registry.getModelLoaders(Uri.parse("file:///sdcard/none.png")));
        // The asset does not exist, so loading reports one FileNotFoundException through
        // onLoadFailed.
        DataFetcher<InputStream> fetcher = loader.buildLoadData(Uri.parse("file:///android_asset/flags/none.png"),
                Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, new Options()).fetcher;
        List<Exception> failures = new ArrayList<>();
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream data) {
            }

            @Override
            public void onLoadFailed(Exception e) {
                failures.add(e);
            }
        });
        assertEquals(1, failures.size());
        assertTrue(failures.get(0) instanceof FileNotFoundException);
    }

    @Test
    public void bannerRequestIsNeverServed() {
        Future<?> request = new RoleWrapper(11, new AdRequester(context)).b_4();
        // The future is already complete, so get throws at once instead of blocking.
        assertTrue(request.isDone());
        ExecutionException failure = assertThrows(ExecutionException.class, request::get);
        assertEquals("No fill: no BANNER ad is served", failure.getCause().getMessage());
    }

    @Test
    public void buildOverlaysRebuildsEveryOverlayInOneTransaction() {
        MemoryPersistence persistence = new MemoryPersistence();
        // The store uses the kind-15 serializer, like the Firestore serializer tests.
        LocalStore store = new LocalStore(persistence, new RoleWrapper(15, new RemoteSerializer(DatabaseId.forProject("p"))));
        DocumentKey first = new DocumentKey(ResourcePath.fromString("feedback/one"));
        DocumentKey second = new DocumentKey(ResourcePath.fromString("feedback/two"));
        FieldPath stars = FieldPath.fromSingleSegment("stars");
        ObjectValue five = new ObjectValue();
        five.set(Value.of("5"), stars);
        // The first batch sets stars to 5 on both documents, and the second batch patches the
        // second document to 4.
        store.writeLocally(Arrays.asList(new SetMutation(first, five, Precondition.NONE, null),
                new SetMutation(second, five, Precondition.NONE, null)));
        ObjectValue four = new ObjectValue();
        four.set(Value.of("4"), stars);
        store.writeLocally(Collections.singletonList(new PatchMutation(second, four,
                new FieldMask(Collections.singleton(stars)), Precondition.NONE)));
        // Keeps a copy of the overlays written so far, then swaps them for a stray entry whose key
        // has no mutations.
        Map<Object, Object[]> written = new HashMap<>(store.overlays.overlays);
        store.overlays.overlays.clear();
        store.overlays.overlays.put(new DocumentKey(ResourcePath.fromString("feedback/gone")), new Object[] {7, null});
        // Clearing the log leaves only the rebuild's lines to count.
        ShadowLog.clear();

        // Kind 19 around the same persistence rebuilds the overlays from the stored batches.
        new RoleWrapper(19, persistence).buildOverlays();

        // The stray key is gone and exactly the written keys are back, so old overlays are
        // dropped, not merged.
        assertEquals(written.keySet(), store.overlays.overlays.keySet());
        // The second document's overlay comes from batch 2, its later patch.
        assertEquals(2, written.get(second)[0]);
        for (Object key : written.keySet()) {
            assertArrayEquals(written.get(key), store.overlays.overlays.get(key));
        }
        List<ShadowLog.LogItem> transactions = ShadowLog.getLogsForTag("Persistence");
        // Exactly one transaction is logged under the Persistence tag.
        assertEquals(1, transactions.size());
        assertEquals("Starting transaction: build overlays", transactions.get(0).msg);
    }
}
