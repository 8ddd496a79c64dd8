// Stand-in for Firestore's GrpcMetadataProvider: adds client headers to each backend call.
package remote;

import java.util.Map;

public interface MetadataProvider {
    void updateMetadata(Map<String, String> headers);
}
