/*
 * Adapts one stored object to many unrelated interfaces: camera future callbacks, content info, ad
 * view hooks, Glide asset loading, analytics logging, edit-text setup, JSON output, and the local
 * store's serialization of documents, mutation batches and query targets. Each constructor fixes
 * kind and value together, and each method casts value to the type it needs, so only the methods
 * that fit the constructor used can work. Only onSuccess, onFailure and toString branch on kind;
 * the other methods assume it. The serialization methods come in encode and decode pairs whose
 * fields and order must stay mirrored, or stored data will not read back.
 */
package androidx.camera.core;

import adloader.AdRequester;

import analytics.AnalyticsHost;
import analytics.EventLogger;
import analytics.LogChannel;
import analytics.LogRegistry;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.widget.EditText;

import app.model.PartsHolder;

import camerainternal.Camera2CameraImpl;
import camerainternal.CaptureSession;
import internal.Ordinals;

import cameracompat.HandlerParams;
import cameracompat.ManagerImplApi28;
import cameracompat.ManagerImplApi29;
import cameracompat.ManagerParams;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.util.Preconditions;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.internal.ads.Bv;
import com.google.android.gms.internal.ads.Db;
import com.google.android.gms.internal.ads.Es;
import com.google.android.gms.internal.ads.Ll;
import com.google.android.gms.internal.measurement.ServiceCall;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import com.google.firebase.firestore.util.Assert;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.firestore.remote.RemoteSerializer;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import config.ConfigOptions;
import config.OptionCallback;

import contentcompat.ContentInfoSource;

import contentinfo.InputContentInfoApi25;

import editing.CompatEditableFactory;
import editing.EditTextWatcher;

import events.EventListener;

import indexproto.Index;
import indexproto.IndexField;
import indexproto.SortOrder;

import json.JsonEncoderConfig;
import json.JsonValueWriter;

import com.google.common.util.concurrent.ListenableFuture;

import listeners.ServiceListener;

import loader.IntervalSetting;

import local.MemoryPersistence;
import local.QueryPurpose;
import local.TargetData;

import localproto.MaybeDocument;
import localproto.NoDocument;
import localproto.TargetEntry;
import localproto.UnknownDocument;
import localproto.WriteBatch;

import metrics.MetricsHost;

import model.DocumentKey;
import model.FieldPath;
import model.IndexSegment;
import model.MutableDocument;
import model.ObjectValue;
import model.ResourcePath;
import model.SnapshotVersion;

import mutation.Mutation;
import mutation.MutationBatch;

import options.OptionsBuilder;

import provider.ObjectProvider;

import query.Bound;
import query.CompositeFilter;
import query.Filter;
import query.OrderBy;
import query.Query;
import query.Target;

import registry.Registry;

import remoteproto.CollectionSelector;
import remoteproto.Document;
import remoteproto.DocumentsTarget;
import remoteproto.FieldTransform;
import remoteproto.OrderClause;
import remoteproto.QueryTarget;
import remoteproto.StructuredQuery;
import remoteproto.Write;

import services.ServiceConfig;

import sessionconfig.DeferrableSurface;
import sessionconfig.ErrorListener;
import sessionconfig.SessionConfigHolder;
import sessionconfig.SurfaceClosedException;

import snapshot.Snapshot;
import snapshot.SnapshotPart;
import snapshot.SnapshotRules;

import tasks.PairRunnable;
import tasks.SimpleRunnable;

import com.google.firebase.Timestamp;


import values.ValueSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

// Holds one wrapped value; kind selects which of the implemented roles it plays.
public final class RoleWrapper implements FutureCallback, ContentInfoSource, AdViewParentApi, Es, ObjectProvider, Bv, ModelLoaderFactory<Uri, InputStream>, AssetUriLoader.AssetFetcherFactory<InputStream>, AsyncFunction {
   /**
    * The runtime type of value depends on kind, and each method casts value to the type it
    * expects. Calling a method meant for another kind fails with ClassCastException.
    */
   public final int kind;
   /**
    * The runtime type is set by the constructor: ServiceConfig for kind 4, ContentInfo for kind 3,
    * the edit-text helper for kind 12, a read-only option map for kind 5, a manager implementation
    * for kind 21, and whatever the general constructor is given otherwise.
    */
   public final Object value;

   /**
    * Kind 28 holds an IntervalSetting(0, 500L). Every other kind passed here holds an empty
    * ConcurrentHashMap.
    */
   public RoleWrapper(int kind) {
      this.kind = kind;
      switch (kind) {
         case 28:
            this.value = new IntervalSetting(0, 500L);
            return;
         default:
            this.value = new ConcurrentHashMap<>();
            new AtomicInteger(0);
            return;
      }
   }

