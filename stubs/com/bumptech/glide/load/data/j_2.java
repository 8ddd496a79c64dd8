package com.bumptech.glide.load.data;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for an image library's asset path fetcher (renamed internal). Kind 1 opens the asset
 * as an InputStream, kind 0 as an AssetFileDescriptor; cleanup closes what was opened.
 */
public final class j_2 implements e_2 {
    private final AssetManager assetManager;
    private final String path;
    private final int kind;
    private Closeable data;

    public j_2(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object loadData() throws IOException {
        if (kind == 1) {
            data = assetManager.open(path);
        } else {
            AssetFileDescriptor descriptor = assetManager.openFd(path);
            data = descriptor;
        }
        return data;
    }

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            data.close();
        } catch (IOException ignored) {
            // Nothing is left to release once close has failed.
        }
        data = null;
    }
}
