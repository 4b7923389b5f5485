package app.animation

/** The window insets animation, under the name the app's task runnable uses. */
typealias InsetsAnimation = androidx.core.view.WindowInsetsAnimationCompat
