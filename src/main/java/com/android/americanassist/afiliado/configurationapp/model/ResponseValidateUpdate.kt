package com.android.americanassist.afiliado.configurationapp.model

/*
 * Answer of Webservice.validateUpdate: the version entries that the backend holds for this app.
 * BaseActivity.validateVersionApp treats an empty list as "update needed".
 */
class ResponseValidateUpdate(
    val results: List<ResultValidateUpdate>
) {

}
