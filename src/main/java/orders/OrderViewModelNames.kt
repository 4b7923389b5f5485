package orders

/** The order repository under the name the order details screen reads it by (import orders.repository). */
val OrderViewModel.repository get() = orderRepository
