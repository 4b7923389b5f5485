package app.nav.args

/** The way from an order to a chat with its seller, under the name the order details screen uses. */
typealias ActionOrderToSingleChat = ActionOrderFragmentToSingleChatFragment
