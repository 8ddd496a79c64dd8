// Stand-in for Firestore's FirebaseClientGrpcMetadataProvider (see MetadataProvider).
package remote;

public final class ClientMetadataProvider implements MetadataProvider {
}
