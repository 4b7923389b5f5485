package com.jallarel.app.view.chat.screen

import androidx.appcompat.app.AppCompatActivity

/**
 * A chat group's details screen: the group's id (guid) and the signed-in user's scope in it
 * (memberScope, such as "admin"), which decide whether its exit and delete actions apply.
 */
class BeldeTroGroupDetailScreenActivity : AppCompatActivity() {
    var guid: String? = null
    var memberScope: String? = null
}
