/*
 * Pairs one resource with an int kind tag, both fixed at construction.
 */
package databinding;

/**
 * Holds one resource of a screen under a kind number; kind 11 is the splash screen's root layout.
 */
public final class ResourceHolder {

    public final int kind;
    /**
     * Typed Object, so the reader casts it back according to the kind.
     */
    public final Object value;

    public ResourceHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
