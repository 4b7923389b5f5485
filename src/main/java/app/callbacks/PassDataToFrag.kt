package app.callbacks

/** FragmentPassData under the name the payment screenshot screen imports it by. */
typealias PassDataToFrag = FragmentPassData
