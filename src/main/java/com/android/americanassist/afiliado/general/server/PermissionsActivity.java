package com.android.americanassist.afiliado.general.server;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Routes the answer to a runtime permission request with request code 1 to a PermissionListener,
 * reporting granted or denied based only on the first result. Any other request code, or an empty
 * result array, goes to the superclass handler.
 */
public class PermissionsActivity extends AppCompatActivity{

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

    /**
     * Tells the listener at once when the permission is already granted; otherwise asks for it with the request code
     * this activity answers to, first showing the rationale, when there is one and the user has refused before.
     */
    public void askForPermission(String permission, String rationale, PermissionListener listener) {
        permissionListener = listener;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted();
            return;
        }
        if (rationale != null && ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            Toast.makeText(this, rationale, Toast.LENGTH_LONG).show();
        }
        ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // A null or empty grantResults, which can happen when the request is interrupted, skips
        // the listener and falls to the superclass.
        if (requestCode == PERMISSION && grantResults != null && grantResults.length > 0
                && permissionListener != null) {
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
