/*
 * Carries the result of a login as one serializable object: the refresh and access tokens, the
 * logged-in user, device and platform details, and flags about the session.
 */
package com.android.americanassist.afiliado.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LoginSession(@SerializedName("refresh")
                   @Expose
                   val refresh: String,
                   @SerializedName("access")
                   @Expose
                   val access: String,
                   @SerializedName("user")
                   @Expose
                   val user: UserLogin,
                   @SerializedName("DeviceToken")
                   @Expose
                   val deviceToken: String,
                   @SerializedName("platform")
                   @Expose
                   val platForm: String,
                   @SerializedName("username")
                   @Expose
                   val userName: String,
                   val twoFactorsAuth: Boolean,
                   val message: String,
                   val expireIn: Int) : Serializable