   /**
    * Nothing here checks that value suits kind, so a mismatched pair fails only at the first
    * method that casts value.
    */
   public RoleWrapper(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   /**
    * Kind 4. A null config is rejected before anything is stored.
    */
   public RoleWrapper(ServiceConfig config) {
      this.kind = 4;
      Preconditions.checkNotNull(config);
      this.value = config;
   }

   /**
    * Static, so it reads only the given index and never touches kind or value.
    */
   public static ArrayList decodeIndexSegments(Index index) {
      ArrayList segments = new ArrayList<>();
      // Each index field becomes one segment, in field order. Value mode 2 gives kind 3 whatever
      // the order; otherwise ascending gives 1 and anything else gives 2. Example: [a ASC, b DESC]
      // gives [(1, a), (2, b)].
      for (IndexField field : (Iterable<IndexField>) index.getFieldsList()) {
         FieldPath fieldPath = FieldPath.fromServerFormat(field.getFieldPath());
         int valueMode = field.getValueModeCase();
         int segmentKind = 2;
         // Example: a field with value mode 2 and order DESCENDING still becomes kind 3, because
         // the value mode is checked before the order.
         if (Ordinals.matches(valueMode, 2)) {
            segmentKind = 3;
         } else if (field.getOrder().equals(SortOrder.ASCENDING)) {
            segmentKind = 1;
         }

         segments.add(new IndexSegment(segmentKind, fieldPath));
      }

      return segments;
   }

   /**
    * All three results are kind 21. The handler is only passed on to the implementation below API
    * 28.
    */
   public static RoleWrapper create(Context context, Handler handler) {
      // Versions are checked from newest to oldest: API 29 and up, then API 28, then everything
      // older.
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= Build.VERSION_CODES.Q) {
         // API 29 and up pass null where the older branches pass parameters, so the handler never
         // reaches this implementation.
         return new RoleWrapper(21, new ManagerImplApi29(context, null));
      } else if (sdkInt >= Build.VERSION_CODES.P) {
         return new RoleWrapper(21, new ManagerImplApi28(context, new ManagerParams()));
      } else {
         return new RoleWrapper(21, new Ll(context, new HandlerParams(handler)));
      }
   }

   @Override
   public ListenableFuture b_4() {
      // Requires value to be an AdRequester. It requests a "BANNER" using the requester's own
      // source and null for the other three arguments, and returns the request result converted to
      // a future.
      AdRequester adapter = (AdRequester)this.value;
      return adapter.buildRequest(adapter.source, null, "BANNER", null, null).result.toFuture();
   }

   @Override
   public ListenableFuture apply(Object obj) {
      // The stored Function runs synchronously on the calling thread, and its result, even null,
      // is wrapped in an already completed future. An exception it throws leaves apply directly
      // instead of failing the future.
      return Futures.immediateFuture(((Function)this.value).apply(obj));
   }

   @Override
   public void onSuccess(Object obj) {
      // Kind 0 expects a Pair of view and executor. A null pair or a null half ends the call
      // without running anything.
      switch (this.kind) {
         case 0:
            // The cast comes before the null check, so a result that is not a Pair throws
            // ClassCastException, while a null one simply returns.
            Pair pair = (Pair)obj;
            if (pair != null) {
               androidx.camera.view.PreviewSurfaceProvider view = (androidx.camera.view.PreviewSurfaceProvider)pair.first;
               Executor executor = (Executor)pair.second;
               if (view != null && executor != null) {
                  // PairRunnable kind 9 gets the view and the stored holder. It runs on the
                  // executor from the pair, not on the calling thread.
                  executor.execute(new PairRunnable(9, view, (PartsHolder)this.value));
                  return;
               }
            }

            return;
         default:
            // Any other kind only null-checks the stored camera; the Void result itself is not
            // used.
            Void result = (Void)obj;
            ((Camera2CameraImpl)this.value).getClass();
      }
   }

   /**
    * Elapsed time is wall-clock now minus startMillis: with startMillis 1000 and now 1250 it
    * records 250, along with code and detail. A change to the system clock between the two
    * readings skews the result.
    */
   @Override
   public void g(int code, long startMillis, String detail) {
      ((MetricsHost)this.value).recorder.recordEvent(code, System.currentTimeMillis() - startMillis, null, null, detail);
   }

   /**
    * Uses the same elapsed-time computation as g, but records a duration without any detail text.
    */
   @Override
   public void e(int code, long startMillis) {
      ((MetricsHost)this.value).recorder.recordDuration(code, System.currentTimeMillis() - startMillis);
   }

   @Override
   public Object buildSnapshot() {
      // The field letters do not follow the constructor order in a simple way. a, b, c and d are
      // the four value sets, passed first; e and f follow them, and g goes last.
      PartsHolder parts = (PartsHolder)this.value;
      ValueSet first = (ValueSet)parts.a;
      SnapshotPart part = (SnapshotPart)parts.e;
      SnapshotRules rules = (SnapshotRules)parts.f;
      ValueSet second = (ValueSet)parts.b;
      ValueSet third = (ValueSet)parts.c;
      ValueSet fourth = (ValueSet)parts.d;
      Registry snapshotRegistry = (Registry)parts.g;
      return new Snapshot(first, second, third, fourth, part, rules, snapshotRegistry);
   }

   @Override
   public ClipData getClip() {
      // getClip, getSource and getFlags delegate straight to the stored ContentInfo, which the
      // kind 3 constructor sets.
      return ((ContentInfo)this.value).getClip();
   }

   @Override
   public int getSource() {
      return ((ContentInfo)this.value).getSource();
   }

   @Override
   public int getFlags() {
      return ((ContentInfo)this.value).getFlags();
   }

