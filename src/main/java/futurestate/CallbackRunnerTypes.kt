package futurestate

/*
 * Library-internal types that CallbackRunner names from this package (CancelledValue); see CallbackRunnerGlue.kt.
 */

/** The value a cancelled work future holds. */
class CancelledValue
