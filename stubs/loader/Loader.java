package loader;

import android.net.Uri;

/** Stand-in for an image library's model loader (renamed internal): gives a fetcher for a model it handles. */
public interface Loader {
    boolean handles(Uri model);

    com.bumptech.glide.load.data.e_2 fetcherFor(Uri model);
}
