package gc;

/** Stand-in for the garbage-collection scheduler's start contract. */
public interface Startable {
    void start();
}
