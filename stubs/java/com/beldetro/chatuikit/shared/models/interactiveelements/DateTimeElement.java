package com.beldetro.chatuikit.shared.models.interactiveelements;

/**
 * Stand-in for the chat UI kit's date-time field of an interactive form message (the kit is not served here).
 */
public class DateTimeElement {
}
