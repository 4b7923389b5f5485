package coins

/** The coin requests' observer (CoinBalanceCallback) under the name the purchase screen uses. */
typealias CoinRequestObserver = app.viewmodel.support.CoinBalanceCallback
