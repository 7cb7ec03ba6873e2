package com.android.americanassist.afiliado.perfil.model

/*
 * Answer of Webservice.getDataProfileNew: the user's profile entries, each a ProfileDataResponseNew
 * with its AffiliateData.
 */
class ClientProfile(
    val results: List<ProfileDataResponseNew>
) {
}
