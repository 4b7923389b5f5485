package app.chat.ui2

/** The logged issues' way to a chat about an issue, under the name the logged issues screen uses. */
typealias ActionLoggedIssuesToSingleChat = ActionLoggedIssuesFragmentToSingleChatFragment
