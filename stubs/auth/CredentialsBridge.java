// Stand-in for Firestore's FirebaseAuthCredentialsProvider: the app installs no Firebase Auth.
package auth;

import com.bumptech.glide.CredentialsProvider;

public final class CredentialsBridge extends CredentialsProvider {
}
