// Stand-in for StartCls of the partner module com.draviren.bwigomdlib (not served by any registry):
// startevent opens the partner app with the client and the account it is given. The partner app
// is reached through the action START_ACTION with the extras "cliente" and "idcuenta"; when no app
// answers it, the user is told so.
package com.draviren.bwigomdlib;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

public class StartCls {

    public static final String START_ACTION = "com.draviren.bwigomdlib.START";
    public static final String EXTRA_CLIENT = "cliente";
    public static final String EXTRA_ACCOUNT = "idcuenta";

    @Nullable
    private final Context context;

    public StartCls(@Nullable Context context) {
        this.context = context;
    }

    public void startevent(@Nullable String client, @Nullable String account) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(START_ACTION)
                .putExtra(EXTRA_CLIENT, client)
                .putExtra(EXTRA_ACCOUNT, account)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("StartCls", "No app answers " + START_ACTION, e);
            Toast.makeText(context, "La aplicación asociada no está instalada", Toast.LENGTH_LONG).show();
        }
    }
}
