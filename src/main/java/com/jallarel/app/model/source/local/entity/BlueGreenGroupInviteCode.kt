package com.jallarel.app.model.source.local.entity

/** One invite code of a group and the number of resellers who joined through it. */
data class BlueGreenGroupInviteCode(val inviteCode: String, val joinedCount: Int)
