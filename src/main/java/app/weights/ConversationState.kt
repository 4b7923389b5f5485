package app.weights

/**
 * The state that a list of conversations, or a catalog pager, hands to its listeners; they only
 * pass it on.
 */
interface ConversationState
