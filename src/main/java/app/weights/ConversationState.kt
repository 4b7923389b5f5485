package app.weights

/** The state that the lists' merged callbacks hand on with a row; none of them reads a member of it. */
class ConversationState
