package loader;

import android.content.res.AssetManager;

/** Stand-in for an image library's asset fetcher factory (renamed internal). */
public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.e_2 createFetcher(AssetManager assetManager, String path);
}