   /**
    * Type index 0 is a missing document, 1 a found document and 2 an unknown document. A stored
    * committed-mutations flag becomes documentState 2.
    */
   public MutableDocument decodeMaybeDocument(MaybeDocument maybeDocumentProto) {
      // Branches on the ordinal of the document type case, not on the case value itself.
      int typeIndex = Ordinals.ordinal(maybeDocumentProto.getDocumentTypeCase());
      RemoteSerializer localSerializer = (RemoteSerializer)this.value;
      if (typeIndex == 0) {
         NoDocument noDocumentProto = maybeDocumentProto.getNoDocument();
         boolean hasCommittedMutations = maybeDocumentProto.getHasCommittedMutations();
         // The missing document's version is its stored read time.
         MutableDocument noDocument = MutableDocument.newNoDocument(localSerializer.decodeKey(noDocumentProto.getName()), RemoteSerializer.decodeVersion(noDocumentProto.getReadTime()));
         // Example: a missing document stored with the committed-mutations flag true decodes with
         // documentState 2. When the flag is false, the state newNoDocument set is kept.
         if (hasCommittedMutations) {
            noDocument.documentState = 2;
         }

         return noDocument;
      } else if (typeIndex != 1) {
         if (typeIndex == 2) {
            UnknownDocument unknownDocumentProto = maybeDocumentProto.getUnknownDocument();
            DocumentKey unknownKey = localSerializer.decodeKey(unknownDocumentProto.getName());
            SnapshotVersion unknownVersion = RemoteSerializer.decodeVersion(unknownDocumentProto.getVersion());
            // Unknown documents are always built with type 4, empty data and state 2, whatever the
            // stored flags say.
            MutableDocument unknownDocument = new MutableDocument(unknownKey);
            // The fields are assigned directly rather than through a convert call, so the version
            // comes from the proto's own version field.
            unknownDocument.version = unknownVersion;
            unknownDocument.documentType = 4;
            unknownDocument.data = new ObjectValue();
            unknownDocument.documentState = 2;
            return unknownDocument;
         } else {
            // Assert.fail is expected to throw. If it ever returned, the throw null would raise
            // NullPointerException, so this branch never returns a document.
            Assert.fail("Unknown MaybeDocument %s", new Object[]{maybeDocumentProto});
            throw null;
         }
      } else {
         Document documentProto = maybeDocumentProto.getDocument();
         boolean hasCommittedMutations = maybeDocumentProto.getHasCommittedMutations();
         DocumentKey key = localSerializer.decodeKey(documentProto.getName());
         SnapshotVersion version = RemoteSerializer.decodeVersion(documentProto.getUpdateTime());
         // Fields are taken from the proto map as stored; convertToFoundDocument then sets the
         // version and data on the new document.
         ObjectValue docValue = ObjectValue.fromMap(documentProto.getFields());
         MutableDocument document = new MutableDocument(key);
         document.convertToFoundDocument(version, docValue);
         if (hasCommittedMutations) {
            document.documentState = 2;
         }

         return document;
      }
   }

   /**
    * This mirrors decodeMaybeDocument. Type 3 is encoded as NoDocument, found documents as
    * Document, and type 4 as UnknownDocument; any other type is rejected. Every setter is paired
    * with a preceding copyOnWrite() call on its builder, and that pairing should be kept when
    * adding fields.
    */
   public MaybeDocument encodeDocument(MutableDocument document) {
      // proto is the outer builder. Each branch builds one inner message and sets it on proto,
      // then the flag is written and proto is built.
      GeneratedMessageLite.Builder proto = MaybeDocument.newBuilder();
      // Checked in this order: type 3 first, then isFoundDocument, then type 4; a document that
      // matches none of them fails.
      boolean isNoDocument = Ordinals.matches(document.documentType, 3);
      RemoteSerializer localSerializer = (RemoteSerializer)this.value;
      DocumentKey key = document.key;
      if (isNoDocument) {
         GeneratedMessageLite.Builder builder = NoDocument.newBuilder();
         // All three branches encode the key the same way, through the serializer's encodeKey.
         String name = localSerializer.encodeKey(key);
         builder.copyOnWrite();
         NoDocument.setName((NoDocument)builder.instance, name);
         // A missing document stores its version as readTime, which decodeMaybeDocument reads back
         // through getReadTime.
         com.google.protobuf.Timestamp timestamp = RemoteSerializer.encodeTimestamp(document.version.timestamp);
         builder.copyOnWrite();
         NoDocument.setReadTime((NoDocument)builder.instance, timestamp);
         NoDocument noDocument = (NoDocument)builder.build();
         proto.copyOnWrite();
         MaybeDocument.setNoDocument((MaybeDocument)proto.instance, noDocument);
      } else if (document.isFoundDocument()) {
         GeneratedMessageLite.Builder builder = Document.newBuilder();
         String name = localSerializer.encodeKey(key);
         builder.copyOnWrite();
         Document.setName((Document)builder.instance, name);
         // The document data is turned into a map proto, and its fields are copied into the
         // builder's mutable field map.
         Map map = document.data.buildProto().getMapValue().getFieldsMap();
         builder.copyOnWrite();
         Document.mutableFields((Document)builder.instance).putAll(map);
         com.google.protobuf.Timestamp timestamp = RemoteSerializer.encodeTimestamp(document.version.timestamp);
         builder.copyOnWrite();
         // A found document stores its version as updateTime, which decodeMaybeDocument reads back
         // through getUpdateTime.
         Document.setUpdateTime((Document)builder.instance, timestamp);
         Document foundDocument = (Document)builder.build();
         proto.copyOnWrite();
         MaybeDocument.setDocument((MaybeDocument)proto.instance, foundDocument);
      } else {
         if (!Ordinals.matches(document.documentType, 4)) {
            Assert.fail("Cannot encode invalid document %s", new Object[]{document});
            throw null;
         }

         GeneratedMessageLite.Builder builder = UnknownDocument.newBuilder();
         String name = localSerializer.encodeKey(key);
         builder.copyOnWrite();
         UnknownDocument.setName((UnknownDocument)builder.instance, name);
         com.google.protobuf.Timestamp timestamp = RemoteSerializer.encodeTimestamp(document.version.timestamp);
         builder.copyOnWrite();
         // An unknown document stores only its name and version; its data is not written.
         UnknownDocument.setVersion((UnknownDocument)builder.instance, timestamp);
         UnknownDocument unknownDocument = (UnknownDocument)builder.build();
         proto.copyOnWrite();
         MaybeDocument.setUnknownDocument((MaybeDocument)proto.instance, unknownDocument);
      }

      // The flag is written for every document type, so state 2 survives a round trip through
      // decodeMaybeDocument.
      boolean hasCommittedMutations = Ordinals.matches(document.documentState, 2);
      proto.copyOnWrite();
      MaybeDocument.setHasCommittedMutations((MaybeDocument)proto.instance, hasCommittedMutations);
      return (MaybeDocument)proto.build();
   }

