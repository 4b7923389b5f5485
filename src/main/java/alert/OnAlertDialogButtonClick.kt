package alert

/**
 * What PaymentOptionClickListener's input dialog reports its buttons to: the chat screen that
 * asked for the text (BeldeTroUnified) implements it.
 */
interface OnAlertDialogButtonClick
