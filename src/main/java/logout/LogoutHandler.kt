package logout

/** Logging out of Facebook is the login manager's work; its crashes are kept under its class. */
typealias LogoutHandler = com.facebook.login.LoginManager
