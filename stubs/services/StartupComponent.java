package services;

import com.google.firebase.messaging.FirebaseMessaging;

import core.ServiceRegistry;

/**
 * Stand-in for the Firebase start-up component: start() makes the app's eager components, here the
 * messaging client, which then runs its own start-up checks.
 */
public final class StartupComponent {
    public final ServiceRegistry registry;

    public StartupComponent(ServiceRegistry registry) {
        this.registry = registry;
    }

    public void start() {
        registry.get(FirebaseMessaging.class);
    }
}
