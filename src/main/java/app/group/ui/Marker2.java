package app.group.ui;

/**
 * What a ratings list (MultiViewAdapter, mode 1) is handed by the screen that shows it, the group
 * info screen. Declares no members, like Marker.
 */
public interface Marker2 { }
