// Stand-in for Google Play services' client settings: the default settings a client is built with.
package client;

public final class ClientSettings {

    public static final ClientSettings DEFAULT = new ClientSettings();

    private ClientSettings() {
    }
}
