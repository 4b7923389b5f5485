package launch

/**
 * What MainActivity holds of a pending launch; the notification worker only reads it.
 */
class LaunchRequestHolder
