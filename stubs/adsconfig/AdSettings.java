package adsconfig;

/** Stand-in for the mobile-ads SDK's request settings; the app keeps the defaults. */
public final class AdSettings {
}
