package com.android.americanassist.afiliado.login.model

data class PermissionsUser(
    val permId: Int,
    val permAction: String,
    val permName: String
)
