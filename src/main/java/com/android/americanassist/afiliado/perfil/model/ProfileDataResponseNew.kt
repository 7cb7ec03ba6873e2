/*
 * Holds the account profile read from JSON, with the affiliate's contact data nested in affData.
 * @SerializedName maps snake_case keys to camelCase properties. Unannotated properties such as
 * username or usermod use the property name as the key.
 */
package com.android.americanassist.afiliado.perfil.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Timestamps and the validity range stay raw strings; nothing here parses them.
 */
class ProfileDataResponseNew (
        val id: Int,
        val affData: AffiliateData,
        @SerializedName("last_login") val  lastLogin: String,
        @SerializedName("is_superuser") val  isSuperuser: Boolean,
        val username: String,
        val password: String,
        @SerializedName("first_name") val  firstName: String,
        @SerializedName("last_name") val lastName: String,
        val email: String,
        @SerializedName("is_staff") val isStaff: Boolean,
        @SerializedName("is_active") val isActive: Boolean,
        @SerializedName("date_joined") val dateJoined: String,
        @SerializedName("updated_at") val updatedAt: String,
        val usermod: String,
        @SerializedName("password_change") val passChange: Boolean,
        @SerializedName("init_date_validity") val initDateValidity:String,
        @SerializedName("end_date_validity") val endDateValidity:String,
        @SerializedName("user_app") val userApp: Boolean,
        val language: String,
        @SerializedName("two_factors_auth") val twoFactorsAuth: Boolean
) :
    Serializable {

}
