// Stand-in for the Realtime Database's QueryParams.DEFAULT_PARAMS: a reference's query
// parameters before any ordering or limit is chosen.
package app.support;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }
}
