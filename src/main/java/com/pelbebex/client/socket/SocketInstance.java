/*
 * Keeps a single, lazily created Socket.IO client to the ranked server and turns its events into
 * client state, screens and chat messages. connect() builds the socket once with an auth map from
 * ClientAuth, attaches manager-level listeners through onIO and socket-level listeners through on,
 * then starts the connection. The "hello" event finishes login, while "update", ban errors and
 * disconnects drive screens. Every emitted event except "r" is kept in sendPackets until the
 * server answers "r" with that event name, and all pending events are resent on reconnect.
 */
package com.pelbebex.client.socket;

import com.google.common.collect.Maps;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.auth.ClientAuth;
import com.pelbebex.client.config.RankedOptions;
import com.pelbebex.client.gui.AchievementHud;
import com.pelbebex.client.gui.MessageToast;
import com.pelbebex.client.gui.screen.ModUpdateScreen;
import com.pelbebex.client.gui.screen.RankedMainScreen;
import com.pelbebex.client.gui.screen.RankedScreen;
import com.pelbebex.client.info.BannerInfo;
import com.pelbebex.client.info.match.EventMode;
import com.pelbebex.client.info.match.online.MatchArgument;
import com.pelbebex.client.info.match.online.OnlineMatch;
import com.pelbebex.client.info.player.OnlinePlayer;
import com.pelbebex.client.info.player.PlayerConnections;
import com.pelbebex.client.info.player.PlayerPermission;
import com.pelbebex.client.info.player.achievement.PlayerAchievement;
import com.pelbebex.client.utils.ClientUtils;
import com.pelbebex.client.utils.DiscordRPCUtils;
import com.pelbebex.client.utils.SSLFixer;
import com.redlimerl.speedrunigt.option.SpeedRunOption;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.EngineIOException;

import java.net.URI;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.VersionParsingException;
import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_155;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_442;

import org.json.JSONObject;

public class SocketInstance {

    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static SocketInstance instance = null;
    /**
     * Built on the first connect and reused; the "hello" handler later puts elo-socket-id into
     * this same map.
     */
    private static Map<String, String> authMap = null;
    /**
     * Set by "p$afk" and cleared on each connect(); it selects the afk or normal disconnect text
     * key in onDisconnect.
     */
    private static boolean afkStatus = false;
    /**
     * Holds a ban message split on ':', so element 0 is always "ban" and the remaining parts
     * follow it.
     */
    public static String[] BAN_INFO = null;

    public static SocketInstance getInstance() {
        if (instance == null)
            instance = new SocketInstance();
        return instance;

    }

    /**
     * Clears the match and queue on the calling thread, then queues the chat message, the sound
     * and the screen change onto the client thread. The toast is shown only while field_1724 is
     * null, and a RankedScreen is replaced by the main screen.
     */
    private static void onDisconnect() {
        PelbeBexClient.resetOnlinePlay();
        PelbeBexClient.setCurrentQueue(null);
        class_310 client = class_310.method_1551();
        client.execute(() -> {
            ClientUtils.addMessage(new class_2588("projectelo.text.disconnected_server." + (afkStatus ? "afk" : "normal")).method_27695(class_124.field_1061, class_124.field_1067));
            ClientUtils.playSound(class_3417.field_14879, 0.0f, SpeedRunOption.getOption(RankedOptions.DISCONNECT_SOUND_VOLUME));

            if (client.field_1724 == null)
                client.method_1566().method_1999(new MessageToast(class_1074.method_4662("projectelo.text.disconnected_server." + (afkStatus ? "afk" : "normal"))));

            if (client.field_1755 instanceof RankedScreen)
                client.method_1507(RankedMainScreen.createIgnoreConnection());
        });
    }

    /**
     * Returns true when the server's version compares greater than the installed mod version, for
     * example server 1.2.0 against installed 1.1.9. A parse failure leaves versionCompare at 0, so
     * the mod is then treated as current. OUTDATED is set inside execute, so it lands on the
     * client thread after this method returns.
     */
    private static boolean checkUpdate(String version, String downloadUrl) {
        int versionCompare = 0;
        try {
            versionCompare = Version.parse(version).compareTo(PelbeBexClient.MOD_CONTAINER.getMetadata().getVersion());
        } catch (VersionParsingException e) {
            e.printStackTrace();
        }
        if (versionCompare > 0) {
            class_310.method_1551().execute(() -> {
                getInstance().setStatus(SocketStatus.OUTDATED);
                class_310.method_1551().method_1507(new ModUpdateScreen(downloadUrl, version, new class_442()));
            });
            return true;
        }
        return false;
    }

