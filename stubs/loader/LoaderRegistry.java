package loader;

/** Stand-in type (renamed image-library internal): the registry a LoaderFactory is built against. */
public interface LoaderRegistry {
}
