// Stand-in for Google Play services' API options: the "no options" value a client is built with.
package client;

public final class ClientOptionsDefaults {

    public static final ClientOptionsDefaults NONE = new ClientOptionsDefaults();

    private ClientOptionsDefaults() {
    }
}
