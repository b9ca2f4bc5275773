/*
 * Runs the client's SocketInstance singleton against a local GameServer through a fixed chain of
 * tests, in @Order order, that share one static port, one server and whatever client state earlier
 * tests leave behind. setUp reserves a free port and points the pelbebex.server property at it
 * before any test connects. startServer swaps in a new server on that same port, so a client that
 * reconnects finds it. Each test emits events from the server, then polls with waitFor until the
 * client's screens, globals or private SocketInstance fields change. Each test relies on the
 * connection and state the earlier ones leave, so running one alone or reordering them changes
 * what it sees.
 */
package com.pelbebex.client.socket;

import com.pelbebex.client.PelbeBexClient;
import com.pelbebex.client.TestClient;
import com.pelbebex.client.gui.screen.ModUpdateScreen;
import com.pelbebex.client.gui.screen.RankedMainScreen;
import com.pelbebex.client.gui.screen.match.NoticeMessageScreen;
import com.pelbebex.client.info.match.online.MatchFlag;
import com.pelbebex.client.info.match.online.MatchStatus;
import com.pelbebex.client.info.match.online.OnlineMatch;
import gameserver.GameServer;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import static com.pelbebex.client.TestClient.client;
import static com.pelbebex.client.TestClient.frame;
import static com.pelbebex.client.TestClient.waitFor;
import static org.junit.jupiter.api.Assertions.*;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SocketInstanceTest {

    private static int port;
    private static GameServer server;

    @BeforeAll
    static void setUp() throws Exception {
        // Port 0 lets the OS pick a free port; the socket is closed at once so the GameServer can
        // bind that number later.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Set once, before any test connects, so every connection made in this class goes to the
        // reserved port.
        System.setProperty("pelbebex.server", "localhost:" + port);
        // Optional.get throws NoSuchElementException if no fabric.mod.json on the classpath has
        // the id pelbebex.
        PelbeBexClient.MOD_CONTAINER = FabricLoader.getInstance().getModContainer("pelbebex").get();
    }

    /**
     * Stops the previous server first so the new one can bind the same port. A non-null refusal
     * makes the new server answer each client message with an error that carries this text,
     * instead of accepting the socket.io connection.
     */
    private static void startServer(String refusal) throws Exception {
        if (server != null) server.stop();
        server = new GameServer(port, Paths.get("target"), "1.0.0", refusal);
        server.start();
    }

    /**
     * List.get(-1) throws IndexOutOfBoundsException, so this must only run after at least one chat
     * line exists.
     */
    private static String lastChat() {
        List<class_2561> messages = client.field_1705.method_1743().getMessages();
        return messages.get(messages.size() - 1).getString();
    }

    /**
     * Returns the object the field holds right now, not a copy, so a map read once shows later
     * changes unless the field is reassigned.
     */
    private static Object socketField(String name) throws Exception {
        return TestClient.field(SocketInstance.class, name).get(SocketInstance.getInstance());
    }

    @Test
    @Order(10)
    void withoutSignInNoSocketIsMade() throws Exception {
        // With TestClient.create(null), connect() is expected to stop at FAILED_AUTH and leave the
        // socket field null.
        TestClient.create(null);
        SocketInstance.getInstance().connect();
        assertEquals(SocketStatus.FAILED_AUTH, SocketInstance.getInstance().getStatus());
        assertNull(socketField("socket"));
    }

    @Test
    @Order(20)
    void connectTakesThePlayerFromHello() throws Exception {
        startServer(null);
        TestClient.create("token");
        SocketInstance.getInstance().connect();
        Map<?, ?> auth = (Map<?, ?>) socketField("authMap");
        // The test treats elo-socket-id appearing in authMap as the sign that hello was handled,
        // so the assertions below run after the handshake.
        waitFor(() -> auth.get("elo-socket-id") != null);
        assertTrue(SocketInstance.getInstance().isConnected());
        // The server builds the hello nickname from the username in the connect data, so Steve
        // must come back unchanged.
        assertEquals("Steve", auth.get("username"));
        assertEquals("Steve", PelbeBexClient.LOCAL_PLAYER.getNickname());
        assertTrue(PelbeBexClient.LOCAL_REPLAY_SIGNED_KEY.length() > 2);
        // The server records every event it receives and answers each one except r with an r
        // naming it. An r from the client shows the client acknowledges server events too.
        assertNotNull(server.await("r", 5000));
    }

    @Test
    @Order(30)
    void serverEventsUpdateTheClient() throws Exception {
        // Empty objects for both arguments must still be enough to set BANNER_INFO and
        // CURRENT_EVENT.
        server.emit("p$refresh", "{}", "{}");
        waitFor(() -> PelbeBexClient.BANNER_INFO != null && PelbeBexClient.CURRENT_EVENT != null);

        server.emit("p$achieve", "first_win", 3);
        waitFor(() -> frame().contains("projectelo.achievement.first_win (Lv. 3)"));

        client.method_1507(RankedMainScreen.createIgnoreConnection());
        server.emit("update", "1.0.0", "http://localhost/download");
        // The same-version update must leave the main screen in place for at least 300 ms and only
        // replace it later, so an immediate switch fails the next assertion.
        Thread.sleep(300);
        assertTrue(client.field_1755 instanceof RankedMainScreen);
        waitFor(() -> !(client.field_1755 instanceof RankedMainScreen));
    }

    @Test
    @Order(35)
    void matchEventCreatesAndUpdatesTheOnlineMatch() throws Exception {
        // Flag value 3 must enable both ICARUS and HALF_HEART, and the command string must be kept
        // exactly as sent.
        server.emit("p$match", "{\"status\": \"READY\", \"option\": {\"flag\": 3, \"command\": \"time set 0;weather clear\"}}");
        waitFor(() -> PelbeBexClient.getOnlineMatch().isPresent());
        OnlineMatch match = PelbeBexClient.getOnlineMatch().get();
        assertTrue(match.getOption().getFlag().isEnableFlag(MatchFlag.Type.ICARUS) && match.getOption().getFlag().isEnableFlag(MatchFlag.Type.HALF_HEART));
        assertEquals("time set 0;weather clear", match.getOption().getCommand());
        assertTrue(match.getReplay().getPersonalPlayerTracker().isActive());
        // A second p$match with only a status must update the existing match in place, as
        // assertSame checks, and stop the personal tracker once the status is DONE.
        server.emit("p$match", "{\"status\": \"DONE\"}");
        waitFor(() -> match.getStatus() == MatchStatus.DONE);
        assertSame(match, PelbeBexClient.getOnlineMatch().get());
        assertFalse(match.getReplay().getPersonalPlayerTracker().isActive());
    }

    @Test
    @Order(40)
    void emittedEventsStayUntilAckedAndAreResentAfterReconnect() throws Exception {
        // The map holds emitted events until the server's r reply acknowledges them, so it should
        // drain after each delivery.
        Map<?, ?> sendPackets = (Map<?, ?>) socketField("sendPackets");
        SocketInstance.getInstance().emit("p$ping", "one");
        assertNotNull(server.await("p$ping", 5000));
        waitFor(sendPackets::isEmpty);

        // With the server down the emit can't be delivered and must stay queued. It must then be
        // resent within 10 s once the client reaches the new server on the same port.
        server.stop();
        SocketInstance.getInstance().emit("p$offline", "two");
        assertTrue(sendPackets.containsKey("p$offline"));
        startServer(null);
        assertNotNull(server.await("p$offline", 10000));
        waitFor(sendPackets::isEmpty);
    }

    @Test
    @Order(50)
    void serverDisconnectResetsOnlinePlay() throws Exception {
        // The client must have reconnected to the server started in the previous test before this
        // one goes on.
        waitFor(() -> SocketInstance.getInstance().isConnected());
        PelbeBexClient.setOnlineMatch(new OnlineMatch(new OnlineMatch.MatchOption()));
        client.method_1507(new NoticeMessageScreen(null, "projectelo.text.loading_server"));
        server.emit("p$afk");
        // The 300 ms pause lets p$afk reach the client before the disconnect, so the chat and
        // frame can name AFK as the reason.
        Thread.sleep(300);
        server.disconnectAll();
        // One condition covers all three effects, because the client may apply them in any order.
        waitFor(() -> SocketInstance.getInstance().getStatus() == SocketStatus.DISCONNECTED && client.field_1755 instanceof RankedMainScreen && !PelbeBexClient.getOnlineMatch().isPresent());
        assertEquals("Disconnected from the server for being AFK", lastChat());
        assertTrue(frame().contains("for being AFK"));
    }

    @Test
    @Order(60)
    void helloDuringAMatchEndsIt() throws Exception {
        // The test sends no event: the stored match must be cleared, and chat must say so, after
        // RankedMainScreen opens.
        PelbeBexClient.setOnlineMatch(new OnlineMatch(new OnlineMatch.MatchOption()));
        client.method_1507(new RankedMainScreen(null));
        waitFor(() -> !PelbeBexClient.getOnlineMatch().isPresent());
        assertEquals("The match has ended", lastChat());
    }

    @Test
    @Order(70)
    void newerServerVersionOpensTheUpdateScreen() throws Exception {
        waitFor(() -> SocketInstance.getInstance().isConnected());
        // Unlike the 1.0.0 update earlier, 1.2.0 is above the version this server was started
        // with. The client must go OUTDATED and show ModUpdateScreen.
        server.emit("update", "1.2.0", "http://localhost/download");
        waitFor(() -> SocketInstance.getInstance().getStatus() == SocketStatus.OUTDATED);
        assertInstanceOf(ModUpdateScreen.class, client.field_1755);
    }

    @Test
    @Order(80)
    void malformedHelloCloses() throws Exception {
        Object player = PelbeBexClient.LOCAL_PLAYER;
        // Malformed hello JSON must close the socket without replacing LOCAL_PLAYER, which
        // assertSame checks by identity.
        server.emit("hello", "{not json");
        waitFor(() -> SocketInstance.getInstance().getStatus() == SocketStatus.DISCONNECTED);
        assertSame(player, PelbeBexClient.LOCAL_PLAYER);
    }

    @Test
    @Order(90)
    void refusalWithBanGivesBanned() throws Exception {
        // The refusal text must reach BAN_INFO split at its colons, with the status BANNED, after
        // an explicit connect().
        startServer("ban:cheating:1999999999");
        SocketInstance.getInstance().connect();
        waitFor(() -> SocketInstance.getInstance().getStatus() == SocketStatus.BANNED);
        assertArrayEquals(new String[]{"ban", "cheating", "1999999999"}, SocketInstance.BAN_INFO);
    }
}
