/*
 * Pairs a manifest permission string with an integer constant; both are nullable and stay unset
 * until assigned.
 */
package com.android.americanassist.afiliado.general.utils

class MyPermission {
    var typeManifesPermission: String? = null
    var constantPermission: Int? = null
}
