package com.beldetro.chatuikit.shared.formatters

/*
 * Library-internal types that TaskDispatcher names from this package (BeldeTroTextFormatter); see TaskDispatcherGlue.kt.
 */

/** The chat text formatter: a and c format a text and a list of links on it. */
abstract class BeldeTroTextFormatter {
    abstract fun formatText(text: String)
    abstract fun formatLinks(links: List<*>)

    companion object {
        @JvmStatic
        fun a(formatter: BeldeTroTextFormatter, text: String) = formatter.formatText(text)

        @JvmStatic
        fun c(formatter: BeldeTroTextFormatter, links: List<*>) = formatter.formatLinks(links)
    }
}
