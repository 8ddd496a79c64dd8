// Stand-in for Firestore's RemoteSerializer: document names,
// versions, mutations, filters and query targets to and from their protos.
package com.google.firebase.firestore.remote;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import model.DatabaseId;
import model.DocumentKey;
import model.FieldPath;
import model.ObjectValue;
import model.ResourcePath;
import model.SnapshotVersion;
import mutation.FieldMask;
import mutation.FieldTransform;
import mutation.Mutation;
import mutation.PatchMutation;
import mutation.Precondition;
import mutation.SetMutation;
import query.Bound;
import query.CompositeFilter;
import query.Filter;
import query.OrderBy;
import query.Target;
import remoteproto.CollectionSelector;
import remoteproto.Document;
import remoteproto.OrderClause;
import remoteproto.QueryTarget;
import remoteproto.StructuredQuery;
import remoteproto.Write;
import com.google.firebase.Timestamp;

public final class RemoteSerializer {
    public final DatabaseId databaseId;

    public RemoteSerializer(DatabaseId databaseId) {
        this.databaseId = databaseId;
    }

    /** The resource name of path: projects/{project}/databases/{database}/documents/{path}. */
    public static String encodeResourceName(DatabaseId databaseId, ResourcePath path) {
        String root = "projects/" + databaseId.projectId + "/databases/" + databaseId.databaseId + "/documents";
        return path.segments.isEmpty() ? root : root + "/" + path.canonicalString();
    }

    /** Parses a resource name; it must start with projects/{project}/databases/{database}. */
    public static ResourcePath decodeResourceName(String name) {
        ResourcePath path = ResourcePath.fromString(name);
        if (path.segments.size() < 4 || !path.segments.get(0).equals("projects") || !path.segments.get(2).equals("databases")) {
            throw new IllegalArgumentException("Tried to deserialize invalid key " + path);
        }
        return path;
    }

    /** The local path in a resource name: what follows .../documents. */
    public static ResourcePath extractLocalPathFromResourceName(ResourcePath resourceName) {
        if (resourceName.segments.size() < 5 || !resourceName.segments.get(4).equals("documents")) {
            throw new IllegalArgumentException("Tried to deserialize invalid key " + resourceName);
        }
        return (ResourcePath) resourceName.popFirst(5);
    }

    public String encodeKey(DocumentKey key) {
        return encodeResourceName(databaseId, key.path);
    }

    /** The key of a document name, which must belong to this database. */
    public DocumentKey decodeKey(String name) {
        ResourcePath resource = decodeResourceName(name);
        if (!resource.segments.get(1).equals(databaseId.projectId) || !resource.segments.get(3).equals(databaseId.databaseId)) {
            throw new IllegalArgumentException("Tried to deserialize key from different project or database: " + name);
        }
        return new DocumentKey(extractLocalPathFromResourceName(resource));
    }

    public static com.google.protobuf.Timestamp encodeTimestamp(Timestamp timestamp) {
        return new com.google.protobuf.Timestamp(timestamp.seconds, timestamp.nanos);
    }

    public static SnapshotVersion decodeVersion(com.google.protobuf.Timestamp proto) {
        // A zero timestamp still gives a new version here; the library maps it to
        // SnapshotVersion.NONE.
        return new SnapshotVersion(new Timestamp(proto.getNanos(), proto.getSeconds()));
    }

    /** A set becomes an update, a patch an update with its mask; transforms and precondition follow. */
    public Write encodeMutation(Mutation mutation) {
        GeneratedMessageLite.Builder builder = Write.newBuilder();
        Write write = (Write) builder.instance;
        ObjectValue value;
        if (mutation instanceof SetMutation) {
            value = ((SetMutation) mutation).value;
        } else if (mutation instanceof PatchMutation) {
            value = ((PatchMutation) mutation).value;
            TreeSet<String> mask = new TreeSet<>();
            for (FieldPath path : ((PatchMutation) mutation).mask.paths) {
                mask.add(path.canonicalString());
            }
            Write.setUpdateMask(write, new ArrayList<>(mask));
        } else {
            throw new IllegalArgumentException("Unknown mutation type " + mutation.getClass());
        }
        GeneratedMessageLite.Builder document = Document.newBuilder();
        Document.setName((Document) document.instance, encodeKey(mutation.key));
        Document.mutableFields((Document) document.instance).putAll(value.buildProto().getFieldsMap());
        Write.setUpdate(write, (Document) document.build());
        for (FieldTransform transform : mutation.transforms) {
            GeneratedMessageLite.Builder field = remoteproto.FieldTransform.newBuilder();
            remoteproto.FieldTransform.setFieldPath((remoteproto.FieldTransform) field.instance, transform.path.canonicalString());
            // Every transform is written as a numeric increment; the library also encodes server
            // timestamps and array unions and removals.
            remoteproto.FieldTransform.setIncrement((remoteproto.FieldTransform) field.instance, transform.operation.operand);
            Write.addUpdateTransforms(write, (remoteproto.FieldTransform) field.build());
        }
        Precondition precondition = mutation.precondition;
        if (!precondition.isNone()) {
            Write.setCurrentDocument(write, precondition.exists, precondition.updateTime == null ? null : encodeTimestamp(precondition.updateTime.timestamp));
        }
        return (Write) builder.build();
    }

