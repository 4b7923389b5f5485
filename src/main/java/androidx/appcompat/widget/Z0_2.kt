package androidx.appcompat.widget

/**
 * The app's own marker interface that the order screen implements (R8 moved it into this
 * package); it declares no members.
 */
interface Z0_2
