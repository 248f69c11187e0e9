/*
 * Serves an in-process HTTP and WebSocket server on localhost for the room display, built from
 * seed.json. The constructor loads the seed, turns each reservation's startInMinutes and
 * endInMinutes into UTC timestamps counted from the moment of construction, and picks an Etc zone
 * near noon: at 09:00 UTC, offsetHours is 3, so the zone is Etc/GMT-3, which is UTC+3. Call start
 * before use and shutdown at the end. Every request goes through the synchronized handle method,
 * which answers the sign-in, refresh, image, LED and device registration paths before it checks
 * the bearer token. Changes that the HTTP routes and the admin methods make are pushed as hub
 * "update" invocations to the WebSockets whose upgrade headers carried the device's code or device
 * id.
 */
package com.cydedor.roomdisplay.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Stand-in for the room display's platform server, its SignalR hub and the LED controller, none of
 * which can be had here. One in-process HTTP server on localhost (okhttp's mockwebserver as the
 * engine) keeps the state of seed.json and does the work: sign-in, bearer tokens, device pairing,
 * rooms, reservations, the hub's "update" messages and the last LED colour. Reservation times in
 * the seed are minutes from the moment the server starts, and the platform's time zone is chosen
 * so that this moment is around noon there.
 *
 * <p>assign and disconnect are what the platform's admin would do; runs and tests call them.
 */
public class PlatformServer {

