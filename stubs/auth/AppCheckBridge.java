// Stand-in for Firestore's FirebaseAppCheckTokenProvider: the app installs no App Check.
package auth;

import com.bumptech.glide.CredentialsProvider;

public final class AppCheckBridge extends CredentialsProvider {
}
