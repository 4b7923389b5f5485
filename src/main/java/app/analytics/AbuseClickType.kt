package app.analytics

/** Which tap on an abuse report row asks for a chat: the closure, a reopen, or the brand. */
enum class AbuseClickType {
    Closure,
    Reopen,
    Brand
}
