// Stand-in for the bank's server (stubs/bank): branches, ATMs and cities (divisions) for the maps.
package kz.landavo.starbanking.stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BranchActions {

    private BranchActions() {
    }

    static void register(BankServer s) {
        s.action("GET_BRANCH", true, c -> places(c, true));
        s.action("GET_ATM", true, c -> places(c, false));
        s.action("GET_MAIN_DIVISION", true, BranchActions::mainDivision);
        s.action("GET_DIVISION_LIST", true, BranchActions::divisions);
    }

    /** Distance in km between two points (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static final String DAYS = "ПнВтСрЧтПтСбВс";

    /** The places' local time: the seed's cities (Almaty, Astana, Shymkent) all keep Almaty's time. */
    private static final java.time.ZoneId PLACES_ZONE = java.time.ZoneId.of("Asia/Almaty");

    /** Whether a place is open at this moment of its local time by its hours: "Круглосуточно" or days and times ("Пн-Пт 09:00-18:00"). */
    static boolean openNow(String hours) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\S\\S)-(\\S\\S) (\\d\\d:\\d\\d)-(\\d\\d:\\d\\d)").matcher(hours);
        if (!m.matches()) return "Круглосуточно".equals(hours);
        java.time.LocalDateTime now = java.time.LocalDateTime.now(PLACES_ZONE);
        int day = (now.getDayOfWeek().getValue() - 1) * 2;
        String time = String.format("%02d:%02d", now.getHour(), now.getMinute());
        return day >= DAYS.indexOf(m.group(1)) && day <= DAYS.indexOf(m.group(2))
                && time.compareTo(m.group(3)) >= 0 && time.compareTo(m.group(4)) < 0;
    }

    /**
     * GET_BRANCH / GET_ATM: by DIVISION (city) or around LATITUDE/LONGITUDE, grouped as within 1 km
     * ("one"), 5 km ("five") and farther ("more"); ALL=1 also lists every place ("all"). A place
     * that is not a BRANCH is a device, typed as the app filters them: cash_in, cash_out or terminal;
     * is_working tells whether it is open now.
     */
    private static JsonObject places(Call c, boolean branches) {
        boolean near = c.has("LATITUDE") && c.has("LONGITUDE");
        double lat = near ? Double.parseDouble(c.f("LATITUDE")) : 0;
        double lon = near ? Double.parseDouble(c.f("LONGITUDE")) : 0;
        JsonArray one = new JsonArray();
        JsonArray five = new JsonArray();
        JsonArray more = new JsonArray();
        JsonArray all = new JsonArray();
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        synchronized (c.bank) {
            for (JsonElement e : Json.arr(c.bank.seed, "branches")) {
                JsonObject p = e.getAsJsonObject();
                if ("BRANCH".equals(Json.str(p, "type")) != branches) continue;
                if (c.has("DIVISION") && !Json.str(p, "division").equals(c.f("DIVISION"))) continue;
                JsonObject item = p.deepCopy();
                if (branches) item.addProperty("type", ""); // the app shows a typed place as a device (its cash icons, no hours)
                item.addProperty("is_working", openNow(Json.str(p, "working_hours")));
                double d = near ? km(lat, lon, Json.num(p, "latitude"), Json.num(p, "longitude")) : 0;
                item.addProperty("distance", Math.round(d * 1000) / 1000.0);
                found.add(item);
            }
        }
        found.sort((a, b) -> Double.compare(Json.num(a, "distance"), Json.num(b, "distance")));
        for (JsonObject item : found) {
            double d = Json.num(item, "distance");
            if (!near || "1".equals(c.f("ALL"))) all.add(item.deepCopy());
            if (!near) continue;
            if (d <= 1) one.add(item);
            else if (d <= 5) five.add(item);
            else more.add(item);
        }
        return Call.ok(Json.obj("one", one, "five", five, "more", more, "all", all));
    }

    /** GET_MAIN_DIVISION: the city nearest to LATITUDE/LONGITUDE (the first city without them). */
    private static JsonObject mainDivision(Call c) {
        JsonArray list = Json.arr(c.bank.seed, "divisions");
        if (list.size() == 0) throw new Call.Refusal("Нет городов");
        JsonObject best = list.get(0).getAsJsonObject();
        if (c.has("LATITUDE") && c.has("LONGITUDE")) {
            double lat = Double.parseDouble(c.f("LATITUDE"));
            double lon = Double.parseDouble(c.f("LONGITUDE"));
            for (JsonElement e : list) {
                JsonObject d = e.getAsJsonObject();
                if (km(lat, lon, Json.num(d, "latitude"), Json.num(d, "longitude"))
                        < km(lat, lon, Json.num(best, "latitude"), Json.num(best, "longitude"))) best = d;
            }
        }
        return Call.ok(best.deepCopy());
    }

    /** GET_DIVISION_LIST: the cities (as reason.divisions); with P_DIVISION, the branches of that city. */
    private static JsonObject divisions(Call c) {
        if (c.has("P_DIVISION")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.arr(c.bank.seed, "branches")) {
                JsonObject p = e.getAsJsonObject();
                if ("BRANCH".equals(Json.str(p, "type")) && Json.str(p, "division").equals(c.f("P_DIVISION"))) out.add(p.deepCopy());
            }
            return Call.ok(out);
        }
        return Call.ok(Json.obj("divisions", Json.arr(c.bank.seed, "divisions").deepCopy()));
    }
}
