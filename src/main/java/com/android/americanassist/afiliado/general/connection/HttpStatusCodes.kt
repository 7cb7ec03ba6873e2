/*
 * Named constants for the HTTP status codes 200, 202, 400 and 500.
 */
package com.android.americanassist.afiliado.general.connection

open class HttpStatusCodes {
    companion object {
        const val OK_STATUS_CODE = 200
        const val ACCEPT_STATUS_CODE = 202
        const val BAD_REQUEST_STATUS_CODE = 400
        const val INTERNAL_SERVER_ERROR_STATUS_CODE = 500
    }
}
