package com.google.android.gms.internal.ads;

import android.media.AudioAttributes;

/**
 * Stand-in for the media player's audio attributes (renamed internal): content type, usage and
 * flags; a() gives the platform attributes, built once.
 */
public final class KC {

    /** Holds the platform attributes in s. */
    public static final class Platform {
        public final AudioAttributes s;

        Platform(AudioAttributes s) {
            this.s = s;
        }
    }

    public final int contentType;
    public final int usage;
    public final int flags;
    private Platform platform;

    public KC(int contentType, int usage, int flags) {
        this.contentType = contentType;
        this.usage = usage;
        this.flags = flags;
    }

    public synchronized Platform a() {
        if (platform == null) {
            platform = new Platform(new AudioAttributes.Builder()
                    .setContentType(contentType)
                    .setUsage(usage)
                    .setFlags(flags)
                    .build());
        }
        return platform;
    }
}
