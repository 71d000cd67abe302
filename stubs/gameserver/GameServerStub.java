package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game server, which can't be had here: keeps players, gifts and feedback in
 * memory and answers the requests the app sends, on 127.0.0.1 only. Start it with the port as the
 * only argument or in the system property "server.port"; the app is pointed at it by the system
 * property "mississippi.server".
 */
public class GameServerStub {

	private final HttpServer server;
	private final Map<String, JsonObject> players = new LinkedHashMap<>();
	private final Map<String, JsonObject> gifts = new LinkedHashMap<>();
	public final List<String> feedback = new ArrayList<>();
	private int lastPlayerId;

	public GameServerStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		GameServerStub stub = new GameServerStub(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8000));
		System.out.println("Game server stand-in on http://127.0.0.1:" + stub.getPort());
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		JsonObject answer = new JsonObject();
		answer.addProperty("success", "true");
		switch (method + " " + path[0]) {
			case "POST usercreate": {
				JsonObject player = JsonParser.parseString(body).getAsJsonObject();
				player.addProperty("id", ++lastPlayerId);
				players.put(player.get("id").getAsString(), player);
				JsonObject payload = new JsonObject();
				payload.addProperty("id", player.get("id").getAsInt());
				answer.add("payload", payload);
				break;
			}
			case "GET userlogin":
				for (JsonObject player : players.values()) {
					if (path.length > 1 && player.get("userid").getAsString().equals(path[1])) {
						player.addProperty("login_count", player.get("login_count").getAsInt() + 1);
						answer.add("payload", player);
					}
				}
				if (!answer.has("payload")) {
					answer.addProperty("success", "false");
					answer.addProperty("message", "no such player");
				}
				break;
			case "PATCH usersession": {
				JsonObject player = players.get(path[1]);
				if (player == null) {
					answer.addProperty("success", "false");
				} else {
					for (Map.Entry<String, JsonElement> field : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
						player.add(field.getKey(), field.getValue());
					}
				}
				break;
			}
			case "DELETE usersession":
				answer.addProperty("success", String.valueOf(players.remove(path[1]) != null));
				break;
			case "GET userleaderboard": {
				List<JsonObject> board = new ArrayList<>(players.values());
				board.sort((a, b) -> Long.compare(b.get("balance").getAsLong(), a.get("balance").getAsLong()));
				JsonArray payload = new JsonArray();
				String rank = "";
				for (int i = 0; i < board.size(); i++) {
					JsonObject row = new JsonObject();
					for (String field : new String[]{"id", "level", "username", "balance", "userid"}) {
						row.add(field, board.get(i).get(field));
					}
					payload.add(row);
					if (board.get(i).get("id").getAsString().equals(path[1])) {
						rank = "" + (i + 1);
					}
				}
				answer.add("payload", payload);
				answer.addProperty("message", rank);
				break;
			}
			case "POST feedback":
				feedback.add(body);
				break;
			case "POST creategift": {
				JsonObject gift = JsonParser.parseString(body).getAsJsonObject();
				gift.addProperty("giftid", "" + (gifts.size() + 1));
				gift.addProperty("handled", false);
				gifts.put(gift.get("giftid").getAsString(), gift);
				break;
			}
			case "GET sendgift": {
				JsonArray payload = new JsonArray();
				for (JsonObject gift : gifts.values()) {
					if (!gift.get("handled").getAsBoolean() && gift.get("appid").getAsString().equals(path[1])
							&& path.length > 2 && gift.get("giftto").getAsString().equals(path[2])) {
						payload.add(gift);
					}
				}
				answer.add("payload", payload);
				break;
			}
			case "PATCH giftpatch": {
				JsonObject gift = gifts.get(path[1]);
				if (gift == null) {
					answer.addProperty("success", "false");
				} else {
					gift.addProperty("handled", true);
				}
				break;
			}
			default:
				answer.addProperty("success", "false");
				answer.addProperty("message", "unknown request");
		}
		byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream stream = exchange.getResponseBody()) {
			stream.write(out);
		}
	}
}
