package loader;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;

import java.util.List;

/**
 * Stand-in for an image library's asset uri loader (renamed internal): file:///android_asset/...
 * uris are read from the asset manager through fetchers made by the factory.
 */
public final class AssetLoader implements Loader {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public final int kind;
    private final AssetManager assetManager;
    private final AssetFetcherFactory factory;

    public AssetLoader(int kind, AssetManager assetManager, AssetFetcherFactory factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean handles(Uri model) {
        List<String> segments = model.getPathSegments();
        return ContentResolver.SCHEME_FILE.equals(model.getScheme()) && !segments.isEmpty()
                && "android_asset".equals(segments.get(0));
    }

    /** The fetcher for the asset path after the prefix, or null for a model this loader does not handle. */
    @Override
    public com.bumptech.glide.load.data.e_2 fetcherFor(Uri model) {
        if (!handles(model)) {
            return null;
        }
        return factory.createFetcher(assetManager, model.toString().substring(ASSET_PREFIX.length()));
    }
}
