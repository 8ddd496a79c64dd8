/*
 * Checks two parts of the instance layer against one fixed RepoInfo key. ResourcePath turns a Repo
 * and a Path into URL text and compares by that text. InstanceRegistry hands out one InstanceEntry
 * per equal RepoInfo, and every entry shares the registry's two Deferred providers and takes its
 * name from the AppHandle.
 */
package app.instances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.firebase.inject.Deferred;
import app.platform.AppHandle;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoInfo;

import org.junit.Test;

/** ResourcePath's rendering and identity, and InstanceRegistry's one entry per key. */
public class InstancesTest {

    /**
     * The host, namespace and flag triple that both tests reuse; the expected strings built from
     * it all start with https.
     */
    private final RepoInfo key = new RepoInfo("compass.example.com", "compass", true);

    @Test
    public void resourcePathRendersEncodedKeysAndComparesByText() {
        Repo repository = new Repo(key, new DatabaseConfig());
        // An empty Path renders as the bare host, with no trailing slash.
        assertEquals("https://compass.example.com", new ResourcePath(repository, new Path("")).toString());
        ResourcePath child = new ResourcePath(repository, new Path("/feedback/a b+c"));
        // A space becomes %20 and a plus becomes %2B, so the segments are percent-encoded rather
        // than form-encoded, where a space would turn into a plus.
        assertEquals("https://compass.example.com/feedback/a%20b%2Bc", child.toString());

        // A separate Repo built from an equal key, with a path that has no leading slash, still
        // gives the same text, so it must be equal and hash alike.
        ResourcePath same = new ResourcePath(new Repo(new RepoInfo("compass.example.com", "compass", true), new DatabaseConfig()), new Path("feedback/a b+c"));
        assertEquals(child, same);
        assertEquals(child.hashCode(), same.hashCode());
        assertNotEquals(child, new ResourcePath(repository, new Path("/feedback")));
        // Only the third RepoInfo argument differs here, yet equality fails, so that flag is part
        // of the compared identity.
        assertNotEquals(child, new ResourcePath(new Repo(new RepoInfo("compass.example.com", "compass", false), new DatabaseConfig()), new Path("/feedback/a b+c")));
    }

    @Test
    public void registryKeepsOneEntryPerKeyWithSharedProviders() {
        // Both providers are Deferred values wrapping null; the test checks only that entries
        // share them and never resolves them.
        InstanceRegistry registry = new InstanceRegistry(new AppHandle("[DEFAULT]"), new Deferred(null), new Deferred(null));
        InstanceEntry entry = registry.getOrCreate(key);
        // A fresh but equal RepoInfo finds the cached entry, so the registry looks keys up by
        // value and not by reference.
        assertSame(entry, registry.getOrCreate(new RepoInfo("compass.example.com", "compass", true)));
        InstanceEntry other = registry.getOrCreate(new RepoInfo("other.example.com", "other", true));
        assertNotSame(entry, other);
        assertSame(entry.config.authProvider, other.config.authProvider);
        assertSame(entry.config.checkProvider, other.config.checkProvider);
        // An app handle named [DEFAULT] appears as lowercase default in the entry config, while
        // any other name passes through unchanged, as the second registry shows.
        assertEquals("default", entry.config.name);

        InstanceRegistry named = new InstanceRegistry(new AppHandle("second"), new Deferred(null), new Deferred(null));
        assertEquals("second", named.getOrCreate(key).config.name);
    }
}