   public MutationBatch decodeMutationBatch(WriteBatch batch) {
      int batchId = batch.getBatchId();
      com.google.protobuf.Timestamp localWriteTime = batch.getLocalWriteTime();
      RemoteSerializer localSerializer = (RemoteSerializer)this.value;
      localSerializer.getClass();
      long seconds = localWriteTime.getSeconds();
      int nanos = localWriteTime.getNanos();
      // Timestamp takes nanos first and seconds second here; swapping them compiles but yields the
      // wrong time.
      Timestamp timestamp = new Timestamp(nanos, seconds);
      int baseMutationsCount = batch.getBaseWritesCount();
      // The capacity equals the base write count, because base writes are never merged.
      ArrayList baseMutations = new ArrayList<>(baseMutationsCount);

      // Base writes are decoded one to one; only the regular writes below are merged with
      // transforms.
      for (int i = 0; i < baseMutationsCount; ++i) {
         baseMutations.add(localSerializer.decodeMutation(batch.getBaseWrites(i)));
      }

      int mutationsCount = batch.getWritesCount();
      // The capacity is an upper bound, because merged transform writes make the list shorter than
      // getWritesCount().
      ArrayList mutations = new ArrayList<>(mutationsCount);

      // A write followed by a transform-only write is merged into one mutation: the next write's
      // field transforms are appended to this write's update transforms, and i jumps to next so
      // the transform write is not decoded again. For example, writes [set A, transform A, patch
      // B] give two mutations: set A carrying its transforms, then patch B. The write being merged
      // into must have an update.
      for (int i = 0; i < batch.getWritesCount(); ++i) {
         Write write = batch.getWrites(i);
         int next = i + 1;
         // A following transform write is folded into this write.
         if (next < batch.getWritesCount() && batch.getWrites(next).hasTransform()) {
            // Example: if the write at index 0 has no update and the write at index 1 has a
            // transform, decoding stops here with an assertion failure.
            Assert.hardAssert(batch.getWrites(i).hasUpdate(), "TransformMutation should be preceded by a patch or set mutation");
            // newBuilder(write) starts from this write's content, and the merged message takes the
            // write's place in the output.
            GeneratedMessageLite.Builder mergedBuilder = Write.newBuilder(write);
            for (FieldTransform transform : (Iterable<FieldTransform>) batch.getWrites(next).getTransform().getFieldTransformsList()) {
               mergedBuilder.copyOnWrite();
               Write.addUpdateTransforms((Write)mergedBuilder.instance, transform);
            }
            // The merged write carries the next write's field transforms as update transforms, so
            // decodeMutation sees a single write holding both.
            mutations.add(localSerializer.decodeMutation((Write)mergedBuilder.build()));
            i = next;
         } else {
            mutations.add(localSerializer.decodeMutation(write));
         }
      }

      // The batch keeps the stored id and local write time, with base mutations in stored order
      // and regular mutations after merging.
      return new MutationBatch(batchId, timestamp, baseMutations, mutations);
   }

   public WriteBatch encodeMutationBatch(MutationBatch batch) {
      GeneratedMessageLite.Builder builder = WriteBatch.newBuilder();
      int batchId = batch.batchId;
      builder.copyOnWrite();
      WriteBatch.setBatchId((WriteBatch)builder.instance, batchId);
      RemoteSerializer localSerializer = (RemoteSerializer)this.value;
      localSerializer.getClass();
      com.google.protobuf.Timestamp localWriteTime = RemoteSerializer.encodeTimestamp(batch.localWriteTime);
      builder.copyOnWrite();
      WriteBatch.setLocalWriteTime((WriteBatch)builder.instance, localWriteTime);

      // Base writes go first and regular writes second, each list keeping its order.
      // decodeMutationBatch reads them back in the same order.
      for (Mutation batchMutation : (List<Mutation>) batch.baseMutations) {
         // Each mutation becomes exactly one Write, so the stored counts equal the sizes of the
         // two lists.
         Write protoMutation = localSerializer.encodeMutation(batchMutation);
         builder.copyOnWrite();
         WriteBatch.addBaseWrites((WriteBatch)builder.instance, protoMutation);
      }

      for (Mutation batchMutation : (List<Mutation>) batch.mutations) {
         Write protoMutation = localSerializer.encodeMutation(batchMutation);
         builder.copyOnWrite();
         WriteBatch.addWrites((WriteBatch)builder.instance, protoMutation);
      }

      return (WriteBatch)builder.build();
   }

