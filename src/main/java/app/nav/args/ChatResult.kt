package app.nav.args

/** The result that a chat tab configurator takes. */
class ChatResult
