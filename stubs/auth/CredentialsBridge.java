// Stand-in for Firestore's FirebaseAuthCredentialsProvider: the app installs no Firebase Auth,
// so every call is made as the unauthenticated user (no token).
package auth;

import com.bumptech.glide.CredentialsProvider;

public final class CredentialsBridge extends CredentialsProvider {
    @Override
    public String getToken() {
        return null;
    }
}
