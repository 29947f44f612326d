// Replacement for the chat server (it can't be had here): a small working server on 127.0.0.1.
// WebSocket on one port for the chat itself, HTTP on another for the /php/*.php requests of the
// app. Messages and pictures live in memory; users and group members come from a data file.
//
// Run: chatserver.ChatServer WS_PORT HTTP_PORT [DATA_FILE]   (default data: stubs/chatserver/datos.json)
package chatserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatServer {
	private final File dataDir;
	private final JSONArray usuarios;
	private final JSONObject grupos;
	private final Map<String, List<JSONObject>> conversaciones = new HashMap<>();
	private final Map<String, byte[]> imagenes = new HashMap<>();
	private final WebSocketServer ws;
	private final HttpServer http;
	private final CountDownLatch arrancado = new CountDownLatch(1);
	private int siguienteId = 1;

	/** The conversation and the user a socket joined with its init message. */
	private static class Sesion {
		final String conversacion, idUsuario;

		Sesion(String conversacion, String idUsuario) {
			this.conversacion = conversacion;
			this.idUsuario = idUsuario;
		}
	}

	public ChatServer(int wsPort, int httpPort, File dataFile) throws IOException, JSONException {
		JSONObject datos = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
		dataDir = dataFile.getAbsoluteFile().getParentFile();
		usuarios = datos.getJSONArray("usuarios");
		grupos = datos.getJSONObject("grupos");
		ws = new WebSocketServer(new InetSocketAddress("127.0.0.1", wsPort)) {
			@Override
			public void onOpen(WebSocket conn, ClientHandshake handshake) {
			}

			@Override
			public void onClose(WebSocket conn, int code, String reason, boolean remote) {
			}

			@Override
			public void onMessage(WebSocket conn, String message) {
				try {
					alRecibir(conn, new JSONObject(message));
				} catch (JSONException e) {
					System.err.println("chatserver: bad message " + e.getMessage());
				}
			}

			@Override
			public void onError(WebSocket conn, Exception ex) {
				System.err.println("chatserver: " + ex);
			}

			@Override
			public void onStart() {
				arrancado.countDown();
			}
		};
		ws.setReuseAddr(true);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		http.createContext("/php/", this::peticion);
	}

	public void start() throws InterruptedException {
		ws.start();
		http.start();
		// WebSocketServer binds on its own thread and says so in onStart.
		arrancado.await();
	}

	public int getWsPort() {
		return ws.getPort();
	}

	public int getHttpPort() {
		return http.getAddress().getPort();
	}

	public void stop() throws InterruptedException {
		http.stop(0);
		ws.stop(1000);
	}

	/** group: g:G, event: e:G:privateUser, one-to-one: p:A:B with the two users sorted. */
	private static String conversacion(JSONObject json) {
		String accion = json.optString("accion");
		String idUsuario = json.optString("idUsuario");
		if (accion.endsWith("evento_privado") || accion.equals("chat_evento_privado_guardar")) {
			return "e:" + json.optString("idGrupo") + ":" + json.optString("idUsuarioPrivado");
		}
		if (accion.endsWith("privado") || accion.equals("chat_uno_a_uno_guardar")) {
			String otro = json.optString("idAmigo");
			return idUsuario.compareTo(otro) < 0 ? "p:" + idUsuario + ":" + otro : "p:" + otro + ":" + idUsuario;
		}
		return "g:" + json.optString("idGrupo");
	}

	private static String lista(String conversacion) {
		return conversacion.startsWith("p:") ? "listaComentarios" : "listaComentariosMulti";
	}

	private synchronized void alRecibir(WebSocket conn, JSONObject json) throws JSONException {
		String accion = json.optString("accion");
		String clave = conversacion(json);
		if (accion.startsWith("init_chat")) {
			conn.setAttachment(new Sesion(clave, json.optString("idUsuario")));
			JSONArray historia = new JSONArray();
			List<JSONObject> mensajes = conversaciones.getOrDefault(clave, new ArrayList<>());
			for (int i = mensajes.size() - 1; i >= 0; i--) {
				historia.put(mensajes.get(i));
			}
			conn.send(new JSONObject().put(lista(clave), historia).toString());
		} else if (accion.endsWith("_guardar")) {
			guardar(clave, json, json.optString("texto"), null);
		}
	}

	/** Stores a comment and sends it to the conversation's other open sockets. */
	private JSONObject guardar(String clave, JSONObject json, String texto, String idImagen) throws JSONException {
		String autor = json.optString("idUsuario");
		JSONObject c = new JSONObject();
		c.put("idUsuario", autor);
		c.put("idChat", String.valueOf(siguienteId++));
		c.put("texto", texto);
		c.put("fecha", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		c.put("nombreUsuario", json.has("nombreUsuario") ? json.optString("nombreUsuario") : nombre(autor));
		if (clave.startsWith("p:")) {
			c.put("idGrupo", json.optString("idAmigo"));
			c.put("idAmigo", json.optString("idAmigo"));
		} else {
			c.put("idGrupo", json.optString("idGrupo"));
			c.put("idUsuarioOtro", autor);
		}
		if (idImagen != null) {
			c.put("dataFoto", idImagen);
		}
		conversaciones.computeIfAbsent(clave, k -> new ArrayList<>()).add(c);
		String aviso = new JSONObject().put(lista(clave), new JSONArray().put(c)).toString();
		for (WebSocket otro : ws.getConnections()) {
			Sesion s = otro.getAttachment();
			if (s != null && s.conversacion.equals(clave) && !s.idUsuario.equals(autor) && otro.isOpen()) {
				otro.send(aviso);
			}
		}
		return c;
	}

	private String nombre(String idUsuario) {
		for (int i = 0; i < usuarios.length(); i++) {
			JSONObject u = usuarios.optJSONObject(i);
			if (u.optString("id_usuario").equals(idUsuario)) {
				return u.optString("nombre");
			}
		}
		return "";
	}

	private void peticion(HttpExchange ex) throws IOException {
		try {
			String ruta = ex.getRequestURI().getPath();
			Map<String, String> q = parametros(ex.getRequestURI().getRawQuery());
			synchronized (this) {
				switch (ruta) {
				case "/php/upload_chat_image.php":
					subirImagen(ex);
					return;
				case "/php/imagen_chat.php":
					responder(ex, imagenes.get(q.get("id_imagen")), "image/png");
					return;
				case "/php/participantes_chat.php":
					responder(ex, participantes(q.get("id_chat")).toString().getBytes(StandardCharsets.UTF_8), "application/json");
					return;
				case "/php/borrar_participante_chat.php":
					JSONArray miembros = grupos.optJSONArray(q.get("id_chat"));
					for (int i = miembros == null ? -1 : miembros.length() - 1; i >= 0; i--) {
						if (miembros.getJSONObject(i).optString("id_usuario").equals(q.get("id_usuario"))) {
							miembros.remove(i);
						}
					}
					responder(ex, participantes(q.get("id_chat")).toString().getBytes(StandardCharsets.UTF_8), "application/json");
					return;
				case "/php/imagen_usuario_mc.php":
					responder(ex, fotoUsuario(q.get("id_usuario")), "image/png");
					return;
				default:
					responder(ex, null, null);
				}
			}
		} catch (JSONException e) {
			ex.sendResponseHeaders(400, -1);
		} finally {
			ex.close();
		}
	}

	private void subirImagen(HttpExchange ex) throws IOException, JSONException {
		JSONObject json = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String id = "img" + siguienteId++;
		imagenes.put(id, Base64.getMimeDecoder().decode(json.getString("dataFoto")));
		String clave = conversacion(json);
		guardar(clave, json, "", id);
		String subida = new JSONObject().put("imagenSubida", id).toString();
		for (WebSocket conn : ws.getConnections()) {
			Sesion s = conn.getAttachment();
			if (s != null && s.conversacion.equals(clave) && s.idUsuario.equals(json.optString("idUsuario")) && conn.isOpen()) {
				conn.send(subida);
			}
		}
		responder(ex, subida.getBytes(StandardCharsets.UTF_8), "application/json");
	}

	private JSONObject participantes(String idChat) throws JSONException {
		JSONArray lista = new JSONArray();
		JSONArray miembros = grupos.optJSONArray(idChat);
		for (int i = 0; miembros != null && i < miembros.length(); i++) {
			JSONObject m = miembros.getJSONObject(i);
			lista.put(new JSONObject().put("id_usuario", m.getString("id_usuario"))
					.put("nombre", nombre(m.getString("id_usuario"))).put("esAdm", m.optString("esAdm", "0")));
		}
		return new JSONObject().put("usuarios", lista);
	}

	private byte[] fotoUsuario(String idUsuario) throws IOException {
		for (int i = 0; i < usuarios.length(); i++) {
			JSONObject u = usuarios.optJSONObject(i);
			if (u.optString("id_usuario").equals(idUsuario) && u.has("foto")) {
				return Files.readAllBytes(new File(dataDir, u.optString("foto")).toPath());
			}
		}
		return null;
	}

	private static void responder(HttpExchange ex, byte[] cuerpo, String tipo) throws IOException {
		if (cuerpo == null) {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		ex.getResponseHeaders().set("Content-Type", tipo);
		ex.sendResponseHeaders(200, cuerpo.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(cuerpo);
		}
	}

	private static Map<String, String> parametros(String query) {
		Map<String, String> q = new HashMap<>();
		if (query != null) {
			for (String par : query.split("&")) {
				int igual = par.indexOf('=');
				if (igual > 0) {
					q.put(par.substring(0, igual), URLDecoder.decode(par.substring(igual + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	public static void main(String[] args) throws Exception {
		File datos = new File(args.length > 2 ? args[2] : "stubs/chatserver/datos.json");
		ChatServer server = new ChatServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), datos);
		server.start();
		System.out.println("chat server: ws://127.0.0.1:" + args[0] + "  http://127.0.0.1:" + args[1]);
	}
}
