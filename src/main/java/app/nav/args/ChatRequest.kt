package app.nav.args

/** The request that a chat tab configurator can be built from. */
class ChatRequest
