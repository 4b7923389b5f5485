/*
 * Names kinds of passed update data, with NA as a fifth, separate constant.
 */
package com.jallarel.app.viewmodel

enum class PassDataType {
  PASS_ADD_TO_CART,
  PASS_ADDRESS_UPDATE,
  PASS_ORDER_UPDATE,
  PASS_GROUP_UPDATE,
  NA
}