    private static final char RECORD_SEPARATOR = '\u001e';

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "hub-pings");
        thread.setDaemon(true);
        return thread;
    });

    private final JsonObject seed;
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<String, JsonObject> reservations = new LinkedHashMap<>();
    private final Set<String> validTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Devices by pairing code: the fields of their registration plus the room they show. */
    private final Map<String, JsonObject> devicesByCode = new ConcurrentHashMap<>();
    private final Map<WebSocket, String[]> hubConnections = new ConcurrentHashMap<>();
    private volatile String lastLedColour;
    private final String timeZoneId;

    public PlatformServer() {
        try (InputStream in = PlatformServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Instant now = Instant.now();
        // The platform's zone puts its clock near noon, so today's meetings never cross midnight.
        int offsetHours = 12 - OffsetDateTime.ofInstant(now, ZoneOffset.UTC).getHour();
        timeZoneId = offsetHours == 0 ? "Etc/UTC" : "Etc/GMT" + (offsetHours > 0 ? "-" : "+") + Math.abs(offsetHours);
        seed.getAsJsonObject("timeZone").addProperty("iana", timeZoneId);
        seed.getAsJsonObject("timeZone").addProperty("utcOffset", offsetHours * 60);
        for (JsonElement room : seed.getAsJsonArray("rooms")) {
            rooms.put(room.getAsJsonObject().get("id").getAsString(), room.getAsJsonObject());
        }
        for (JsonElement element : seed.getAsJsonArray("reservations")) {
            JsonObject reservation = element.getAsJsonObject();
            Instant start = now.plus(reservation.remove("startInMinutes").getAsLong(), ChronoUnit.MINUTES);
            Instant end = now.plus(reservation.remove("endInMinutes").getAsLong(), ChronoUnit.MINUTES);
            reservation.addProperty("created", time(start.minus(1, ChronoUnit.DAYS)));
            reservation.addProperty("start", time(start));
            reservation.addProperty("end", time(end));
            reservation.addProperty("actualStart", time(start));
            reservation.addProperty("actualEnd", time(end));
            reservations.put(reservation.get("id").getAsString(), reservation);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return handle(request);
                } catch (RuntimeException e) {
                    return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    public void start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        pinger.scheduleAtFixedRate(() -> {
            for (WebSocket socket : hubConnections.keySet()) {
                socket.send("{\"type\":6}" + RECORD_SEPARATOR);
            }
        }, 5, 5, TimeUnit.SECONDS);
    }

    public void shutdown() throws IOException {
        pinger.shutdownNow();
        for (WebSocket socket : hubConnections.keySet()) {
            socket.close(1000, null);
        }
        server.shutdown();
    }

    /** The platform's time zone, which the display beside a room shares. */
    public String timeZoneId() {
        return timeZoneId;
    }

    /** The address the app's server setting takes, ending in a slash. */
    public String url() {
        return server.url("/").toString();
    }

    /**
     * The platform's admin assigns the device that registered this code to a platform: it gets
     * tokens, sent with device_connected over the hub.
     */
    public synchronized void assign(String code, String platformId) {
        JsonObject device = devicesByCode.get(code);
        if (device == null) {
            throw new IllegalArgumentException("No device registered with code " + code);
        }
        String[] tokens = issueTokens();
        JsonObject message = new JsonObject();
        message.addProperty("platformId", platformId);
        message.addProperty("authToken", tokens[0]);
        message.addProperty("refreshToken", tokens[1]);
        send("device_connected", device, message);
    }

    /** The platform's admin signs the device out remotely: device_disconnected over the hub. */
    public synchronized void disconnect(String code) {
        JsonObject device = devicesByCode.get(code);
        device.remove("roomId");
        send("device_disconnected", device, new JsonObject());
    }

    /** The device registered under this code, as it registered, or null. */
    public JsonObject device(String code) {
        return devicesByCode.get(code);
    }

    /** The platform's admin changes a setting of a room: room_updated over the hub. */
    public synchronized void changeRoom(String roomId, String setting, String value) {
        rooms.get(roomId).addProperty(setting, value);
        roomUpdated();
    }

    public synchronized JsonObject reservation(String id) {
        return reservations.get(id);
    }

    /** The colour last sent to v1/setAllLeds, as the lrgb value. */
    public String lastLedColour() {
        return lastLedColour;
    }

    public int hubConnectionCount() {
        return hubConnections.size();
    }

    /** The network drops: every hub connection is closed. */
    public void dropHubConnections() {
        for (WebSocket socket : hubConnections.keySet()) {
            hubConnections.remove(socket);
            socket.close(1001, "connection dropped");
        }
    }

    // region HTTP

    private synchronized MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        List<String> parts = Arrays.asList(path.split("/"));
        String method = request.getMethod();
        if (path.equals("hub/negotiate")) {
            return negotiate();
        }
        if (path.equals("hub")) {
            return hub(request);
        }
        if (path.equals("user/signin")) {
            return signIn(body(request));
        }
        if (path.equals("user/refresh")) {
            return refresh(body(request));
        }
        if (path.equals("images/room.png")) {
            return image();
        }
        if (path.equals("v1/setAllLeds")) {
            lastLedColour = request.getRequestUrl().queryParameter("lrgb");
            return new MockResponse();
        }
        if (method.equals("POST") && path.equals("devices")) {
            JsonObject device = body(request);
            devicesByCode.put(device.get("code").getAsString(), device);
            return new MockResponse();
        }
        String authorization = request.getHeader("Authorization");
        if (authorization == null || !validTokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            return new MockResponse().setResponseCode(401);
        }
        if (method.equals("POST") && path.equals("roomdisplay")) {
            return registerRoomOnDevice(body(request));
        }
        if (parts.size() == 3 && parts.get(0).equals("devices") && parts.get(2).equals("status")) {
            return deviceStatus(parts.get(1));
        }
        if (path.equals("weekschedules")) {
            return data(seed.get("weekSchedules"));
        }
        if (path.equals("booking/rooms/settings")) {
            return data(seed.get("settings"));
        }
        if (path.equals("booking/rooms")) {
            JsonArray list = new JsonArray();
            for (String id : rooms.keySet()) {
                list.add(room(id, false, null, null));
            }
            return data(list);
        }
        if (path.equals("booking/reservations/connected")) {
            return connectedOccupation(request);
        }
        if (path.equals("booking/reservations")) {
            return reservationListing(request);
        }
        if (parts.size() == 3 && path.startsWith("booking/rooms/") && method.equals("GET")) {
            return getRoom(parts.get(2), request);
        }
        if (parts.size() == 4 && path.startsWith("booking/rooms/") && parts.get(3).equals("reserve")) {
            return reserve(parts.get(2), body(request));
        }
        if (parts.size() == 4 && path.startsWith("booking/rooms/") && parts.get(3).equals("displayCredentials")) {
            return displayCredentials(parts.get(2));
        }
        if (parts.size() == 4 && path.startsWith("booking/reservations/") && parts.get(3).equals("end")) {
            return endMeeting(parts.get(2), body(request));
        }
        if (parts.size() == 4 && path.startsWith("booking/reservations/") && parts.get(3).equals("checkin")) {
            return checkIn(parts.get(2));
        }
        if (parts.size() == 5 && path.startsWith("booking/reservations/guests/") && parts.get(4).equals("unlock-room")) {
            return unlockRoom(parts.get(3), body(request));
        }
        return new MockResponse().setResponseCode(404);
    }

    private MockResponse signIn(JsonObject credentials) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject known = user.getAsJsonObject();
            if (known.get("username").equals(credentials.get("username"))
                    && known.get("password").equals(credentials.get("password"))) {
                String[] tokens = issueTokens();
                JsonObject data = new JsonObject();
                data.addProperty("authToken", tokens[0]);
                data.addProperty("refreshToken", tokens[1]);
                data.add("platforms", seed.get("platforms").deepCopy());
                return data(data);
            }
        }
        return new MockResponse().setResponseCode(401);
    }

    private MockResponse refresh(JsonObject body) {
        String refreshToken = body.has("refreshToken") ? body.get("refreshToken").getAsString() : null;
        if (refreshToken == null || refreshTokens.remove(refreshToken) == null) {
            return new MockResponse().setResponseCode(401);
        }
        String[] tokens = issueTokens();
        JsonObject data = new JsonObject();
        data.addProperty("authToken", tokens[0]);
        data.addProperty("refreshToken", tokens[1]);
        return data(data);
    }

    private MockResponse registerRoomOnDevice(JsonObject body) {
        String roomId = body.get("roomId").getAsString();
        JsonObject device = findDevice(body);
        if (device == null || !rooms.containsKey(roomId)) {
            return new MockResponse().setResponseCode(404);
        }
        device.addProperty("roomId", roomId);
        roomUpdated();
        return new MockResponse();
    }

    private JsonObject findDevice(JsonObject body) {
        if (body.has("code") && devicesByCode.containsKey(body.get("code").getAsString())) {
            return devicesByCode.get(body.get("code").getAsString());
        }
        for (JsonObject device : devicesByCode.values()) {
            if (device.get("deviceId").equals(body.get("deviceId"))) {
                return device;
            }
        }
        return null;
    }

    private MockResponse deviceStatus(String deviceId) {
        String status = "disconnected";
        for (JsonObject device : devicesByCode.values()) {
            if (device.has("deviceId") && device.get("deviceId").getAsString().equals(deviceId) && device.has("roomId")) {
                status = "connected";
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        return data(data);
    }

    private MockResponse getRoom(String id, RecordedRequest request) {
        if (!rooms.containsKey(id)) {
            return new MockResponse().setResponseCode(404);
        }
        boolean include = "true".equals(request.getRequestUrl().queryParameter("includeReservations"));
        return data(room(id, include, instant(request.getRequestUrl().queryParameter("from")),
                instant(request.getRequestUrl().queryParameter("to"))));
    }

    private MockResponse reservationListing(RecordedRequest request) {
        Instant from = instant(request.getRequestUrl().queryParameter("from"));
        Instant to = instant(request.getRequestUrl().queryParameter("to"));
        List<String> roomIds = request.getRequestUrl().queryParameterValues("rooms");
        JsonArray items = new JsonArray();
        for (JsonObject reservation : reservations.values()) {
            if ((roomIds.isEmpty() || roomIds.contains(reservation.get("roomId").getAsString()))
                    && overlaps(reservation, from, to)) {
                items.add(publicReservation(reservation));
            }
        }
        JsonObject page = new JsonObject();
        page.add("data", items);
        return data(page);
    }

    private MockResponse connectedOccupation(RecordedRequest request) {
        Instant from = instant(request.getRequestUrl().queryParameter("from"));
        Instant to = instant(request.getRequestUrl().queryParameter("to"));
        JsonArray list = new JsonArray();
        for (String roomId : request.getRequestUrl().queryParameterValues("roomIds")) {
            JsonObject room = rooms.get(roomId);
            if (room == null) {
                continue;
            }
            for (String connectedId : connectedRoomIds(room)) {
                JsonArray slots = new JsonArray();
                for (JsonObject reservation : reservations.values()) {
                    if (reservation.get("roomId").getAsString().equals(connectedId) && isLive(reservation)
                            && overlaps(reservation, from, to)) {
                        JsonObject slot = new JsonObject();
                        slot.add("from", reservation.get("actualStart"));
                        slot.add("to", reservation.get("actualEnd"));
                        slots.add(slot);
                    }
                }
                JsonObject connected = new JsonObject();
                connected.addProperty("roomId", connectedId);
                connected.add("reservedSlots", slots);
                list.add(connected);
            }
        }
        return data(list);
    }

    private List<String> connectedRoomIds(JsonObject room) {
        List<String> ids = new ArrayList<>();
        if (room.has("parentRoomId")) {
            ids.add(room.get("parentRoomId").getAsString());
        }
        if (room.has("childRoomIds")) {
            for (JsonElement child : room.getAsJsonArray("childRoomIds")) {
                ids.add(child.getAsString());
            }
        }
        return ids;
    }

    /**
     * A booking for now (its start within two minutes after the client's current time) begins at
     * the client's current time. An overlap with a live reservation is refused with 409.
     */
    private MockResponse reserve(String roomId, JsonObject body) {
        if (!rooms.containsKey(roomId)) {
            return new MockResponse().setResponseCode(404);
        }
        Instant from = instant(body.get("from").getAsString());
        Instant to = instant(body.get("to").getAsString());
        Instant current = body.has("currentDateTime") ? instant(body.get("currentDateTime").getAsString()) : Instant.now();
        if (!to.isAfter(from)) {
            return new MockResponse().setResponseCode(422);
        }
        Instant actualStart = !from.isAfter(current.plus(2, ChronoUnit.MINUTES)) && current.isBefore(from) ? current : from;
        for (JsonObject other : reservations.values()) {
            if (other.get("roomId").getAsString().equals(roomId) && isLive(other)
                    && actualStart.isBefore(instant(other.get("actualEnd").getAsString()))
                    && to.isAfter(instant(other.get("actualStart").getAsString()))) {
                return new MockResponse().setResponseCode(409);
            }
        }
        JsonObject reservation = new JsonObject();
        reservation.addProperty("id", "res-" + UUID.randomUUID());
        reservation.addProperty("roomId", roomId);
        reservation.addProperty("title", seed.get("bookNowTitle").getAsString());
        reservation.addProperty("created", time(Instant.now()));
        reservation.addProperty("start", time(from));
        reservation.addProperty("end", time(to));
        reservation.addProperty("actualStart", time(actualStart));
        reservation.addProperty("actualEnd", time(to));
        reservation.addProperty("isCheckedIn", true);
        reservation.addProperty("bookedByMe", true);
        reservations.put(reservation.get("id").getAsString(), reservation);
        roomUpdated();
        JsonObject listing = new JsonObject();
        listing.add("data", publicReservation(reservation));
        JsonArray list = new JsonArray();
        list.add(listing);
        return data(list);
    }

    private MockResponse displayCredentials(String roomId) {
        JsonObject room = rooms.get(roomId);
        if (room == null) {
            return new MockResponse().setResponseCode(404);
        }
        if (!room.has("enableRoomDisplayAccess") || !room.get("enableRoomDisplayAccess").getAsBoolean()) {
            return new MockResponse().setResponseCode(403);
        }
        String[] tokens = issueTokens();
        JsonObject data = new JsonObject();
        data.addProperty("authToken", tokens[0]);
        data.addProperty("refreshToken", tokens[1]);
        return data(data);
    }

    private MockResponse endMeeting(String id, JsonObject body) {
        JsonObject reservation = reservations.get(id);
        if (reservation == null) {
            return new MockResponse().setResponseCode(404);
        }
        Instant end = body.has("currentDateTime") ? instant(body.get("currentDateTime").getAsString()) : Instant.now();
        reservation.addProperty("actualEnd", time(end));
        reservation.addProperty("isEnded", true);
        roomUpdated();
        return data(publicReservation(reservation));
    }

    private MockResponse checkIn(String id) {
        JsonObject reservation = reservations.get(id);
        if (reservation == null) {
            return new MockResponse().setResponseCode(404);
        }
        reservation.addProperty("isCheckedIn", true);
        roomUpdated();
        return data(publicReservation(reservation));
    }

    private MockResponse unlockRoom(String id, JsonObject body) {
        JsonObject reservation = reservations.get(id);
        if (reservation == null) {
            return new MockResponse().setResponseCode(404);
        }
        if (!reservation.has("guestCode") || !reservation.get("guestCode").equals(body.get("guestCode"))) {
            return new MockResponse().setResponseCode(403);
        }
        reservation.addProperty("unlocked", true);
        roomUpdated();
        return new MockResponse();
    }

    private MockResponse image() {
        try (InputStream in = PlatformServer.class.getResourceAsStream("room.png")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().readFrom(in));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // region SignalR hub

    private MockResponse negotiate() {
        String connectionId = UUID.randomUUID().toString();
        JsonObject transport = new JsonObject();
        transport.addProperty("transport", "WebSockets");
        JsonArray formats = new JsonArray();
        formats.add("Text");
        transport.add("transferFormats", formats);
        JsonArray transports = new JsonArray();
        transports.add(transport);
        JsonObject negotiation = new JsonObject();
        negotiation.addProperty("connectionId", connectionId);
        // The connection token is the connection id, and the client's negotiateVersion is never
        // read. An ASP.NET Core SignalR server answering with negotiateVersion 1 issues a token
        // that is separate from the id.
        negotiation.addProperty("connectionToken", connectionId);
        negotiation.addProperty("negotiateVersion", 1);
        negotiation.add("availableTransports", transports);
        return json(negotiation);
    }

    /** The hub's WebSocket: the JSON hub protocol, each message ending in a record separator. */
    private MockResponse hub(RecordedRequest request) {
        String[] identity = {request.getHeader("device_id"), request.getHeader("code")};
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                onMessage(webSocket, bytes.utf8());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Messages are told apart by substring, not parsed. Any message containing
                // "protocol" is taken as the handshake and answered with an empty object, whatever
                // protocol name or version it asks for. A SignalR server answers an unsupported
                // protocol with an error instead. Client invocations, pings and completions fall
                // through and are ignored, where a SignalR hub would dispatch invocations to its
                // methods and send back completions.
                for (String message : text.split(String.valueOf(RECORD_SEPARATOR))) {
                    if (message.contains("\"protocol\"")) {
                        webSocket.send("{}" + RECORD_SEPARATOR);
                        hubConnections.put(webSocket, identity);
                    } else if (message.contains("\"type\":7")) {
                        hubConnections.remove(webSocket);
                        webSocket.close(1000, null);
                    }
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                hubConnections.remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                hubConnections.remove(webSocket);
            }
        });
    }

    private void roomUpdated() {
        for (JsonObject device : devicesByCode.values()) {
            send("room_updated", device, new JsonObject());
        }
    }

    /** Invokes "update" on the device's hub connections with the message as one JSON string. */
    private void send(String actionId, JsonObject device, JsonObject message) {
        String deviceId = device.has("deviceId") ? device.get("deviceId").getAsString() : null;
        String code = device.get("code").getAsString();
        message.addProperty("deviceId", deviceId);
        message.addProperty("code", code);
        message.addProperty("actionId", actionId);
        if (!message.has("platformId")) {
            message.add("platformId", seed.getAsJsonArray("platforms").get(0).getAsJsonObject().get("id"));
        }
        JsonObject invocation = new JsonObject();
        invocation.addProperty("type", 1);
        invocation.addProperty("target", "update");
        JsonArray arguments = new JsonArray();
        arguments.add(gson.toJson(message));
        invocation.add("arguments", arguments);
        for (Map.Entry<WebSocket, String[]> connection : hubConnections.entrySet()) {
            if (code.equals(connection.getValue()[1]) || (deviceId != null && deviceId.equals(connection.getValue()[0]))) {
                connection.getKey().send(gson.toJson(invocation) + RECORD_SEPARATOR);
            }
        }
    }

    // endregion

    // region JSON

    private JsonObject room(String id, boolean includeReservations, Instant from, Instant to) {
        JsonObject room = rooms.get(id).deepCopy();
        room.add("timeZone", seed.get("timeZone"));
        for (String image : new String[]{"header", "thumbnail", "roomDisplayBackground"}) {
            if (room.has(image)) {
                JsonObject item = room.getAsJsonObject(image);
                item.addProperty("medium", url() + item.get("medium").getAsString());
            }
        }
        if (includeReservations) {
            JsonArray list = new JsonArray();
            for (JsonObject reservation : reservations.values()) {
                if (reservation.get("roomId").getAsString().equals(id) && !reservation.has("isCancelled")
                        && overlaps(reservation, from, to)) {
                    list.add(publicReservation(reservation));
                }
            }
            room.add("reservations", list);
        }
        return room;
    }

    /** A reservation as clients see it: no guest code, with the platform's time zone. */
    private JsonObject publicReservation(JsonObject reservation) {
        JsonObject copy = reservation.deepCopy();
        copy.remove("guestCode");
        copy.remove("roomId");
        copy.add("timeZone", seed.get("timeZone"));
        JsonObject avatar = new JsonObject();
        avatar.addProperty("medium", url() + "images/room.png");
        JsonObject organizer = new JsonObject();
        organizer.addProperty("id", "member-1");
        organizer.add("avatar", avatar);
        JsonArray organizers = new JsonArray();
        organizers.add(organizer);
        copy.add("organizers", organizers);
        return copy;
    }

    private boolean isLive(JsonObject reservation) {
        return !flag(reservation, "isCancelled") && !flag(reservation, "isEnded");
    }

    private static boolean flag(JsonObject object, String name) {
        return object.has(name) && object.get(name).getAsBoolean();
    }

    private static boolean overlaps(JsonObject reservation, Instant from, Instant to) {
        return (to == null || instant(reservation.get("start").getAsString()).isBefore(to))
                && (from == null || instant(reservation.get("end").getAsString()).isAfter(from));
    }

    private String[] issueTokens() {
        String[] tokens = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        validTokens.add(tokens[0]);
        refreshTokens.put(tokens[1], tokens[0]);
        return tokens;
    }

    private static String time(Instant instant) {
        return OffsetDateTime.ofInstant(instant, ZoneOffset.UTC).toString();
    }

    /** Reads the app's timestamps: ISO-8601 with an offset or a trailing Z. */
    private static Instant instant(String value) {
        return value == null ? null : OffsetDateTime.parse(value).toInstant();
    }

    private JsonObject body(RecordedRequest request) {
        String text = request.getBody().readUtf8();
        return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    private MockResponse data(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.add("data", data);
        return json(envelope);
    }

    private MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    // endregion
}