    private Socket socket;
    private SocketStatus status = SocketStatus.NONE;
    /**
     * Pending packets keyed by event name; it is written by emit callers and cleared by the "r"
     * listener running in socket callbacks.
     */
    private final Map<String, Object[]> sendPackets = Maps.newConcurrentMap();

    private SocketInstance() {
        socket = null;
    }

    public void connect() {
        // A call while already connected does nothing, so the status is not reset.
        if (this.socket != null && this.socket.connected()) return;

        setStatus(SocketStatus.AUTHENTICATING);
        ClientAuth auth = ClientAuth.getInstance();
        if (auth == null) {
            setStatus(SocketStatus.FAILED_AUTH);
            return;
        }

        // The auth map uses method_1548().method_1676() and the world version string, and is
        // computed only once per process.
        if (SocketInstance.authMap == null) SocketInstance.authMap = auth.createMessageJson(class_310.method_1551().method_1548().method_1676(), String.valueOf(class_155.method_16673().getWorldVersion()));

        // The socket is created only on the first call, using websocket transport only, 5
        // reconnection attempts 1500 ms apart, and the SSLFixer client for both HTTP and
        // websocket; later calls reuse it.
        if (this.socket == null) {
            IO.Options options = IO.Options.builder()
                    .setTransports(new String[]{"websocket"})
                    .setAuth(SocketInstance.authMap)
                    .setReconnectionAttempts(5)
                    .setReconnectionDelay(1500)
                    .build();

            options.callFactory = SSLFixer.OK_HTTP_CLIENT;
            options.webSocketFactory = SSLFixer.OK_HTTP_CLIENT;

            this.socket = IO.socket(URI.create(PelbeBexClient.getServerUrl("ws")), options);
        }

        this.onIO("reconnect", args -> {
            PelbeBexClient.LOGGER.info("reconnected: " + args.toString());
            setStatus(SocketStatus.CONNECTED);

            // Resend packets the server has not acknowledged yet
            for (Map.Entry<String, Object[]> entry : this.sendPackets.entrySet())
                this.emit(entry.getKey(), entry.getValue());
        });

        on("disconnect", args -> {
            PelbeBexClient.LOGGER.info("disconnected: " + args.toString());
            SocketInstance.getInstance().setStatus(SocketStatus.DISCONNECTED);
            // Only the reason "io server disconnect" triggers the onDisconnect cleanup; other
            // reasons only set DISCONNECTED.
            if (args.getNextString().equals("io server disconnect")) SocketInstance.onDisconnect();
        });
        on("connect_error", args -> {
            PelbeBexClient.LOGGER.info("Connection Error: " + args.toString());
            Object err = args.next();
            // An EngineIOException leaves the status alone; any other error counts as an auth
            // rejection and becomes BANNED when its message starts with "ban:".
            if (!(err instanceof EngineIOException)) {
                SocketInstance.getInstance().setStatus(SocketStatus.FAILED_AUTH);

                if (err instanceof JSONObject) {
                    JsonObject errJson = new JsonParser().parse(err.toString()).getAsJsonObject();
                    if (errJson.has("message")) {
                        String msg = errJson.get("message").getAsString();
                        if (msg.startsWith("ban:")) {
                            BAN_INFO = msg.split(":");
                            setStatus(SocketStatus.BANNED);
                        }
                    }
                }
            }

            if (err instanceof Throwable)
                ((Throwable) err).printStackTrace();
        });
        onIO("error", args -> PelbeBexClient.LOGGER.info("Socket Error: " + args.toString()));
        onIO("reconnect_error", args -> PelbeBexClient.LOGGER.info("Socket Reconnect Error: " + args.toString()));
        onIO("reconnect_failed", args -> {
            PelbeBexClient.LOGGER.info("Socket Failed: " + args.toString());
            // A status whose isLoading() is true becomes ERROR, any other becomes DISCONNECTED.
            setStatus(getStatus().isLoading() ? SocketStatus.ERROR : SocketStatus.DISCONNECTED);
            SocketInstance.onDisconnect();
        });

        // Expects a JSON string with keys v and b, plus p, c, d, pe and rc when the mod is
        // current. A missing key throws inside the try, which sets ERROR and closes the socket.
        // The match and queue are reset whether or not the mod is outdated.
        on("hello", args -> {
            try {
                JsonObject json = new JsonParser().parse(args.getNextString()).getAsJsonObject();
                if (!SocketInstance.checkUpdate(json.get("v").getAsString(), json.get("b").getAsString())) {
                    SocketInstance.getInstance().setStatus(SocketStatus.CONNECTED);
                    PelbeBexClient.LOCAL_PLAYER = OnlinePlayer.of(json.get("p").toString());
                    PelbeBexClient.PLAYER_CONNECTIONS = PlayerConnections.of(json.get("c").toString());
                    PelbeBexClient.MATCH_ARGUMENT = MatchArgument.of(json.get("d").toString());
                    PelbeBexClient.PLAYER_PERMISSION = PlayerPermission.of(json.get("pe").toString());
                    // JsonElement.toString keeps the JSON form, so a string value keeps its
                    // quotes; an absent sk gives null.
                    PelbeBexClient.LOCAL_REPLAY_SIGNED_KEY = json.has("sk") ? json.get("sk").toString() : null;
                    SocketInstance.authMap.put("elo-socket-id", json.get("rc").getAsString());

                    DiscordRPCUtils.start();
                }

                // A match still held when "hello" arrives gets a sound and chat notice before
                // resetOnlinePlay clears it.
                if (PelbeBexClient.getOnlineMatch().isPresent()) {
                    ClientUtils.playSound(class_3417.field_15008, 1.0f, 0.7f);
                    ClientUtils.addMessage(new class_2588("projectelo.text.disconnected_server.success_match_end").method_27695(class_124.field_1061, class_124.field_1067));
                }

                PelbeBexClient.resetOnlinePlay();
                PelbeBexClient.setCurrentQueue(null);
            } catch (Exception e) {
                e.printStackTrace();
                getInstance().setStatus(SocketStatus.ERROR);
                getInstance().close();
            }
        });
        on("update", args -> {
            // Reads a version, then a download URL; when the mod is current, the open screen is
            // closed on the client thread.
            if (!SocketInstance.checkUpdate(args.getNextString(), args.getNextString())) class_310.method_1551().execute(() -> class_310.method_1551().method_1507(null));
        });
        on("p$refresh", args -> {
            PelbeBexClient.BANNER_INFO = PelbeBexClient.GSON.fromJson(args.getNextString(), BannerInfo.class);
            // The two strings are read in order: banner info first, then event mode.
            PelbeBexClient.CURRENT_EVENT = PelbeBexClient.GSON.fromJson(args.getNextString(), EventMode.class);
        });
        on("p$achieve", args -> {
            String achievementID = args.getNextString();
            int level = args.getNextInteger();
            // The achievement is queued with the current unix time, an empty array, the server's
            // level and null.
            AchievementHud.addQueue(new PlayerAchievement(achievementID, ClientUtils.getUnixTime(), new String[0], level, null));
        });
        on("p$afk", args -> SocketInstance.afkStatus = true);
        on("p$match", args -> OnlineMatch.update(args.getNextString()));

        // Acknowledge every incoming event except acknowledgements themselves
        this.socket.offAnyIncoming();
        this.socket.onAnyIncoming(args -> {
            // Echoing "r" for an "r" would make both sides acknowledge each other endlessly.
            if (args[0].toString().equals("r")) return;
            this.emit("r", args[0].toString());
        });
        // The server's "r" carries the acknowledged event name.
        on("r", args -> this.sendPackets.remove(args.getNextString()));

        this.status = SocketStatus.CONNECTING;
        SocketInstance.afkStatus = false;
        this.socket.connect();
    }

