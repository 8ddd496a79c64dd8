// Stand-in for a renamed library signal value: a result that carries no data.
package signals;

public enum Signal {
    INSTANCE
}
