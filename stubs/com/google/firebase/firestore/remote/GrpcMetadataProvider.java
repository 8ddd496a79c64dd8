// Stand-in for Firestore's GrpcMetadataProvider (client headers of backend calls; the in-process
// backend stand-in takes none).
package com.google.firebase.firestore.remote;

/**
 * Declares no updateMetadata, unlike the library's interface.
 */
public interface GrpcMetadataProvider {
}
