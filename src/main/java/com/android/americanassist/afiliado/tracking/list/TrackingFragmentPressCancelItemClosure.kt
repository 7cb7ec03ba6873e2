/*
 * Reports the server's answer to cancelling an assistance from the tracking list.
 */
package com.android.americanassist.afiliado.tracking.list

import android.widget.Toast
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.tracking.model.DetailResponse

class TrackingFragmentPressCancelItemClosure(
    private val fragment: TrackingFragment
) : ApiRestHelper.CanceledAssistance {
    override fun onSuccess(canceledAssistanceResponse: DetailResponse) {
        Toast.makeText(fragment.activity, canceledAssistanceResponse.message, Toast.LENGTH_SHORT).show()
        // The list is reloaded only on success; a failure shows the message and leaves the list as
        // it was.
        fragment.refreshList()
    }

    override fun onFailure(message: String) {
        Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
    }
}
