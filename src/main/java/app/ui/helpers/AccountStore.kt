package app.ui.helpers

/** The utils object that DI hands to the repositories; none of them calls a member on it. */
class AccountStore