    /**
     * The socket is not cleared, so a later connect() reuses the same instance and its listeners.
     */
    public void close() {
        if (this.socket != null) this.socket.close();
    }

    public boolean isConnected() {
        return this.getStatus() == SocketStatus.CONNECTED;
    }

    /**
     * Registers through the singleton and is a no-op before the socket exists or when the event
     * already has a listener, so the first listener for each event is kept. Listener exceptions
     * are printed, not propagated.
     */
    public static void on(String event, Consumer<SocketEvent> listener) {
        SocketInstance socketInstance = getInstance();

        if (socketInstance.socket == null || socketInstance.socket.hasListeners(event)) return;

        socketInstance.socket.on(event, args -> {
            try {
                listener.accept(new SocketEvent(args));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Uses the same first-listener rule as on, but on the socket's manager.
     */
    public void onIO(String event, Consumer<SocketEvent> listener) {
        if (this.socket.io() == null || this.socket.io().hasListeners(event)) return;

        this.socket.io().on(event, args -> {
            try {
                listener.accept(new SocketEvent(args));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Each call replaces any pending data for the same event name; without a socket the data only
     * stays in sendPackets.
     */
    public void emit(String event, Object... data) {
        if (!event.equals("r")) {
            this.sendPackets.put(event, data);
        }

        if (this.socket != null) this.socket.emit(event, data);
    }

    public SocketStatus getStatus() {
        return status;
    }

    /**
     * Called both from socket callbacks and from tasks run on the client thread.
     */
    public void setStatus(SocketStatus status) {
        this.status = status;
    }

}
