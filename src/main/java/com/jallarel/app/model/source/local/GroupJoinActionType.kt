/*
 * Actions in a group-join flow, each with a fixed integer code from 1 to 6.
 */
package com.jallarel.app.model.source.local

enum class GroupJoinActionType (val value:Int){
    NOT_INTERESTED(1),
    REGISTER_NOW(2),
    CANCEL(3),
    SUBMIT(4),
    NEED_HELP(5),
    SYNC_VERIFICATION(6),

}
