/*
 * Holds a directions reply as nested plain classes: routes hold legs, legs hold steps, and each
 * leg or step carries distance, duration, endpoints and locations. The snake_case field names have
 * no serialization annotations, so a reflective parser must find JSON keys spelled exactly the
 * same.
 */
package com.android.americanassist.afiliado.assistance.request.model.directions

import java.util.ArrayList

class ResultDirections {
    var routes = ArrayList<Routes>()
    var status: String? = null

    class Routes {
        var legs = ArrayList<Legs>()
    }

    class Legs {
        /**
         * Initialised to empty objects, so a newly built leg has zero values and empty strings
         * rather than nulls.
         */
        var distance = Distance()
        var duration = Duration()
        var end_address = ""
        var start_address = ""
        var end_location = Location()
        var start_location = Location()

        var steps = ArrayList<Steps>()
    }

    class Steps {
        var distance = Distance()
        var duration = Duration()
        var end_address = ""
        var start_address = ""
        var end_location = Location()
        var start_location = Location()
        /**
         * Points stay in the encoded string form; nothing here decodes them.
         */
        var polyline = PolyLine()
        var travel_mode = ""
        var maneuver = ""
    }

    class Duration {
        /**
         * Value is a whole number; text holds the readable form.
         */
        var value = 0
        var text = ""
    }

    class Distance {
        var value = 0
        var text = ""
    }

    class PolyLine {
        var points = ""
    }

    class Location {
        /**
         * Coordinates are strings, so convert them before any arithmetic.
         */
        var lat = ""
        var lng = ""
    }

}
