/*
 * Answers the app's server actions over local HTTP, serving the avatar catalogue from a CSV file
 * and keeping save actions only in memory in saved; an unknown action or a missing parameter gets
 * status 400.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app server (TriviaFriendzy/index.php), which can't be had here.
 * It serves the avatar catalogue from a file and keeps what the save actions send in memory.
 * Start: java stubs/appserver/AppServer.java PORT CATALOGUE_FILE
 * and point the app at it with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT
 */
public class AppServer {

	/** The parameters that each action takes */
	private static final Map<String, List<String>> ACTIONS	= Map.of(
			"getAvatars", 					List.of(),
			"SaveStatusOfAvatar", 			List.of("userId", "playerId", "avatarId", "status"),
			"saveAvatars", 					List.of("userId", "playerId", "avatarIds"),
			"saveCoinsForPlayerAndUser", 	List.of("user_id", "userCoins", "player_id", "playerCoins", "appId"),
			"saveCoinsAndItemStatus", 		List.of("itemId", "userId", "userCoins", "playerId", "playerCoins", "appId"));

	/** What the save actions received, in order, each with its action */
	public final List<Map<String, String>> saved	= Collections.synchronizedList(new ArrayList<>());
	private final Path catalogue;
	private final HttpServer server;

	public AppServer(int port, Path catalogue) throws IOException {
		this.catalogue 	= catalogue;
		server 			= HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/TriviaFriendzy/index.php", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params 	= new LinkedHashMap<>();
		String query 				= exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] nameValue 		= pair.split("=", 2);
			params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
					nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
		}
		String action 				= params.get("action");
		List<String> names 			= ACTIONS.get(action);
		if (names == null || !params.keySet().containsAll(names)) {
			answer(exchange, 400, "{\"result\":\"error\",\"message\":\"unknown action or missing parameter\"}");
		} else if (names.isEmpty()) {
			answer(exchange, 200, avatars());
		} else {
			params.keySet().retainAll(names);
			params.put("action", action);
			saved.add(params);
			System.out.println("stored " + params);
			answer(exchange, 200, "{\"result\":\"success\"}");
		}
	}

	/** The catalogue file's lines "id,name,price" as {"data":[{"id","name","price"}...]} */
	private String avatars() throws IOException {
		List<String> data 	= new ArrayList<>();
		for (String line : Files.readAllLines(catalogue, StandardCharsets.UTF_8)) {
			String[] fields = line.split(",", 3);
			if (fields.length == 3) {
				data.add("{\"id\":" + quote(fields[0]) + ",\"name\":" + quote(fields[1]) + ",\"price\":" + quote(fields[2]) + "}");
			}
		}
		return "{\"data\":[" + String.join(",", data) + "]}";
	}

	private static String quote(String text) {
		return "\"" + text.trim().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void answer(HttpExchange exchange, int code, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		AppServer appServer = new AppServer(Integer.parseInt(args[0]), Path.of(args[1]));
		System.out.println("app server stand-in on localhost:" + appServer.getPort());
	}
}
