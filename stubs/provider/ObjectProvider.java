package provider;

/** Stand-in for an outside library's provider interface (renamed internal): builds one object on request. */
public interface ObjectProvider {
    Object buildSnapshot();
}
