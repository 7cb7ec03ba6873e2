/*
 * Describes a single permission by id, action and name.
 */
package com.android.americanassist.afiliado.login.model

import java.io.Serializable

/**
 * As a data class, two permissions are equal when all three fields match.
 */
data class PermissionsUser(
    val permId: Int,
    val permAction: String,
    val permName: String
) : Serializable
