// Stand-in for Google Play services' unchecked wrapper of a failed remote call.
package errors;

public final class WrappedException extends RuntimeException {

    public WrappedException(Throwable cause, int kind) {
        super(cause);
    }
}
