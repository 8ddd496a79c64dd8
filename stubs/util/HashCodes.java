// Stand-in for the desugaring library's hash-code backport: the hash of a primitive int.
package util;

public final class HashCodes {

    private HashCodes() {
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
