/*
 * Checks that CountedKey equality and hash depend on name and count together, with the hash built
 * as 31 times the name's hash plus the count.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CountedKeyTest {

    private static CountedKey key(String name, int count) {
        CountedKey key = new CountedKey();
        key.name = name;
        key.count = count;
        return key;
    }

    @Test
    public void keysMatchOnNameAndCountTogether() {
        assertEquals(key("a", 2), key("a", 2));
        assertEquals(key("a", 2).hashCode(), key("a", 2).hashCode());
        // For a and 2, this is 31 * 97 + 2 = 3009.
        assertEquals(31 * "a".hashCode() + 2, key("a", 2).hashCode());
        assertNotEquals(key("a", 2), key("a", 3));
        assertNotEquals(key("a", 2), key("b", 2));
        // A String with the same name is never equal, so equals checks the type first.
        assertNotEquals(key("a", 2), "a");
    }
}
