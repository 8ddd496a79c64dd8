// Stand-in for Firestore's GrpcMetadataProvider (client headers of backend calls; the in-process
// backend stand-in takes none).
package remote;

public interface MetadataProvider {
}
