package app.chat.ui2

/** The helpline's way to a chat with the support team, under the name the helpline screen uses. */
typealias ActionHelpLineToSingleChat = ActionHelpLineFragmentToSingleChatFragment
