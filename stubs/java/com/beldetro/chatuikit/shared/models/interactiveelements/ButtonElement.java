package com.beldetro.chatuikit.shared.models.interactiveelements;

/**
 * Stand-in for the chat UI kit's button of an interactive message (the kit is not served here); the feed's merged
 * listener only hands it on to the card and scheduler bubbles' tap handlers.
 */
public class ButtonElement {
}
