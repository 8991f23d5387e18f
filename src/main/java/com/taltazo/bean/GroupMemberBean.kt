/*
 * Holds one group member's ids, names and avatar; only the avatar may be null.
 */
package com.taltazo.bean

data class GroupMemberBean(
    val user_id: String,
    val real_name: String,
    val user_name: String,
    val user_avatar: String?
)
