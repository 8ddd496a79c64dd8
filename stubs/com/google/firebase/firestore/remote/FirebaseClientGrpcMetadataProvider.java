// Stand-in for Firestore's FirebaseClientGrpcMetadataProvider (see GrpcMetadataProvider).
package com.google.firebase.firestore.remote;

public final class FirebaseClientGrpcMetadataProvider implements GrpcMetadataProvider {
}
