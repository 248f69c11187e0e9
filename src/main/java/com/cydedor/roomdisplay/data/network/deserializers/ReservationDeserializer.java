/*
 * Gson deserializer that builds a Reservation from its JSON object, reading each field by name. It
 * reads the time zone first, then parses every time with the package-visible time helper, which
 * the connected-room deserializer also uses, and converts each time into that zone. string and
 * flag read optional fields and give null or false when a field is missing or JSON null. The time
 * zone, the room and the organizers are handed to the Gson context, so their own adapters apply.
 */
package com.cydedor.roomdisplay.data.network.deserializers;

import com.cydedor.roomdisplay.data.network.models.response.members.Member;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Reads a reservation under the model's own names. Times are ISO-8601 with an offset and are shown
 * in the reservation's time zone when it has one; a missing actual start or end is the booked one.
 */
public class ReservationDeserializer implements JsonDeserializer<Reservation> {

    @Override
    public Reservation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        PlatformTimezone timeZone = context.deserialize(object.get("timeZone"), PlatformTimezone.class);
        // When there is no zone or no IANA id, the times keep the offset they were sent with. An
        // unknown id makes ZoneId.of throw.
        ZoneId zone = timeZone != null && timeZone.getIana() != null ? ZoneId.of(timeZone.getIana()) : null;
        ZonedDateTime start = time(object, "start", zone);
        ZonedDateTime end = time(object, "end", zone);
        ZonedDateTime actualStart = time(object, "actualStart", zone);
        ZonedDateTime actualEnd = time(object, "actualEnd", zone);
        // The anonymous TypeToken keeps the List<Member> element type, which List.class alone
        // would lose. A missing list becomes an empty one below.
        List<Member> organizers = context.deserialize(object.get("organizers"), new TypeToken<List<Member>>() {
        }.getType());
        // Arguments go by position and must follow the Reservation constructor's order. A missing
        // actual start or end is replaced by the booked one, so those two times are null only when
        // the booked time is also missing.
        Reservation reservation = new Reservation(
                string(object, "id"),
                string(object, "title"),
                time(object, "created", zone),
                start,
                end,
                actualStart != null ? actualStart : start,
                actualEnd != null ? actualEnd : end,
                flag(object, "isCancelled"),
                flag(object, "isEnded"),
                flag(object, "isCheckedIn"),
                flag(object, "canEdit"),
                flag(object, "canCancel"),
                flag(object, "bookedByMe"),
                flag(object, "isPrivate"),
                context.deserialize(object.get("roomInfo"), Room.class),
                organizers != null ? organizers : new ArrayList<>());
        // The zone object is also kept on the reservation, in addition to being applied to its
        // times.
        reservation.setTimeZone(timeZone);
        return reservation;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static boolean flag(JsonObject object, String name) {
        JsonElement element = object.get(name);
        // A missing or JSON-null flag counts as false.
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    static ZonedDateTime time(JsonObject object, String name, ZoneId zone) {
        String value = string(object, name);
        if (value == null) {
            return null;
        }
        // The text must carry an offset. For example, 09:00+02:00 moved into a zone at +01:00
        // becomes 08:00, the same instant shown in that zone's local time.
        ZonedDateTime time = ZonedDateTime.parse(value);
        return zone != null ? time.withZoneSameInstant(zone) : time;
    }
}
