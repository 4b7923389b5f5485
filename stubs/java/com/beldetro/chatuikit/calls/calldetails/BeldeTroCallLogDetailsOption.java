package com.beldetro.chatuikit.calls.calldetails;

/**
 * Stand-in for the chat UI kit's option row of a call's detail screen (the kit is not served here); the feed's merged
 * listener only hands it on to OptionAdapter.a.
 */
public class BeldeTroCallLogDetailsOption {
}
