/*
 * Model for a logged-in user record that Gson fills from JSON and that implements Serializable.
 * Properties marked with @SerializedName take the snake_case or other key given there, and the
 * rest are matched by their own property name. The record holds the user's identity and flags,
 * nested notifications, roles and clients, and parallel id lists (notfId, couId, cltId, rolId).
 */
package com.android.americanassist.afiliado.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserLogin(
    val id: Int,
    val notifications: ArrayList<Notifications>,
    val countries: ArrayList<String>,
    val roles: ArrayList<RollsUser>,
    @SerializedName("clients")
    @Expose
    val clients: List<ClientUser>,
    val password: String,
    @SerializedName("last_login")
    val lastLogin: String = "",
    @SerializedName("is_superuser")
    val isSuperuser: Boolean,
    @SerializedName("username")
    val userName: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    val email: String,
    @SerializedName("is_staff")
    val isStaff: Boolean,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("date_joined")
    val dateJoined: String,
    @SerializedName("updated_at")
    val updateAt: String,
    @SerializedName("usermod")
    val userMod: String,
    @SerializedName("password_change")
    val passwordChange: Boolean,
    @SerializedName("init_date_validity")
    val initDateValidity: String,
    @SerializedName("end_date_validity")
    val endDateValidity: String,
    @SerializedName("user_app")
    val userApp: Boolean,
    @SerializedName("user_app_affiliate")
    val userAppAffiliate: Boolean,
    @SerializedName("login_active")
    val loginActive: Boolean,
    val language: String,
    @SerializedName("two_factors_auth")
    val twoFactAuth: Boolean,
    val groups: ArrayList<String>,
    @SerializedName("user_permissions")
    val userPermissions: ArrayList<String>,
    @SerializedName("notfId")
    val notificationId: ArrayList<String>,
    val couId: ArrayList<String>,
    val cltId: ArrayList<Int>,
    val rolId: ArrayList<Int>,
    @SerializedName("affKey")
    @Expose
    val affKey: String
) : Serializable
