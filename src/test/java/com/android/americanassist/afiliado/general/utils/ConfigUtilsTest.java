/*
 * Unit checks of ConfigUtils against the application context. They cover the environment switch
 * with the server URL and label it selects, the beneficiary channel format, the input validators
 * and the stored login data with its removal.
 */
package com.android.americanassist.afiliado.general.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilsTest {

    /**
     * A fresh test instance per method, with Robolectric's per-test application, keeps stored
     * preferences from carrying over between tests.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void environmentSwitchChangesTheServerUrl() {
        // Before any switch, the environment is production, and type_url_server resolves to the
        // production address.
        assertEquals("https://api.example/", ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server"));

        // false selects development: the URL turns to the local one and the label ends in
        // Desarrollo. true then restores production and its label.
        ConfigUtils.setTypeEnviroment(context, false);
        assertEquals("http://localhost:8765/", ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server"));
        assertTrue(ConfigUtils.putEnvironmentText(context).endsWith("Desarrollo"));

        ConfigUtils.setTypeEnviroment(context, true);
        assertEquals("https://api.example/", ConfigUtils.getTypeConfigurationsEnvironment(context, "type_url_server"));
        assertTrue(ConfigUtils.putEnvironmentText(context).endsWith("Producción"));
    }

    @Test
    public void beneficiaryChannelIsFormattedWithCountryAndId() {
        // The stored pattern takes the country and then the id as format arguments. With CO and 7,
        // the result ends in __CO__7.
        String channel = String.format(ConfigUtils.getTypeConfigurationsEnvironment(context, "type_config_beneficiary"), "CO", "7");
        assertTrue(channel.endsWith("__CO__7"));
    }

    @Test
    public void validators() {
        // validateString rejects null and treats whitespace-only text as empty.
        assertFalse(ConfigUtils.validateString(null));
        assertFalse(ConfigUtils.validateString("  "));
        assertTrue(ConfigUtils.validateString("a"));

        assertTrue(ConfigUtils.validateEmail("ana.perez@correo.example"));
        assertFalse(ConfigUtils.validateEmail("ana.perez@"));
        // An address with a space anywhere fails, and so does one with nothing after the @.
        assertFalse(ConfigUtils.validateEmail("ana perez@correo.example"));

        assertTrue(ConfigUtils.validateSpace("Ana Pérez"));
        // validateSpace accepts an inner space between words but rejects a trailing one.
        assertFalse(ConfigUtils.validateSpace("Ana "));

        assertTrue(ConfigUtils.validateMinimumCharacters("Ana Pérez"));
        // Worked bounds: 9 characters pass and 6 fail, so the minimum is 7, 8 or 9. Empty text
        // fails.
        assertFalse(ConfigUtils.validateMinimumCharacters("Ana Pe"));
        assertFalse(ConfigUtils.validateMinimumCharacters(""));
    }

    @Test
    public void sessionIsEmptyUntilStoredAndAfterRemovingTheAffiliate() {
        // With nothing stored, getDataLogin still returns an object, whose access token is null.
        assertEquals(null, ConfigUtils.getDataLogin(context).getAccess());

        ConfigUtils.setDataLogin("{\"access\":\"abc\",\"refresh\":\"def\"}", context);
        assertEquals("abc", ConfigUtils.getDataLogin(context).getAccess());

        ConfigUtils.setDisplayRememberData(context, true);
        // removeAffiliate clears the stored tokens but leaves the remember-data flag set.
        ConfigUtils.removeAffiliate(context);
        assertEquals(null, ConfigUtils.getDataLogin(context).getAccess());
        assertTrue(ConfigUtils.displayRememberData(context));
    }
}
