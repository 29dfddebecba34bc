/*
 * Builds the JSON body of an Elasticsearch query for payment services from a user's search word.
 * The word is escaped and spliced into a fixed query template. The hits come back as
 * PaymentSearchResponse, whose _source maps onto PayServiceShort.
 */
package kz.landavo.starbanking.data.model.api.payments.search;

public class PaymentSearchGodObjectRequest {

    /**
     * Matches the word as a phrase prefix against description and tags, with tags weighted five
     * times higher. It keeps only documents with status 1 and sorts by dayly_count, weekly_count,
     * monthly_count, then total_count, each descending. For example, the word pay"s is placed as
     * pay\"s in the query value.
     */
    public static String getStringRepresentation(String searchWord) {
        return "{" +
                "  \"_source\": [" +
                "    \"description\"," +
                "    \"tags\"," +
                "    \"code\"" +
                "  ]," +
                "  \"query\": {" +
                "    \"bool\": {" +
                "      \"must\": [" +
                "        {" +
                "          \"multi_match\": {" +
                "            \"fields\": [" +
                "              \"description\"," +
                "              \"tags^5\"" +
                "            ]," +
                "            \"query\": \"" + escapeJson(searchWord) + "\"," +
                "            \"type\": \"phrase_prefix\"" +
                "          }" +
                "        }" +
                "      ]," +
                "      \"filter\": {" +
                "        \"term\": {" +
                "          \"status\": 1" +
                "        }" +
                "      }" +
                "    }" +
                "  }," +
                "  \"sort\": {" +
                "    \"dayly_count\": {" +
                "      \"order\": \"desc\"" +
                "    }," +
                "    \"weekly_count\": {" +
                "      \"order\": \"desc\"" +
                "    }," +
                "    \"monthly_count\": {" +
                "      \"order\": \"desc\"" +
                "    }," +
                "    \"total_count\": {" +
                "      \"order\": \"desc\"" +
                "    }" +
                "  }" +
                "}";
    }

    // Escapes the search word so it stays inside the JSON string literal
    private static String escapeJson(String value) {
        // A null word returns null, which the concatenation then writes as the text null inside
        // the quoted query.
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled before quotes are escaped. In the other order, the backslash
        // added before each quote would be doubled too, so " would become \\" and end the string
        // early.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
