package suppliers;

/** Stand-in for the image library's memoizing supplier type, kept by MessagingStateHolder kind 2. */
public final class CachedSupplier {
}
