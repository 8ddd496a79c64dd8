package loader;

/** Stand-in for an image library's model-loader factory (renamed internal). */
public interface LoaderFactory {
    Loader createReader(LoaderRegistry loaderRegistry);
}
