// Stand-in for Firestore's FirebaseClientGrpcMetadataProvider: names the calling app in the
// x-firebase-client header.
package remote;

import java.util.Map;

public final class ClientMetadataProvider implements MetadataProvider {
    private final String appId;

    public ClientMetadataProvider(String appId) {
        this.appId = appId;
    }

    @Override
    public void updateMetadata(Map<String, String> headers) {
        headers.put("x-firebase-client", appId);
    }
}
