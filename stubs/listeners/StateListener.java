package listeners;

/**
 * Stand-in for the image library's network-state callback (renamed internal). Kind 2 belongs to the
 * connectivity monitor held in owner.
 */
public final class StateListener {
    public final int kind;
    public final Object owner;

    public StateListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
