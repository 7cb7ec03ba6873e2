/*
 * Describes a role with its permissions, its client id and its active state, and it can be
 * serialized together with its permissions.
 */
package com.android.americanassist.afiliado.login.model

import java.io.Serializable

/**
 * Permissions are held twice, as full objects in permission and as ids in permId. Nothing here
 * keeps the two lists in step, and data-class equality compares both lists by content.
 */
data class RollsUser(val rolId: Int,
                     val permission: ArrayList<PermissionsUser>,
                     val rolName: String,
                     val rolIsActive: Boolean,
                     val rolUserMod: String,
                     val rolCreatedAt: String,
                     val rolUpdatedAt: String,
                     val cltId: Int,
                     val permId: List<Int>) : Serializable