    public Mutation decodeMutation(Write write) {
        // Deletes and verifies are refused here; the library decodes them too.
        if (!write.hasUpdate()) {
            throw new IllegalArgumentException("Unknown mutation operation: " + write);
        }
        com.google.protobuf.Timestamp updateTime = write.getCurrentDocumentUpdateTime();
        Boolean exists = write.getCurrentDocumentExists();
        Precondition precondition = updateTime == null && exists == null ? Precondition.NONE
                : new Precondition(updateTime == null ? null : decodeVersion(updateTime), exists);
        ArrayList<FieldTransform> transforms = new ArrayList<>();
        for (remoteproto.FieldTransform transform : write.getUpdateTransformsList()) {
            transforms.add(new FieldTransform(FieldPath.fromServerFormat(transform.getFieldPath()),
                    new FieldTransform.NumericIncrement(transform.getIncrement())));
        }
        DocumentKey key = decodeKey(write.getUpdate().getName());
        ObjectValue value = ObjectValue.fromMap(write.getUpdate().getFields());
        if (write.hasUpdateMask()) {
            HashSet<FieldPath> paths = new HashSet<>();
            for (String path : write.getUpdateMask()) {
                paths.add(FieldPath.fromServerFormat(path));
            }
            return new PatchMutation(key, value, new FieldMask(paths), precondition, transforms);
        }
        return new SetMutation(key, value, precondition, transforms);
    }

    /** A composite filter keeps its operator and sub-filters; a field filter its field, operator and value. */
    public static Filter decodeFilter(StructuredQuery.Filter proto) {
        if (proto.hasCompositeFilter()) {
            ArrayList<Filter> filters = new ArrayList<>();
            for (StructuredQuery.Filter sub : proto.getFiltersList()) {
                filters.add(decodeFilter(sub));
            }
            return new CompositeFilter(filters, proto.getCompositeOp());
        }
        // Anything not composite is read as a field filter; the library also decodes unary filters
        // such as IS_NULL and IS_NAN.
        return new Filter.FieldFilter(FieldPath.fromServerFormat(proto.getFieldPath()), proto.getFieldOp(), proto.getValue());
    }

    private static StructuredQuery.Filter encodeFilter(Filter filter) {
        if (filter instanceof CompositeFilter) {
            ArrayList<StructuredQuery.Filter> filters = new ArrayList<>();
            for (Object sub : ((CompositeFilter) filter).filters) {
                filters.add(encodeFilter((Filter) sub));
            }
            return StructuredQuery.Filter.composite(((CompositeFilter) filter).operator, filters);
        }
        Filter.FieldFilter field = (Filter.FieldFilter) filter;
        // Every field filter is sent as a field filter; the library sends equality to null or NaN
        // as a unary filter.
        return StructuredQuery.Filter.field(field.field.canonicalString(), field.operator, field.value);
    }

    /**
     * A collection target names its parent and collection id; a collection group names the
     * parent path itself. Several filters are joined in an AND filter.
     */
    public QueryTarget encodeQueryTarget(Target target) {
        GeneratedMessageLite.Builder query = StructuredQuery.newBuilder();
        StructuredQuery structured = (StructuredQuery) query.instance;
        GeneratedMessageLite.Builder from = CollectionSelector.newBuilder();
        String parent;
        if (target.collectionGroup != null) {
            parent = encodeResourceName(databaseId, target.path);
            CollectionSelector.setCollectionId((CollectionSelector) from.instance, target.collectionGroup);
            CollectionSelector.setAllDescendants((CollectionSelector) from.instance, true);
        } else {
            // No path parity check is made; the library asserts that a collection path has odd
            // length and a collection group's parent even length.
            parent = encodeResourceName(databaseId, (ResourcePath) target.path.popLast());
            CollectionSelector.setCollectionId((CollectionSelector) from.instance, target.path.getLastSegment());
        }
        StructuredQuery.addFrom(structured, (CollectionSelector) from.build());
        List filters = target.filters;
        if (filters.size() == 1) {
            StructuredQuery.setWhere(structured, encodeFilter((Filter) filters.get(0)));
        } else if (filters.size() > 1) {
            StructuredQuery.setWhere(structured, encodeFilter(new CompositeFilter(filters, 1)));
        }
        for (Object item : target.orderBys) {
            OrderBy orderBy = (OrderBy) item;
            GeneratedMessageLite.Builder order = OrderClause.newBuilder();
            OrderClause.setField((OrderClause) order.instance, orderBy.field.canonicalString());
            OrderClause.setDirection((OrderClause) order.instance, orderBy.direction == 1 ? OrderClause.Direction.ASCENDING : OrderClause.Direction.DESCENDING);
            StructuredQuery.addOrderBy(structured, (OrderClause) order.build());
        }
        if (target.limit != -1L) {
            StructuredQuery.setLimit(structured, (int) target.limit);
        }
        Bound startAt = target.startAt;
        if (startAt != null) {
            StructuredQuery.setStartAt(structured, new StructuredQuery.Cursor(startAt.position, startAt.inclusive));
        }
        Bound endAt = target.endAt;
        if (endAt != null) {
            StructuredQuery.setEndAt(structured, new StructuredQuery.Cursor(endAt.position, !endAt.inclusive));
        }
        GeneratedMessageLite.Builder result = QueryTarget.newBuilder();
        QueryTarget.setParent((QueryTarget) result.instance, parent);
        QueryTarget.setStructuredQuery((QueryTarget) result.instance, (StructuredQuery) query.build());
        return (QueryTarget) result.build();
    }
}
