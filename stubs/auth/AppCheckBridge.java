// Stand-in for Firestore's FirebaseAppCheckTokenProvider: the app installs no App Check, so no
// app-check token is sent.
package auth;

import com.bumptech.glide.CredentialsProvider;

public final class AppCheckBridge extends CredentialsProvider {
    @Override
    public String getToken() {
        return null;
    }
}
