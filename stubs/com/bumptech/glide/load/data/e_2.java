package com.bumptech.glide.load.data;

import java.io.IOException;

/** Stand-in for an image library's data fetcher (renamed internal): opens its data once, then releases it. */
public interface e_2 {
    Object loadData() throws IOException;

    void cleanup();
}
