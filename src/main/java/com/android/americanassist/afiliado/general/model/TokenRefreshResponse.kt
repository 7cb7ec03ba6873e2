/*
 * Pairs the new access string with the UserLogin that comes back from a token refresh.
 */
package com.android.americanassist.afiliado.general.model

import com.android.americanassist.afiliado.login.model.UserLogin

class TokenRefreshResponse(val access: String, val user: UserLogin)
