package i1

/**
 * Marker that the order header holder and the multi-type callbacks carry; it declares no members.
 */
interface a_2
