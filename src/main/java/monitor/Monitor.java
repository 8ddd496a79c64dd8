package monitor;

/** Base type of the compass screens' sensor and location monitors (app.compass). */
public abstract class Monitor {
}
