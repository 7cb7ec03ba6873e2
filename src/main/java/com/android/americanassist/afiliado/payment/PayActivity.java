/*
 * Shows the purchase form layout with a localized title and an up arrow; next shows a
 * purchase-completed toast and returns to the login screen without reading or sending any data.
 */
package com.android.americanassist.afiliado.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.login.LoginActivity;

public class PayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        setTitle(getString(R.string.formulario_compra));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the stored language before resources are resolved, so
        // getString in onCreate already returns text in that language.
        super.attachBaseContext(ConfigUtils.setLocale(this,
                ConfigUtils.getLanguage(newBase),
                false, newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }


    /**
     * The view argument is unused. FLAG_ACTIVITY_CLEAR_TOP brings an existing LoginActivity in the
     * task to the front and finishes the activities above it; this activity does not call finish
     * itself.
     */
    public void next(View view) {
        Toast.makeText(this, R.string.compra_realizada_correctamente, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
