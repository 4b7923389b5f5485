package com.jallarel.app.utils

object Constants {
    /** Stored by its ordinal under LoginRepository's intro key. */
    enum class IsIntroSeen { NOT_SEEN, SEEN_ALL }
}
