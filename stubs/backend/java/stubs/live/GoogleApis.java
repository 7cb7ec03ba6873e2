// Stand-in for Google's web APIs that the app calls on https://maps.googleapis.com/ (places autocomplete and place
// details, reverse geocode, directions, distance matrix, static map image), in Google's JSON shapes. Answers are
// computed from the places of stubs/live/places.json: a text match, the nearest place, the great-circle distance and
// a speed per travel mode.
package stubs.live;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

public final class GoogleApis {

    private static final double EARTH_RADIUS = 6371000;

    private final List<JsonObject> places = new ArrayList<>();
    private final JsonObject speeds;

    public GoogleApis(String file) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject();
        for (JsonElement place : data.getAsJsonArray("places")) {
            places.add(place.getAsJsonObject());
        }
        speeds = data.getAsJsonObject("speeds");
    }

    /** The answer to a request on maps.googleapis.com; null for a path Google does not serve. */
    Live.Answer answer(String path, Function<String, String> param, String acceptLanguage) {
        // The language only switches distance and duration text between Spanish and English.
        // Addresses and names are returned as written in the file, whereas Google localises them.
        String language = param.apply("language") != null ? param.apply("language") : acceptLanguage;
        boolean spanish = language != null && language.toLowerCase(Locale.ROOT).startsWith("es");
        switch (path) {
            case "/maps/api/place/autocomplete/json":
                return Live.Answer.json(200, autocomplete(param.apply("input")));
            case "/maps/api/place/details/json":
                String id = param.apply("placeid") != null ? param.apply("placeid") : param.apply("place_id");
                return Live.Answer.json(200, details(id));
            case "/maps/api/geocode/json":
                return Live.Answer.json(200, geocode(param.apply("latlng")));
            case "/maps/api/directions/json":
                return Live.Answer.json(200, directions(param.apply("origin"), param.apply("destination"),
                        param.apply("mode"), spanish));
            case "/maps/api/distancematrix/json":
                return Live.Answer.json(200, distanceMatrix(param.apply("origins"), param.apply("destinations"),
                        param.apply("mode"), spanish));
            // The image is a plain field that ignores center, zoom and the marker positions. When
            // any markers parameter is present, a single marker is drawn at the centre.
            case "/maps/api/staticmap":
                String[] size = String.valueOf(param.apply("size")).split("x");
                // A missing or malformed size gives 400 by 400, and each side is clamped to
                // 1..640. Google requires size and answers an error without it.
                int width = size.length == 2 ? parseSize(size[0]) : 400;
                int height = size.length == 2 ? parseSize(size[1]) : 400;
                return Live.Answer.png(Images.staticMap(width, height, param.apply("markers") != null));
            default:
                return null;
        }
    }

    private JsonObject autocomplete(String input) {
        JsonObject out = new JsonObject();
        JsonArray predictions = new JsonArray();
        out.add("predictions", predictions);
        if (input == null || input.isBlank()) {
            out.addProperty("status", "INVALID_REQUEST");
            return out;
        }
        // Predictions come from the places in the local file whose name and address contain every
        // word of the input, taken in file order. Google instead ranks predictions drawn from its
        // own place data.
        for (JsonObject place : matches(input, 5)) {
            JsonObject prediction = new JsonObject();
            prediction.addProperty("description", text(place, "name") + ", " + address(place));
            prediction.addProperty("place_id", text(place, "place_id"));
            JsonObject formatting = new JsonObject();
            formatting.addProperty("main_text", text(place, "name"));
            formatting.addProperty("secondary_text", address(place));
            prediction.add("structured_formatting", formatting);
            predictions.add(prediction);
        }
        out.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        return out;
    }

    private JsonObject details(String placeId) {
        JsonObject out = new JsonObject();
        JsonObject place = placeId == null ? null : byId(placeId);
        if (place == null) {
            out.addProperty("status", placeId == null ? "INVALID_REQUEST" : "NOT_FOUND");
            return out;
        }
        // The result holds only address components, formatted address, geometry, place_id and
        // name. Google's place details carry many more fields.
        JsonObject result = result(place);
        result.addProperty("name", text(place, "name"));
        out.add("result", result);
        out.addProperty("status", "OK");
        return out;
    }

    /** The reverse geocode of a point: the geocoding result of the nearest place (the host's Geocoder answers it too). */
    public JsonObject geocode(double latitude, double longitude) {
        // Gives one result, the nearest listed place, however far away it is. Google's reverse
        // geocode usually returns several results and answers ZERO_RESULTS where nothing is found.
        return result(nearest(new double[]{latitude, longitude}));
    }

    private JsonObject geocode(String latlng) {
        JsonObject out = new JsonObject();
        JsonArray results = new JsonArray();
        out.add("results", results);
        double[] point = latLng(latlng);
        if (point == null) {
            out.addProperty("error_message", "Invalid request. Invalid 'latlng' parameter.");
            out.addProperty("status", "INVALID_REQUEST");
            return out;
        }
        results.add(geocode(point[0], point[1]));
        out.addProperty("status", "OK");
        return out;
    }

    private JsonObject directions(String origin, String destination, String mode, boolean spanish) {
        JsonObject out = new JsonObject();
        JsonArray routes = new JsonArray();
        out.add("routes", routes);
        if (origin == null || destination == null) {
            out.addProperty("status", "INVALID_REQUEST");
            return out;
        }
        double[] from = point(origin);
        double[] to = point(destination);
        if (from == null || to == null) {
            out.addProperty("status", "NOT_FOUND");
            return out;
        }
        // Distance is the great-circle line between the two points, and duration comes from a
        // fixed speed per mode, so there is one route with one leg and one step. Google follows
        // roads and gives turn-by-turn steps and alternatives.
        int meters = (int) Math.round(distance(from, to));
        int seconds = seconds(meters, mode);
        JsonObject step = new JsonObject();
        step.add("distance", value(meters, distanceText(meters, spanish)));
        step.add("duration", value(seconds, durationText(seconds, spanish)));
        step.add("start_location", location(from));
        step.add("end_location", location(to));
        JsonObject polyline = new JsonObject();
        // The polyline is the straight segment between the two points, not a road path.
        polyline.addProperty("points", polyline(from, to));
        step.add("polyline", polyline);
        // An unknown mode is timed at the driving speed but still echoed in upper case here.
        // Google rejects unknown modes.
        step.addProperty("travel_mode", (mode == null ? "driving" : mode).toUpperCase(Locale.ROOT));
        JsonObject leg = new JsonObject();
        leg.add("distance", step.get("distance"));
        leg.add("duration", step.get("duration"));
        leg.addProperty("start_address", address(nearest(from)));
        leg.addProperty("end_address", address(nearest(to)));
        leg.add("start_location", location(from));
        leg.add("end_location", location(to));
        JsonArray steps = new JsonArray();
        steps.add(step);
        leg.add("steps", steps);
        JsonObject route = new JsonObject();
        JsonArray legs = new JsonArray();
        legs.add(leg);
        route.add("legs", legs);
        route.add("overview_polyline", polyline);
        // The summary is always empty.
        route.addProperty("summary", "");
        routes.add(route);
        out.addProperty("status", "OK");
        return out;
    }

    private JsonObject distanceMatrix(String origins, String destinations, String mode, boolean spanish) {
        JsonObject out = new JsonObject();
        if (origins == null || destinations == null) {
            out.add("rows", new JsonArray());
            out.addProperty("status", "INVALID_REQUEST");
            return out;
        }
        List<double[]> from = points(origins);
        List<double[]> to = points(destinations);
        out.add("destination_addresses", addresses(to));
        out.add("origin_addresses", addresses(from));
        JsonArray rows = new JsonArray();
        for (double[] start : from) {
            JsonArray elements = new JsonArray();
            for (double[] end : to) {
                JsonObject element = new JsonObject();
                if (start != null && end != null) {
                    int meters = (int) Math.round(distance(start, end));
                    int seconds = seconds(meters, mode);
                    element.add("distance", value(meters, distanceText(meters, spanish)));
                    element.add("duration", value(seconds, durationText(seconds, spanish)));
                    element.addProperty("status", "OK");
                } else {
                    element.addProperty("status", "NOT_FOUND");
                }
                elements.add(element);
            }
            JsonObject row = new JsonObject();
            row.add("elements", elements);
            rows.add(row);
        }
        out.add("rows", rows);
        out.addProperty("status", "OK");
        return out;
    }

    // ---- places

    /** The places whose name and address hold every word of the text, accents and case aside. */
    private List<JsonObject> matches(String text, int limit) {
        List<JsonObject> found = new ArrayList<>();
        String[] words = normalize(text).split("[^a-z0-9]+");
        for (JsonObject place : places) {
            String haystack = normalize(text(place, "name") + " " + text(place, "street") + " " + text(place, "city")
                    + " " + text(place, "region") + " " + text(place, "country"));
            boolean all = true;
            for (String word : words) {
                all &= haystack.contains(word);
            }
            if (all && found.size() < limit) {
                found.add(place);
            }
        }
        return found;
    }

    private JsonObject byId(String placeId) {
        for (JsonObject place : places) {
            if (text(place, "place_id").equals(placeId)) {
                return place;
            }
        }
        return null;
    }

    private JsonObject nearest(double[] point) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject place : places) {
            double d = distance(point, coordinates(place));
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /** A geocoding result of a place: address components, formatted address, geometry. */
    private JsonObject result(JsonObject place) {
        JsonArray components = new JsonArray();
        components.add(component(text(place, "street"), text(place, "street"), "route"));
        components.add(component(text(place, "city"), text(place, "city"), "locality", "political"));
        components.add(component(text(place, "region"), text(place, "region"), "administrative_area_level_1", "political"));
        components.add(component(text(place, "country"), text(place, "country_code"), "country", "political"));
        JsonObject result = new JsonObject();
        result.add("address_components", components);
        result.addProperty("formatted_address", address(place));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location(coordinates(place)));
        result.add("geometry", geometry);
        result.addProperty("place_id", text(place, "place_id"));
        return result;
    }

    private static JsonObject component(String longName, String shortName, String... types) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", longName);
        component.addProperty("short_name", shortName);
        JsonArray array = new JsonArray();
        for (String type : types) {
            array.add(type);
        }
        component.add("types", array);
        return component;
    }

    private JsonArray addresses(List<double[]> points) {
        JsonArray array = new JsonArray();
        for (double[] point : points) {
            array.add(point == null ? "" : address(nearest(point)));
        }
        return array;
    }

    private static String address(JsonObject place) {
        return text(place, "street") + ", " + text(place, "city") + ", " + text(place, "country");
    }

    private static String text(JsonObject place, String name) {
        return place.has(name) ? place.get(name).getAsString() : "";
    }

    private static double[] coordinates(JsonObject place) {
        return new double[]{place.get("lat").getAsDouble(), place.get("lng").getAsDouble()};
    }

    // ---- points and measures

    private List<double[]> points(String list) {
        List<double[]> points = new ArrayList<>();
        for (String item : list.split("\\|")) {
            points.add(point(item));
        }
        return points;
    }

    /** "lat,lng", "place_id:ID" or a text that matches a place; null when none. */
    private double[] point(String text) {
        double[] point = latLng(text);
        if (point != null) {
            return point;
        }
        if (text.startsWith("place_id:")) {
            JsonObject place = byId(text.substring("place_id:".length()));
            return place == null ? null : coordinates(place);
        }
        List<JsonObject> found = matches(text, 1);
        return found.isEmpty() ? null : coordinates(found.get(0));
    }

    private static double[] latLng(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return parts.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /** Great-circle distance in meters (haversine). */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private int seconds(int meters, String mode) {
        String key = mode != null && speeds.has(mode) ? mode : "driving";
        double metersPerSecond = speeds.get(key).getAsDouble() / 3.6;
        return (int) Math.round(meters / metersPerSecond);
    }

    private static JsonObject value(int value, String text) {
        JsonObject object = new JsonObject();
        object.addProperty("text", text);
        object.addProperty("value", value);
        return object;
    }

    private static JsonObject location(double[] point) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", point[0]);
        location.addProperty("lng", point[1]);
        return location;
    }

    private static String distanceText(int meters, boolean spanish) {
        if (meters < 1000) {
            return Math.max(1, meters) + " m";
        }
        return String.format(spanish ? new Locale("es") : Locale.US, "%.1f km", meters / 1000.0);
    }

    private static String durationText(int seconds, boolean spanish) {
        int minutes = Math.max(1, Math.round(seconds / 60f));
        int hours = minutes / 60;
        minutes %= 60;
        String min = spanish ? minutes + " min" : minutes + (minutes == 1 ? " min" : " mins");
        if (hours == 0) {
            return min;
        }
        return (spanish ? hours + " h" : hours + (hours == 1 ? " hour" : " hours")) + " " + min;
    }

    /** Google's encoded polyline of the points. */
    private static String polyline(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    private static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static int parseSize(String text) {
        try {
            return Math.max(1, Math.min(640, Integer.parseInt(text.trim())));
        } catch (NumberFormatException e) {
            return 400;
        }
    }
}
