package screens;

/**
 * The screen that shows a group's ratings (GroupInfoFragment) and that the rating list adapter
 * (app.bridge.MultiViewAdapter, mode 1) takes as its payload. It declares no members.
 */
public interface GroupRatingListener { }
