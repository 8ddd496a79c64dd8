package androidx.camera.core;

public abstract class h0_2 extends e0_2 {
    /**
     * Created once at class load and shared by every subclass.
     */
    public static final g0_2 h;

    static {
        h = new g0_2();
    }

    protected h0_2() {
        // Always passes null to the superclass constructor.
        super(null);
    }
}
