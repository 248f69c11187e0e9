/*
 * Gson deserializer that turns a connected room's JSON into a ConnectedReservation with its room
 * id and a list of reserved slots. Slot times are parsed with ReservationDeserializer.time and no
 * zone, so they keep the offset they were sent with.
 */
package com.cydedor.roomdisplay.data.network.deserializers;

import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ReservedSlot;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a connected room's occupation: its roomId and reservedSlots, each slot a from and a to in
 * ISO-8601 with an offset.
 */
public class ConnectedReservationDeserializer implements JsonDeserializer<ConnectedReservation> {

    @Override
    public ConnectedReservation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        List<ReservedSlot> slots = new ArrayList<>();
        JsonElement reservedSlots = object.get("reservedSlots");
        // A missing or non-array reservedSlots gives an empty list, not null. Each element must be
        // a JSON object, or getAsJsonObject throws.
        if (reservedSlots != null && reservedSlots.isJsonArray()) {
            for (JsonElement element : reservedSlots.getAsJsonArray()) {
                JsonObject slot = element.getAsJsonObject();
                // A slot without from or to gets null for that time. Text without an offset makes
                // parse throw.
                slots.add(new ReservedSlot(ReservationDeserializer.time(slot, "from", null),
                        ReservationDeserializer.time(slot, "to", null)));
            }
        }
        JsonElement roomId = object.get("roomId");
        // An absent or JSON-null roomId becomes a null id.
        return new ConnectedReservation(roomId == null || roomId.isJsonNull() ? null : roomId.getAsString(), slots);
    }
}
