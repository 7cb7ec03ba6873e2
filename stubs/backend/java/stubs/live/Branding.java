// Stand-in for the branding service on https://customapp.example/ (api/configuration/code/?code=): answers a custom-app
// code with its colours and logo path from stubs/live/branding.json, the shape CustomAppResponse reads.
package stubs.live;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Function;

final class Branding {

    private final Iterable<JsonElement> codes;

    Branding(String file) throws IOException {
        codes = JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject().getAsJsonArray("codes");
    }

    /** The answer to a request on customapp.example; null for another path. */
    Live.Answer answer(String path, Function<String, String> param) {
        if (!path.equals("/api/configuration/code/")) {
            return null;
        }
        String code = param.apply("code");
        if (code == null || code.isBlank()) {
            return Live.Answer.json(400, detail("El código es requerido."));
        }
        for (JsonElement element : codes) {
            if (element.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return Live.Answer.json(200, element);
            }
        }
        return Live.Answer.json(404, detail("El código ingresado no existe."));
    }

    private static JsonObject detail(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("detail", message);
        return body;
    }
}