   public TargetData decodeTarget(TargetEntry targetProto) {
      int targetId = targetProto.getTargetId();
      // Both snapshot versions are decoded with the static decodeVersion; the serializer instance
      // is only null-checked.
      com.google.protobuf.Timestamp snapshotTimestamp = targetProto.getSnapshotVersion();
      ((RemoteSerializer)this.value).getClass();
      SnapshotVersion snapshotVersion = RemoteSerializer.decodeVersion(snapshotTimestamp);
      SnapshotVersion lastLimboFreeSnapshotVersion = RemoteSerializer.decodeVersion(targetProto.getLastLimboFreeSnapshotVersion());
      ByteString resumeToken = targetProto.getResumeToken();
      // The sequence number and resume token are passed through unchanged into the TargetData.
      long sequenceNumber = targetProto.getLastListenSequenceNumber();
      // Ordinal 0 is a query target and ordinal 1 a documents target; any other ordinal is
      // rejected.
      int targetTypeCase = targetProto.getTargetTypeCase().ordinal();
      Target target;
      if (targetTypeCase != 0) {
         if (targetTypeCase != 1) {
            Assert.fail("Unknown targetType %d", new Object[]{targetProto.getTargetTypeCase()});
            throw null;
         }

         DocumentsTarget documentsTarget = targetProto.getDocuments();
         int documentsCount = documentsTarget.getDocumentsCount();
         // A documents target must hold exactly one document, which matches encodeTarget writing a
         // single name.
         Assert.hardAssert(documentsCount == 1, "DocumentsTarget contained other than 1 document %d", new Object[]{documentsCount});
         ResourcePath documentPath = RemoteSerializer.decodeResourceName(documentsTarget.getFirstDocument());
         // The single document path is turned into a path query, and that query into its target.
         target = Query.atPath(documentPath.segments.size() == 4 ? ResourcePath.EMPTY : RemoteSerializer.extractLocalPathFromResourceName(documentPath)).toTarget();
      } else {
         QueryTarget queryProto = targetProto.getQuery();
         String parent = queryProto.getParent();
         StructuredQuery structuredQuery = queryProto.getStructuredQuery();
         // The parent name is decoded to a path first; the from clause below may extend it.
         ResourcePath parentPath = RemoteSerializer.decodeResourceName(parent);
         ResourcePath path;
         // A parent path of exactly four segments maps to the empty path, and any other length
         // goes through RemoteSerializer.extractLocalPathFromResourceName. The documents branch above does the same.
         if (parentPath.segments.size() == 4) {
            path = ResourcePath.EMPTY;
         } else {
            path = RemoteSerializer.extractLocalPathFromResourceName(parentPath);
         }

         // Example: a query with no from clause keeps the parent path as it is and has no
         // collection group.
         int fromCount = structuredQuery.getFromCount();
         String collectionGroup;
         // At most one collection selector is accepted. For a plain collection its id is appended
         // to the path and there is no collection group; with allDescendants the id becomes the
         // collection group and the path stays at the parent.
         if (fromCount > 0) {
            Assert.hardAssert(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.");
            CollectionSelector collection = structuredQuery.getFirstFrom();
            boolean allDescendants = collection.getAllDescendants();
            collectionGroup = collection.getCollectionId();
            if (!allDescendants) {
               // Example: parent path a/b with collection c gives path a/b/c and no group. With
               // allDescendants, it gives path a/b and group c.
               path = (ResourcePath)path.append(collectionGroup);
               collectionGroup = null;
            }
         } else {
            collectionGroup = null;
         }

         List filters;
         // A conjunction of plain filters is unwrapped; anything else stays a single filter.
         decodeFilters: {
            if (structuredQuery.hasWhere()) {
               // The decoded filter is either a plain filter or a CompositeFilter holding child
               // filters.
               Filter filter = RemoteSerializer.decodeFilter(structuredQuery.getWhere());
               if (filter instanceof CompositeFilter) {
                  CompositeFilter compositeFilter = (CompositeFilter)filter;
                  ArrayList subFilters = compositeFilter.filters;
                  Iterator iterator = subFilters.iterator();

                  // The loop stops early at the first composite child, which falls through to the
                  // single-filter case. Only when every child is plain and the filter is a
                  // conjunction are the children returned directly.
                  do {
                     if (!iterator.hasNext()) {
                        if (compositeFilter.isConjunction()) {
                           // Example: AND(x, y) gives [x, y], and an empty AND gives an empty
                           // list. OR(x, y) and AND(x, OR(y, z)) each stay a one-element list
                           // holding the whole filter.
                           filters = Collections.unmodifiableList(subFilters);
                           break decodeFilters;
                        }
                        break;
                     }
                  } while(!((Filter)iterator.next() instanceof CompositeFilter));
               }

               filters = Collections.singletonList(filter);
            } else {
               filters = Collections.emptyList();
            }
         }

         // A query without order clauses gets an empty list here, with no default order added.
         int orderByCount = structuredQuery.getOrderByCount();
         List orderBys;
         if (orderByCount > 0) {
            ArrayList decodedOrderBys = new ArrayList<>(orderByCount);

            for (int index = 0; index < orderByCount; ++index) {
               OrderClause order = structuredQuery.getOrderBy(index);
               FieldPath field = FieldPath.fromServerFormat(order.getField().getFieldPath());
               int directionCase = order.getDirection().ordinal();
               int direction;
               // Direction ordinal 1 maps to 1 and ordinal 2 maps to 2. Any other ordinal is
               // rejected.
               if (directionCase != 1) {
                  // Example: ordinal 2 gives direction 2, while ordinal 0 or 3 fails with an
                  // assertion.
                  direction = 2;
                  if (directionCase != 2) {
                     Assert.fail("Unrecognized direction %d", new Object[]{order.getDirection()});
                     throw null;
                  }
               } else {
                  direction = 1;
               }

               decodedOrderBys.add(new OrderBy(direction, field));
            }

            orderBys = decodedOrderBys;
         } else {
            orderBys = Collections.emptyList();
         }

         // A missing limit is represented as -1.
         long limit = structuredQuery.hasLimit() ? structuredQuery.getLimit().getValue() : -1L;

         Bound startAt = structuredQuery.hasStartAt() ? new Bound(structuredQuery.getStartAt().getValues(), structuredQuery.getStartAt().getBefore()) : null;
         // The end bound's "before" flag is inverted while the start bound's is kept, so a stored
         // endAt with before=true decodes to a Bound with false.
         Bound endAt = structuredQuery.hasEndAt() ? new Bound(structuredQuery.getEndAt().getValues(), !structuredQuery.getEndAt().getBefore()) : null;

         target = new Target(path, collectionGroup, filters, orderBys, limit, startAt, endAt);
      }

      // Decoded targets always get purpose LISTEN, because encodeTarget refuses to store any other
      // purpose.
      return new TargetData(target, targetId, sequenceNumber, QueryPurpose.LISTEN, snapshotVersion, lastLimboFreeSnapshotVersion, resumeToken, null);
   }

   public TargetEntry encodeTarget(TargetData targetData) {
      Object[] args = new Object[2];
      // args[0] is assigned inside the comparison, so the failure message receives both the
      // required purpose and the actual one.
      boolean isListen = (args[0] = QueryPurpose.LISTEN).equals(targetData.purpose);
      args[1] = targetData.purpose;
      // The assertion runs before any builder work, so a target whose purpose is not LISTEN
      // produces no partial entry.
      Assert.hardAssert(isListen, "Only queries with purpose %s may be stored, got %s", args);
      // Fields are set one at a time, each after its own copyOnWrite, as in encodeDocument.
      GeneratedMessageLite.Builder builder = TargetEntry.newBuilder();
      builder.copyOnWrite();
      TargetEntry.setTargetId((TargetEntry)builder.instance, targetData.targetId);
      builder.copyOnWrite();
      TargetEntry.setLastListenSequenceNumber((TargetEntry)builder.instance, targetData.sequenceNumber);
      RemoteSerializer localSerializer = (RemoteSerializer)this.value;
      localSerializer.getClass();
      // Both versions are stored as timestamps; decodeTarget turns them back into versions with
      // decodeVersion.
      com.google.protobuf.Timestamp timestamp = RemoteSerializer.encodeTimestamp(targetData.lastLimboFreeSnapshotVersion.timestamp);
      builder.copyOnWrite();
      TargetEntry.setLastLimboFreeSnapshotVersion((TargetEntry)builder.instance, timestamp);
      com.google.protobuf.Timestamp snapshotTimestamp = RemoteSerializer.encodeTimestamp(targetData.snapshotVersion.timestamp);
      builder.copyOnWrite();
      TargetEntry.setSnapshotVersion((TargetEntry)builder.instance, snapshotTimestamp);
      builder.copyOnWrite();
      TargetEntry.setResumeToken((TargetEntry)builder.instance, targetData.resumeToken);
      Target target = targetData.target;
      // A document query stores a single document name. Every other target is stored as a query.
      if (target.isDocumentQuery()) {
         GeneratedMessageLite.Builder docs = DocumentsTarget.newBuilder();
         // The name joins the serializer's databaseId with the target path. Exactly one name is
         // added, which decodeTarget asserts.
         String documentName = RemoteSerializer.encodeResourceName(localSerializer.databaseId, target.path);
         docs.copyOnWrite();
         DocumentsTarget.addDocuments((DocumentsTarget)docs.instance, documentName);
         DocumentsTarget documentsTarget = (DocumentsTarget)docs.build();
         builder.copyOnWrite();
         TargetEntry.setDocuments((TargetEntry)builder.instance, documentsTarget);
      } else {
         // encodeQueryTarget writes the parent and structured query that the query branch of
         // decodeTarget unpacks.
         QueryTarget queryTarget = localSerializer.encodeQueryTarget(target);
         builder.copyOnWrite();
         TargetEntry.setQuery((TargetEntry)builder.instance, queryTarget);
      }

      return (TargetEntry)builder.build();
   }

   public String serialize(Object data) {
      // All output is collected in memory, and toString at the end returns it.
      StringWriter stringWriter = new StringWriter();

      // An IOException is not propagated. The caller gets whatever text was written before it
      // occurred.
      try {
         JsonEncoderConfig encoderConfig = (JsonEncoderConfig)this.value;
         // A new writer is built for each call from the stored config's encoders and null-value
         // setting, so calls share no writer state.
         JsonValueWriter objectWriter = new JsonValueWriter(stringWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
         objectWriter.add(data);
         objectWriter.close();
         objectWriter.jsonWriter.flush();
      } catch (IOException e) {
      }

      return stringWriter.toString();
   }

   @Override
   public ContentInfo getContentInfo() {
      return (ContentInfo)this.value;
   }

   @Override
   public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The loader gets the stored AssetManager and this as its fetcher factory, so its fetchers
      // come from buildFetcher below.
      return new AssetUriLoader<>((AssetManager)this.value, this);
   }

   /**
    * Empty because this factory keeps no state of its own to release.
    */
   @Override
   public void teardown() {
   }

   @Override
   public void onConfigurationChanged(Configuration configuration) {
      // Passes the configuration to the stored AdView through AdView.access$001; value must be an
      // AdView.
      AdView.access$001((AdView)this.value, configuration);
   }

   @Override
   public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
      // Builds a new stream fetcher on each call; nothing is cached here.
      return new StreamAssetPathFetcher(assetManager, path);
   }

