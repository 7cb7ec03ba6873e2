/*
 * Opens the service history from the settings tab after logging in, and checks the list and one
 * assistance's detail. The public static helpers standInsAndPicasso, login and openHistory are the
 * shared steps: reset the backend, log in through the form, then pick the settings tab and tap the
 * history entry. Before logging in, the detail test adds a photo question, its media and a
 * matching answer on assistance 9007 to the backend data, so the detail screen has an image to
 * show.
 */
package com.android.americanassist.afiliado.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.detailAssistance.adapter.DetailAssistanceAdapter;
import com.android.americanassist.afiliado.detailAssistance.model.AssistanceDetailNew;
import com.android.americanassist.afiliado.general.DrawerActivity;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.android.americanassist.afiliado.host.App;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import java.util.Base64;

import stubs.backend.BackendServer;

/** J30 service history (paged) and J31 an assistance's detail, from the settings tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void standIns() {
        standInsAndPicasso();
    }

    /** The stand-ins (App.useStandIns also starts Picasso's content provider) with the backend's seed state. */
    public static void standInsAndPicasso() {
        App.useStandIns();
        BackendServer.start().reset();
    }

    /**
     * Builds a real 4 by 4 RGB PNG and Base64-encodes it, so the media entry decodes into an
     * actual image.
     */
    private static String png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Logs maria.gomez in through LoginActivity and returns the main screen it opens. */
    public static DrawerActivity login() {
        Activity login = App.start(new Intent(Intent.ACTION_MAIN));
        ((TextView) login.findViewById(R.id.textInputtextInputLayoutUsername)).setText("maria.gomez");
        ((TextView) login.findViewById(R.id.textInputEditTextPassword)).setText("Clave2024");
        login.findViewById(R.id.button).performClick();
        Activity main = App.follow(login, 4000);
        // App.describe of the reached screen is the failure message, so a login that stops
        // elsewhere shows where it ended.
        assertEquals(App.describe(main), DrawerActivity.class, main.getClass());
        return (DrawerActivity) main;
    }

    public static ListView openHistory(DrawerActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.main);
        // The history entry is tapped only after the settings tab has had 500 to show.
        App.idle(500);
        main.findViewById(R.id.constraintlayoutHistory).performClick();
        App.idle(1500);
        return main.findViewById(R.id.services_history);
    }

    @Test
    public void historyListsAssistancesAndLoadsTheNextPage() {
        DrawerActivity main = login();
        ListView list = openHistory(main);
        // The adapter count is checked, not the visible children, so rows outside the screen count
        // too.
        assertEquals(7, list.getAdapter().getCount());
    }

    @Test
    public void detailShowsAdditionalDataAndImages() throws IOException {
        BackendServer backend = BackendServer.start();
        JsonObject question = new JsonObject();
        // Question 90 has field type IM. The answer added below refers to it by smId and names the
        // uploaded file in sfvValue.
        question.addProperty("smId", 90);
        question.addProperty("smName", "Foto del daño");
        question.addProperty("smFieldType", "IM");
        backend.collection("serviceQuestions").add(question);
        JsonObject media = new JsonObject();
        // The media path ends in the same file name as the answer and carries the affiliate key of
        // the logged-in user.
        media.addProperty("path", "soaang-assistances/media/dano.png");
        media.addProperty("type", "image/png");
        media.addProperty("base64", png());
        media.addProperty("affKey", "AFF-1001");
        backend.collection("media").add(media);
        // Only assistance 9007 gets the answer. Clicking position 0 below reaches the photo only
        // if 9007 is the first row of the history.
        for (var element : backend.collection("assistances")) {
            JsonObject assistance = element.getAsJsonObject();
            if (assistance.get("assId").getAsInt() == 9007) {
                JsonObject value = new JsonObject();
                value.addProperty("smId", 90);
                value.addProperty("sfvValue", "dano.png");
                assistance.getAsJsonArray("values").add(value);
            }
        }
        DrawerActivity main = login();
        ListView list = openHistory(main);
        // Clicking the first child opens the detail of the top assistance, and 2000 of idle lets
        // its data and image load.
        list.performItemClick(list.getChildAt(0), 0, 0);
        App.idle(2000);
        String screen = App.describe(main);
        assertTrue(screen, screen.contains("Dirección de origen"));
        assertTrue(screen, screen.contains("Foto del daño"));
        ImageView image = main.findViewById(R.id.imgResponse);
        // isShown requires the image view and all its ancestors to be visible, so a hidden answer
        // section fails even if the image loaded.
        assertTrue(image.isShown());
    }
}
