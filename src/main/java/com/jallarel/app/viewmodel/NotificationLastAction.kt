/*
 * Pairs each notification outcome with a fixed integer code: 0, 1 or 2.
 */
package com.jallarel.app.viewmodel

enum class NotificationLastAction(val toInt: Int) {
  DELIVERED(0),
  DISMISSED(1),
  CLICKED(2)
}
