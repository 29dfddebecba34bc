/*
 * Gson deserializer for dates written with dashes or dots, with or without a time of day. It reads
 * them as Asia/Almaty local time and fails with a JsonParseException that lists the accepted
 * patterns.
 */
package kz.landavo.starbanking.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTypeDeserializer implements JsonDeserializer<Date> {

    private static final String DATE_FORMAT = "dd-MM-yyyy";
    private static final String DATE_FORMAT_WITH_DOT = "dd.MM.yyyy";
    private static final String DATETIME_FORMAT = "dd-MM-yyyy HH:mm:ss";
    private static final String DATETIME_FORMAT_DOT = "dd.MM.yyyy HH:mm:ss";
    /**
     * Datetime patterns come first because SimpleDateFormat.parse accepts a matching prefix: a
     * datetime string tried against dd-MM-yyyy first would parse with its time dropped.
     */
    private static final String[] DATE_FORMATS = new String[]{DATETIME_FORMAT, DATETIME_FORMAT_DOT, DATE_FORMAT, DATE_FORMAT_WITH_DOT};


    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        for (String format : DATE_FORMATS) {
            try {
                // A fresh formatter per attempt, because SimpleDateFormat holds mutable state and
                // is not thread-safe.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Almaty"));
                return simpleDateFormat.parse(json.getAsString());
            } catch (ParseException e) {
                // try the next format
            }
        }
        throw new JsonParseException("Unparseable date: \"" + json.getAsString()
               + "\". Supported formats: \n" + Arrays.toString(DATE_FORMATS));


    }
}
