package com.android.americanassist.afiliado.general.server;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Routes the answer to a runtime permission request with request code 1 to a PermissionListener,
 * reporting granted or denied based only on the first result. Any other request code, or an empty
 * result array, goes to the superclass handler.
 */
public class PermissionsActivity extends FragmentActivity{

    private PermissionListener permissionListener;
    /**
     * The request code this activity answers to; requests made with any other code are passed to
     * super.
     */
    private final int PERMISSION = 1;

    public interface PermissionListener{
        void onPermissionGranted();
        void onPermissionDenied();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // A null or empty grantResults, which can happen when the request is interrupted, skips
        // the listener and falls to the superclass.
        if (requestCode == PERMISSION && grantResults != null && grantResults.length > 0) {
            // Only the first permission in the batch decides the outcome, so when several are
            // requested the others are ignored.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionListener.onPermissionGranted();
            }else {
                permissionListener.onPermissionDenied();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
