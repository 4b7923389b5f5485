package com.beldetro.chatuikit.shared.views.BeldeTroSchedulerBubble;

/**
 * Stand-in for the chat UI kit's time slot of a scheduler bubble (the kit is not served here); the app's list click
 * handler only hands it on to the slot list's handler.
 */
public class DateTimeRange {
}