   /**
    * Kind 3. getClass() throws NullPointerException on a null info before anything is stored.
    */
   public RoleWrapper(ContentInfo info) {
      this.kind = 3;
      info.getClass();
      this.value = info;
   }

   public void registerListener(EventListener listener) {
      // value must be the MeasurementClient. Its eventListeners list holds Pair(listener, wrapper)
      // entries, and the duplicate check compares each pair's first element.
      MeasurementClient host = (MeasurementClient)this.value;
      host.getClass();
      // The list itself is the lock, so this check-and-add is exclusive with any other code that
      // synchronizes on eventListeners.
      ArrayList listeners = host.eventListeners;
      EventListenerWrapper wrapper;
      // Duplicates are detected with equals on the listener, under the list's lock. A second
      // registration of the same listener only logs a warning and creates no new wrapper.
      synchronized(listeners) {
         for (int i = 0; i < host.eventListeners.size(); ++i) {
            if (listener.equals(((Pair)host.eventListeners.get(i)).first)) {
               Log.w(host.logTag, "OnEventListener already registered.");
               return;
            }
         }

         // The wrapper is added under the lock, and registration with the service happens after
         // the lock is released.
         wrapper = new EventListenerWrapper(listener);
         host.eventListeners.add(new Pair(listener, wrapper));
      }

      // The wrapper is already in the list before this attempt. If host.service is null or registration
      // throws one of these exceptions, it is retried through host.queue instead of being dropped.
      if (host.service != null) {
         try {
            host.service.registerOnMeasurementEventListener(wrapper);
            // A successful direct registration skips the queued retry below.
            return;
         } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            // After the warning, control falls through to the queued retry.
            Log.w(host.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
         }
      }

      host.queue(new ServiceCall(host, wrapper, 2));
   }

