package stubs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.americanassist.afiliado.assistance.request.model.directions.ResultDirections;
import com.android.americanassist.afiliado.assistance.request.model.place.AutocompleteResult;
import com.android.americanassist.afiliado.assistance.request.model.place.Prediction;
import com.android.americanassist.afiliado.assistance.request.model.place.ResultPlaceId;
import com.android.americanassist.afiliado.configurationapp.model.CustomAppResponse;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HTTPS calls to the fixed hosts, answered by the stand-in in the shapes the app's models read. */
@RunWith(RobolectricTestRunner.class)
public class FixedHostsTest {

    private static final Gson GSON = new Gson();
    private static OkHttpClient CLIENT;

    @BeforeClass
    public static void startLive() {
        // before the first HTTPS client: OkHttp reads the trust store when a client is built
        Live.start();
        CLIENT = new OkHttpClient();
    }

    private static <T> T get(String url, Class<T> type) throws Exception {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return GSON.fromJson(response.body().string(), type);
        }
    }

    @Test
    public void placesAndDirectionsAreComputedFromThePlaces() throws Exception {
        String base = "https://maps.googleapis.com/maps/api/";
        AutocompleteResult found = get(base + "place/autocomplete/json?key=k&input=parque%2093", AutocompleteResult.class);
        assertEquals(1, found.size());
        Prediction prediction = found.predictions.get(0);
        assertEquals("Parque de la 93", prediction.getStructuredFormatting().mainText);

        ResultPlaceId place = get(base + "place/details/json?key=k&placeid=" + prediction.getPlaceId(), ResultPlaceId.class);
        assertEquals("OK", place.status);
        assertEquals(4.6767, place.result.geometry.location.lat, 1e-6);

        // Centro Comercial Andino to Parque de la 93: about 1.2 km apart, 30 km/h when driving
        ResultDirections directions = get(base + "directions/json?origin=4.6669,-74.0527&destination=4.6767,-74.0483"
                + "&region=CO&language=es&sensor=false&mode=driving&key=k", ResultDirections.class);
        ResultDirections.Legs leg = directions.getRoutes().get(0).getLegs().get(0);
        assertEquals(1193, leg.getDistance().getValue(), 10);
        assertEquals(Math.round(leg.getDistance().getValue() / (30 / 3.6)), leg.getDuration().getValue());
        assertEquals("Calle 93A #11A-28, Bogotá, Colombia", leg.getEnd_address());
    }

    @Test
    public void brandingCodeAndImages() throws Exception {
        CustomAppResponse custom = get("https://customapp.example/api/configuration/code/?code=AZUL2024", CustomAppResponse.class);
        assertEquals("#1565C0", custom.getPrimaryColor());
        try (Response response = CLIENT.newCall(new Request.Builder()
                .url("https://logo-host.example/" + custom.getLogo()).build()).execute()) {
            assertEquals("image/png", response.header("Content-Type"));
            assertTrue(response.body().bytes().length > 0);
        }
        try (Response response = CLIENT.newCall(new Request.Builder()
                .url("https://maps.googleapis.com/maps/api/staticmap?center=4.6,-74.07&zoom=20&size=600x300&markers=color:red%7Clabel:D%7C4.6,-74.07&key=k")
                .build()).execute()) {
            byte[] png = response.body().bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
            assertEquals(600, bitmap.getWidth());
            assertEquals(300, bitmap.getHeight());
        }
    }
}
