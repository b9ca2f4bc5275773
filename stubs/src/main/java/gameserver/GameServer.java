// Stand-in for the game's server (socket.io + HTTP API).
package gameserver;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoSocket;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.engineio.server.parser.Packet;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.server.JettyWebSocketServlet;
import org.eclipse.jetty.websocket.server.JettyWebSocketServletFactory;
import org.eclipse.jetty.websocket.server.config.JettyWebSocketServletContainerInitializer;
import org.json.JSONObject;

public class GameServer {

    private final Server jetty;
    private final EngineIoServer engine = new EngineIoServer();
    private final Path folder;
    private final String version;
    private final Set<SocketIoSocket> sockets = ConcurrentHashMap.newKeySet();
    private final Map<String, Object[]> received = new HashMap<>();

    public GameServer(int port, Path folder, String version, String refusal) {
        this.folder = folder;
        this.version = version;
        if (refusal == null) {
            new SocketIoServer(engine).namespace("/").on("connection", args -> onConnect((SocketIoSocket) args[0]));
        } else {
            String error = "4" + new JSONObject().put("message", refusal);
            engine.on("connection", args -> ((EngineIoSocket) args[0]).on("data", (s, data) -> s.send(new Packet<>(Packet.MESSAGE, error))));
        }
        jetty = new Server(new InetSocketAddress("127.0.0.1", port));
        ServletContextHandler context = new ServletContextHandler();
        JettyWebSocketServletContainerInitializer.configure(context, null);
        context.addServlet(new ServletHolder(new Api()), "/*");
        jetty.setHandler(context);
    }

    private void onConnect(SocketIoSocket socket) {
        sockets.add(socket);
        socket.on("disconnect", args -> sockets.remove(socket));
        socket.registerAllEventListener((event, args) -> {
            System.out.println("< " + socket.getId() + " " + event + " " + Arrays.toString(args));
            synchronized (received) {
                received.put(event, args);
                received.notifyAll();
            }
            if (!event.equals("r")) socket.send("r", event);
        });
        try {
            String name = ((JSONObject) socket.getConnectData()).getString("username");
            String uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
            JSONObject hello = new JSONObject()
                    .put("v", version)
                    .put("b", "http://localhost:" + getPort() + "/download")
                    .put("p", new JSONObject().put("uuid", uuid).put("nickname", name))
                    .put("c", new JSONObject())
                    .put("d", new JSONObject())
                    .put("pe", new JSONObject())
                    .put("sk", UUID.randomUUID().toString())
                    .put("rc", socket.getId());
            socket.send("hello", hello.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class Api extends JettyWebSocketServlet {
        @Override
        protected void configure(JettyWebSocketServletFactory factory) {
            factory.setCreator((request, response) -> new JettyWebSocketHandler(engine));
        }

        @Override
        protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
            Path file = folder.resolve(request.getPathInfo().substring(1));
            if (!Files.isRegularFile(file)) file = Paths.get(file + ".json");
            if (!Files.isRegularFile(file)) {
                response.sendError(404);
                return;
            }
            Files.copy(file, response.getOutputStream());
        }
    }

    public void start() throws Exception {
        jetty.start();
    }

    public void stop() throws Exception {
        jetty.stop();
        engine.shutdown();
    }

    public int getPort() {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    public void emit(String event, Object... args) {
        for (SocketIoSocket socket : sockets) socket.send(event, args);
    }

    public void disconnectAll() {
        for (SocketIoSocket socket : sockets) socket.disconnect(false);
    }

    public Object[] await(String event, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        synchronized (received) {
            while (!received.containsKey(event) && end > System.currentTimeMillis()) received.wait(Math.max(1, end - System.currentTimeMillis()));
            return received.get(event);
        }
    }

    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(Integer.getInteger("gameserver.port", 3000), Paths.get(System.getProperty("gameserver.folder", "stubs/api")), System.getProperty("gameserver.version", "1.0.0"), System.getProperty("gameserver.refuse"));
        server.start();
        System.out.println("game server on http://localhost:" + server.getPort());
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +");
            if (words[0].isEmpty()) continue;
            if (words[0].equals("disconnect")) {
                server.disconnectAll();
                continue;
            }
            Object[] values = new Object[words.length - 1];
            for (int i = 1; i < words.length; i++) values[i - 1] = words[i].matches("-?\\d{1,9}") ? Integer.valueOf(words[i]) : words[i];
            server.emit(words[0], values);
        }
    }
}
