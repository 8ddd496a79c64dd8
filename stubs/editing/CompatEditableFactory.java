package editing;

import android.text.Editable;

/**
 * Stand-in for the shared editable factory of an emoji-compat library (renamed internal). RoleWrapper
 * kind 12 creates the single instance under LOCK and records the platform's layout change-watcher
 * class; editables are the platform's own SpannableStringBuilder.
 */
public final class CompatEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile CompatEditableFactory instance;
    public static Class<?> watcherClass;
}
