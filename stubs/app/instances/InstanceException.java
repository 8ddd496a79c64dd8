// Stand-in for the Realtime Database's DatabaseException.
package app.instances;

public final class InstanceException extends RuntimeException {
    public InstanceException(String message, Throwable cause) {
        super(message, cause);
    }
}