   /**
    * Overlays are built inside a single persistence transaction named "build overlays".
    */
   public void buildOverlays() {
      // SimpleRunnable kind 20 is given this wrapper and runs inside the transaction; value must
      // be a MemoryPersistence.
      SimpleRunnable task = new SimpleRunnable(20, this);
      ((MemoryPersistence)this.value).runTransaction(task, "build overlays");
   }

   @Override
   public void onFailure(Throwable throwable) {
      switch (this.kind) {
         // Kind 0 ignores the throwable and only calls willNotProvideSurface() on the holder's g.
         case 0:
            ((PreviewSurface)((PartsHolder)this.value).g).willNotProvideSurface();
            return;
         default:
            // Checks run in this order: access error, cancellation, closed surface, timeout. The
            // first match decides the outcome.
            boolean isAccessError = throwable instanceof CameraAccessException;
            CameraUseCase matchingUseCase = null;
            // For this kind, value must be the Camera2CameraImpl.
            final Camera2CameraImpl camera = (Camera2CameraImpl)this.value;
            final String msg;
            if (isAccessError) {
               msg = "Unable to configure camera due to " + throwable.getMessage();
            } else if (throwable instanceof CancellationException) {
               msg = "Unable to configure camera cancelled";
            } else {
               // For a closed surface, only the first attached use case whose session config
               // contains that surface is used, and only its first error listener is posted, on
               // the main thread. With no matching use case or no listeners, nothing happens and
               // nothing is logged.
               if (throwable instanceof SurfaceClosedException) {
                  DeferrableSurface closedSurface = ((SurfaceClosedException)throwable).surface;
                  // Attached use cases are searched in the order getAttachedUseCases returns them.
                  for (CameraUseCase useCase : (Collection<CameraUseCase>) camera.attachState.getAttachedUseCases()) {
                     SessionConfigHolder sessionConfig = useCase.sessionConfig;
                     sessionConfig.getClass();
                     if (Collections.unmodifiableList(sessionConfig.surfaces).contains(closedSurface)) {
                        matchingUseCase = useCase;
                        break;
                     }
                  }

                  if (matchingUseCase != null) {
                     // The error listener runs later on the main thread, not on the thread that
                     // reported the failure.
                     Executor mainExecutor = CameraXExecutors.mainThreadExecutor();
                     SessionConfigHolder sessionConfig = matchingUseCase.sessionConfig;
                     sessionConfig.getClass();
                     List errorListeners = sessionConfig.errorListeners;
                     if (!errorListeners.isEmpty()) {
                        ErrorListener errorListener = (ErrorListener)errorListeners.get(0);
                        // The new Throwable only records the current stack trace in the debug log.
                        camera.debugLog("Posting surface closed", new Throwable());
                        mainExecutor.execute(new SimpleRunnable(errorListener, sessionConfig));
                        return;
                     }
                  }
                  return;
               }

               // A timeout is only logged. Any other unexpected throwable is rethrown wrapped in a
               // RuntimeException.
               if (!(throwable instanceof TimeoutException)) {
                  // The throwable is kept as the RuntimeException's cause, so it stays visible in
                  // the stack trace.
                  throw new RuntimeException(throwable);
               }

               // Example: a TimeoutException on camera id 1 logs "Unable to configure camera 1,
               // timeout!" at error level.
               Log.e("Camera2CameraImpl", "Unable to configure camera " + camera.cameraInfo.cameraId + ", timeout!");
               return;
            }

            // Only access errors and cancellations reach this debug log.
            camera.debugLog(msg, null);
      }
   }

   @Override
   public String toString() {
      // Only kind 3 prints the wrapped ContentInfo; every other kind uses Object.toString.
      switch (this.kind) {
         case 3:
            return "ContentInfoCompat{" + (ContentInfo)this.value + "}";
         default:
            return super.toString();
      }
   }

   /**
    * Kind 12. The watcher is attached to the EditText before the shared editable factory is
    * installed.
    */
   public RoleWrapper(EditText editText) {
      this.kind = 12;
      Preconditions.checkNotNull(editText, "editText cannot be null");
      // helper holds the EditText and its watcher, and it becomes value at the end of the
      // constructor.
      Ll helper = new Ll();
      helper.editText = editText;
      // The watcher is built for the same EditText and registered as its text-changed listener.
      EditTextWatcher watcher = new EditTextWatcher(editText);
      helper.textWatcher = watcher;
      editText.addTextChangedListener(watcher);
      // The shared factory is created once, using double-checked locking on LOCK. If the class
      // lookup fails the factory is still installed, just without watcherClass set.
      if (CompatEditableFactory.instance == null) {
         synchronized(CompatEditableFactory.LOCK) {
            if (CompatEditableFactory.instance == null) {
               CompatEditableFactory factory = new CompatEditableFactory();

               try {
                  // The false argument looks the class up without initializing it. Any failure,
                  // not only ClassNotFoundException, is swallowed.
                  CompatEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, CompatEditableFactory.class.getClassLoader());
               } catch (Throwable e) {
               }

               CompatEditableFactory.instance = factory;
            }
         }
      }

