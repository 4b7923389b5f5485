package app.nav.args

/** The order screen that the order list's rows and dialogs report to (OrderFragment). */
interface OrderListener
