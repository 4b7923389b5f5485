package sharing

/** The strings, such as access tokens, that the Facebook log lines replace before printing. */
object InternalLogger {
    @JvmField
    val replacements = HashMap<String, String>()
}
