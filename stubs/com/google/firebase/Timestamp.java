// Stand-in for Firebase's Timestamp: seconds and nanoseconds since the epoch.
package com.google.firebase;

public final class Timestamp implements Comparable<Timestamp> {
    public final long seconds;
    public final int nanos;

    /**
     * Nanos come first, unlike Firebase's (seconds, nanoseconds) order, and nanos out of range are
     * not rejected as Firebase does.
     */
    public Timestamp(int nanos, long seconds) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public static Timestamp now() {
        long millis = System.currentTimeMillis();
        return new Timestamp((int) Math.floorMod(millis, 1000L) * 1000000, Math.floorDiv(millis, 1000L));
    }

    @Override
    public int compareTo(Timestamp other) {
        int bySeconds = Long.compare(seconds, other.seconds);
        return bySeconds != 0 ? bySeconds : Integer.compare(nanos, other.nanos);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Timestamp && compareTo((Timestamp) obj) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanos=" + nanos + ")";
    }
}
