package com.taltazo.bean

/**
 * The list itself is nullable, so callers must handle null as well as empty.
 */
data class GroupMemberRoot(val group_list: List<GroupMemberBean>?)
