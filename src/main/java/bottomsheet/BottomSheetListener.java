package bottomsheet;

/**
 * Implemented by the activity that hosts the exit bottom sheet; the sheet takes its host as this
 * listener when it attaches.
 */
public interface BottomSheetListener {
}