      // Every EditText passed here gets the same shared factory instance.
      editText.setEditableFactory(CompatEditableFactory.instance);
      this.value = helper;
   }

   /**
    * value must be a UseCaseBuilder; the listener is stored in its mutable config under
    * CALLBACK_OPTION.
    */
   public void setListener(OptionCallback listener) {
      ((UseCaseBuilder)this.value).getMutableConfig().insertOption(ConfigOptions.CALLBACK_OPTION, listener);
   }

   public void logEvent(int type, String eventName, List params, boolean isScreenView, boolean isCollectionEnabled) {
      LogChannel logger;
      // type is one-based: 1 verbose, 2 error, 4 debug, 5 warning, and every other value,
      // including 3, goes to info.
      switch (type - 1) {
         // Example: type 2 lands in case 1, the error branch. Type 3 lands in case 2, which has no
         // branch of its own and goes to info.
         case 0:
            // Each branch reads log from the owning AnalyticsHost and calls checkInitialized on it
            // before taking a channel.
            LogRegistry verboseLogs = ((AnalyticsHost)((EventLogger)this.value).owner).log;
            AnalyticsHost.checkInitialized(verboseLogs);
            logger = verboseLogs.verboseLog;
            break;
         case 1:
            AnalyticsHost errorHost = (AnalyticsHost)((EventLogger)this.value).owner;
            // For error and warning, isScreenView picks the service log first. Otherwise
            // collection being disabled picks the internal log, and the plain log is used only
            // when collection is enabled.
            if (isScreenView) {
               LogRegistry errorServiceLogs = errorHost.log;
               AnalyticsHost.checkInitialized(errorServiceLogs);
               logger = errorServiceLogs.errorServiceLog;
            } else if (!isCollectionEnabled) {
               LogRegistry errorInternalLogs = errorHost.log;
               AnalyticsHost.checkInitialized(errorInternalLogs);
               logger = errorInternalLogs.errorInternalLog;
            } else {
               LogRegistry errorLogs = errorHost.log;
               AnalyticsHost.checkInitialized(errorLogs);
               logger = errorLogs.errorLog;
            }
            break;
         case 3:
            LogRegistry debugLogs = ((AnalyticsHost)((EventLogger)this.value).owner).log;
            AnalyticsHost.checkInitialized(debugLogs);
            logger = debugLogs.debugLog;
            break;
         case 4:
            AnalyticsHost warningHost = (AnalyticsHost)((EventLogger)this.value).owner;
            if (isScreenView) {
               LogRegistry warningServiceLogs = warningHost.log;
               AnalyticsHost.checkInitialized(warningServiceLogs);
               logger = warningServiceLogs.warningServiceLog;
            } else if (!isCollectionEnabled) {
               LogRegistry warningInternalLogs = warningHost.log;
               AnalyticsHost.checkInitialized(warningInternalLogs);
               logger = warningInternalLogs.warningInternalLog;
            } else {
               LogRegistry warningLogs = warningHost.log;
               AnalyticsHost.checkInitialized(warningLogs);
               logger = warningLogs.warningLog;
            }
            break;
         default:
            LogRegistry infoLogs = ((AnalyticsHost)((EventLogger)this.value).owner).log;
            AnalyticsHost.checkInitialized(infoLogs);
            logger = infoLogs.infoLog;
            break;
      }

      // The argument order differs by count: one argument goes before the name, two go before the
      // name, and three go after it. An empty list or more than three parameters logs only the
      // name and drops the parameters.
      int size = params.size();
      if (size != 1) {
         if (size != 2) {
            if (size != 3) {
               logger.log(eventName);
            } else {
               logger.logWithThreeArgs(eventName, params.get(0), params.get(1), params.get(2));
            }
         } else {
            // Example: params [x, y] with name e call logWithTwoArgs(x, y, e), while [x] calls
            // logWithArg(x, e).
            logger.logWithTwoArgs(params.get(0), params.get(1), eventName);
         }
      } else {
         logger.logWithArg(params.get(0), eventName);
      }
   }

   public RoleWrapper(Context context) {
      this.kind = 24;
      // Kind 24 wraps a new Db built from the context.
      this.value = new Db(context);
   }

   public RoleWrapper(OptionsBuilder builder) {
      this.kind = 5;
      // The builder's values are copied, so later changes to the builder do not reach this
      // instance, and the stored map is read-only.
      this.value = Collections.unmodifiableMap(new HashMap<>(builder.values));
   }

   public RoleWrapper(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
      this.kind = 10;
      // API 25 and above use InputContentInfoApi25. Older versions use RoleHolder.
      this.value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new InputContentInfoApi25(contentUri, clipDescription, linkUri)
            : new roles.RoleHolder(contentUri, clipDescription, linkUri, 8);
   }

   public RoleWrapper(RoleWrapper registrar, ServiceListener listener) {
      this.kind = 26;
      // value is set before registering, so the EventListener created with this already finds the
      // listener stored.
      this.value = listener;
      // The registrar must be an instance whose value is a MeasurementClient, because registerListener casts
      // it.
      registrar.registerListener(new EventListener(1, this));
   }

   /**
    * Kind 20. Only the camera is kept; session is not stored.
    */
   public RoleWrapper(Camera2CameraImpl camera, CaptureSession session) {
      this.kind = 20;
      this.value = camera;
   }
}
