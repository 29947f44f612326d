package com.belrotra.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belrotra.aps.AlpesPiscineServiceActivity;
import com.belrotra.aps.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;

import org.appcelerator.kroll.KrollDict;
import org.robolectric.Robolectric;

/**
 * Plays the part of the app's JavaScript and of the Titanium host for the chat examples and tests:
 * starts the chat-server stand-in, opens the launcher activity, creates a ChatProxy with options
 * and puts its view on the screen.
 */
public final class ChatHarness {
	public final Activity activity;
	public final ChatProxy proxy;

	private ChatHarness(Activity activity, ChatProxy proxy) {
		this.activity = activity;
		this.proxy = proxy;
	}

	public static ChatServer startServer() throws Exception {
		// The data file path is relative to the working directory, so runs must start in the
		// directory that holds stubs/.
		ChatServer server = new ChatServer(0, 0, new File("stubs/chatserver/datos.json"));
		server.start();
		return server;
	}

	/** The options JavaScript gives a chat of this server: tipo "0" names the friend, others the group. */
	public static Map<String, Object> options(ChatServer server, String idUsuario, String nombre, String tipo, String chat) {
		Map<String, Object> o = new HashMap<>();
		o.put("idUsuario", idUsuario);
		o.put("miNombre", nombre);
		// Only one of idAmigo and idGrupo is set, e.g. tipo "0" with chat "2" sets idAmigo "2".
		o.put(tipo.equals("0") ? "idAmigo" : "idGrupo", chat);
		o.put("tipo", tipo);
		o.put("titulo", "Mantenimiento piscina comunidad");
		o.put("color", "#1565C0");
		o.put("marcaBlanca", "aqua");
		// Both URLs use the ports this server reports, so the options follow whatever ports it is
		// listening on.
		o.put("uriChat", "ws://127.0.0.1:" + server.getWsPort());
		o.put("urlPeticiones", "http://127.0.0.1:" + server.getHttpPort());
		return o;
	}

	public static ChatHarness open(Map<String, Object> options) {
		Activity activity = Robolectric.buildActivity(AlpesPiscineServiceActivity.class).setup().get();
		ChatProxy proxy = new ChatProxy();
		proxy.handleCreationDict(new KrollDict(options));
		activity.setContentView(proxy.getOrCreateView().getNativeView());
		ChatHarness chat = new ChatHarness(activity, proxy);
		// Connected and the init message sent; then time for the history to come back.
		idleUntil(chat::started, 10000);
		// A condition that never holds, so this always idles the full 300 ms.
		idleUntil(() -> false, 300);
		return chat;
	}

	/** Whether the chat is connected and has sent its init message. */
	public boolean started() {
		try {
			Object view = proxy.view;
			// Reads the private iniciado field by reflection; renaming that field turns every
			// started check into an AssertionError.
			Field iniciado = view.getClass().getDeclaredField("iniciado");
			iniciado.setAccessible(true);
			return iniciado.getBoolean(view);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Types the text and taps the send button. */
	public void send(String text) {
		EditText field = activity.findViewById(R.id.texto_chat);
		field.setText(text);
		activity.findViewById(R.id.enviar).performClick();
	}

	/** Runs the main thread until the condition holds or the time is up. */
	public static boolean idleUntil(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			// Work posted to the main looper from other threads runs only when it is idled here; a
			// plain sleep would never show its results.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			// The deadline is checked after the condition, so even millis 0 idles once and tests
			// the condition once.
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early and reports false.
				return false;
			}
		}
	}

	public ListView list() {
		return activity.findViewById(R.id.lista_chat);
	}

	/** Each row of the chat list as the list shows it: "side|name|text". */
	public List<String> rows() {
		ListView list = list();
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<>();
		// A list with no adapter yet gives no rows rather than failing.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Each row is built fresh with no convertView, so reading it leaves the list's own
			// views alone.
			View row = adapter.getView(i, null, list);
			// A row is the user's own when wrapper_mio is visible; its name and text then come
			// from the _mio views, otherwise from the _de_el views.
			boolean mine = row.findViewById(R.id.wrapper_mio).getVisibility() == View.VISIBLE;
			TextView name = row.findViewById(mine ? R.id.jugador_mio : R.id.jugador_de_el);
			TextView text = row.findViewById(mine ? R.id.comment_mio : R.id.comment_de_el);
			rows.add((mine ? "right" : "left") + "|" + name.getText() + "|" + text.getText());
		}
		return rows;
	}
}
