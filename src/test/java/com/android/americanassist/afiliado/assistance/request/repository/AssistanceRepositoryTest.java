/*
 * Checks that asking for an affiliate's accounts works after a login and is refused once the
 * server's data has been reset. Each test starts the app environment and resets BackendServer.
 * logIn then stores a session, and askAccounts sends the request and polls until one of its
 * callbacks has filled accounts or error. The refusal test resets the server between those two
 * calls, so the session kept on the device no longer matches anything the server holds.
 */
package com.android.americanassist.afiliado.assistance.request.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.android.americanassist.afiliado.assistance.account.model.GetAffiliateAccounts;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.host.App;
import com.android.americanassist.afiliado.login.model.LoginSession;
import com.android.americanassist.afiliado.user.repository.UserRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** AssistanceRepository parses the stand-in's answer for the session the login stored, and hands refusals on. */
@RunWith(RobolectricTestRunner.class)
public class AssistanceRepositoryTest {

    private Application app;
    private GetAffiliateAccounts accounts;
    private String error;

    @Before
    public void standIns() {
        app = App.useStandIns();
        BackendServer.start().reset();
    }

    private void askAccounts() {
        new AssistanceRepository(app).getAffiliateAccounts("AFF-1001", new ApiRestHelper.FamilyAccountsCallback() {
            @Override
            public void onSuccess(GetAffiliateAccounts response) {
                accounts = response;
            }

            @Override
            public void onFailure(String errorMessage) {
                error = errorMessage;
            }
        });
        // Polls up to 100 times at 100 ms, about ten seconds, and stops as soon as either callback
        // has run. If time runs out, both fields stay null and the asserts report that.
        for (int i = 0; i < 100 && accounts == null && error == null; i++) App.idle(100);
    }

    private void logIn() {
        new UserRepository(app).logInNew("maria.gomez", "Clave2024", "Android 7", "app_affiliate",
                new ApiRestHelper.LoginCallbackNew() {
                    @Override
                    public void onSuccess(LoginSession loginSession) {
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                    }
                });
        // The callbacks do nothing, so the wait instead watches ConfigUtils until the stored login
        // data has a user, polling at most 100 times at 100 ms.
        for (int i = 0; i < 100 && ConfigUtils.getDataLogin(app).getUser() == null; i++) App.idle(100);
    }

    @Test
    public void accountsOfTheLoggedAffiliateAreParsed() {
        logIn();
        askAccounts();
        assertNull(error);
        assertEquals(2, accounts.getResponse().size());
        assertEquals("Caribe Total", accounts.getResponse().get(0).getAccount().getAcName());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsRefused() {
        logIn();
        // The session stored by logIn stays on the device, while the server no longer knows it
        // after this reset.
        BackendServer.start().reset();
        askAccounts();
        assertNull(accounts);
        assertNotNull(error);
    }
}
