package app.insets

/** A view's window insets, under the name the app's task runnable uses. */
typealias ViewInsets = androidx.core.view.WindowInsetsCompat
