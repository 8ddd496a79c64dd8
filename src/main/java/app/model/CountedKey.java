package app.model;

/**
 * name must be non-null before equals or hashCode. Changing either field while the key sits in a
 * hash collection breaks lookups.
 */
public final class CountedKey {
    public int count;
    public String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountedKey)) return false;

        CountedKey that = (CountedKey) other;

        if (this.count != that.count) return false;
        if (!this.name.equals(that.name)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode();
        result = 31 * result + Integer.hashCode(this.count);
        return result;
    }
}
