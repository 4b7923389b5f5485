package com.beldetro.chatuikit.shared.resources.utils

/** The completion dispatcher under the short name the chat list's audio click uses (ItemClickHandler). */
typealias a_2 = MediaCompletionDispatcher
