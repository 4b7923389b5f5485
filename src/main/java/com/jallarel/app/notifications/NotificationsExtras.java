/*
 * Declares an empty final class with no fields or methods.
 */
package com.jallarel.app.notifications;

public final class NotificationsExtras {
}
