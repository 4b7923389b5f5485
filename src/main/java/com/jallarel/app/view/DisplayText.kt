package com.jallarel.app.view

import org.apache.commons.text.StringEscapeUtils

/**
 * Server texts carry their emoji and accents as Java escapes (\uXXXX); this gives the text to show.
 */
fun String.toDisplayText(): String = StringEscapeUtils.unescapeJava(this)
