package app.chat.actions

/**
 * Item click on a chat list (conversations, groups, users, smart replies): the list hands the
 * tapped item and its position to the screen that set this handler.
 */
open class ActionHandler {
    open fun onSelect(item: Any, position: Int) {}
}
