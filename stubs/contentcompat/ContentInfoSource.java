package contentcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Stand-in for the compat view of a content payload (clip, source, flags) that AndroidX core
 * keeps internally; RoleWrapper kind 3 implements it over the platform ContentInfo.
 */
public interface ContentInfoSource {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getContentInfo();
}
