/*
 * Drives chat screens, each opened through ChatHarness as one user, against a ChatServer started
 * anew before each test and stopped after it. Tipo "1" opens group 10; tipo "0" opens a one-to-one
 * chat with the given friend. The tests check which side and name each row shows, the header and
 * participants button, live delivery between two open screens, rejection of blank and overlong
 * text, and how desconectar, entrar, salir and the back button close or reopen the socket. Screens
 * within one test share the server, so a message sent earlier shows in a later screen's history.
 */
package com.belrotra.chat;

import static com.belrotra.chat.ChatHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.belrotra.aps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import chatserver.ChatServer;

import org.appcelerator.kroll.KrollFunction;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 3, 4 and 8: the chat screen against the chat-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
	private ChatServer server;
	/**
	 * Each screen's volver callback appends its idUsuario here, so the list shows which back
	 * buttons fired and in what order.
	 */
	private final List<String> volver = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		server = ChatHarness.startServer();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
	}

	private Map<String, Object> options(String idUsuario, String nombre, String tipo, String chat) {
		Map<String, Object> o = ChatHarness.options(server, idUsuario, nombre, tipo, chat);
		// The callback captures this screen's user id, which is what lets the back-button check
		// tell the screens apart.
		o.put("volver", (KrollFunction) (krollObject, args) -> volver.add(idUsuario));
		return o;
	}

	@Test
	public void groupChatShowsHeaderParticipantsButtonAndHistoryBySide() {
		ChatHarness bruno = ChatHarness.open(options("2", "Bruno", "1", "10"));
		bruno.send("Hola a todos");
		// Bruno's message is given time to reach the server before Ana's screen asks for the
		// history.
		idleUntil(() -> false, 300);

		ChatHarness ana = ChatHarness.open(options("1", "Ana", "1", "10"));
		assertTrue(idleUntil(() -> ana.rows().size() == 1, 5000));
		// Only a prefix is checked, since the row text goes on after a space following the
		// message.
		assertTrue(ana.rows().get(0), ana.rows().get(0).startsWith("left|Bruno|Hola a todos "));
		// The 31-character title is cut to its first 20 characters plus "...": "Mantenimiento
		// piscin" is exactly 20.
		assertEquals("Mantenimiento piscin...", ((TextView) ana.activity.findViewById(R.id.texto_cabecera)).getText().toString());
		assertEquals(View.VISIBLE, ana.activity.findViewById(R.id.participantes).getVisibility());

		// Bruno sees his own message on the right when the history comes back.
		ChatHarness brunoAgain = ChatHarness.open(options("2", "Bruno", "1", "10"));
		assertTrue(idleUntil(() -> brunoAgain.rows().size() == 1, 5000));
		// Own messages sit on the right with an empty name, hence the empty middle field.
		assertTrue(brunoAgain.rows().get(0).startsWith("right||Hola a todos "));
	}

	@Test
	public void oneToOneChatHasNoParticipantsButtonAndTellsSidesByFriend() {
		// With tipo "0" the chat id is the friend: Ana (1) opens friend 2 and Bruno (2) later
		// opens friend 1, so both screens read the same conversation.
		ChatHarness ana = ChatHarness.open(options("1", "Ana", "0", "2"));
		assertEquals(View.GONE, ana.activity.findViewById(R.id.participantes).getVisibility());
		ana.send("Hola Bruno");
		idleUntil(() -> false, 300);

		ChatHarness bruno = ChatHarness.open(options("2", "Bruno", "0", "1"));
		assertTrue(idleUntil(() -> bruno.rows().size() == 1, 5000));
		assertTrue(bruno.rows().get(0), bruno.rows().get(0).startsWith("left|"));
		assertTrue(bruno.rows().get(0).contains("Hola Bruno"));
		ChatHarness anaAgain = ChatHarness.open(options("1", "Ana", "0", "2"));
		assertTrue(idleUntil(() -> anaAgain.rows().size() == 1, 5000));
		assertTrue(anaAgain.rows().get(0).startsWith("right|"));
	}

	@Test
	public void sentTextShowsAtOnceAndReachesTheOtherScreenLive() {
		ChatHarness bruno = ChatHarness.open(options("2", "Bruno", "1", "10"));
		ChatHarness ana = ChatHarness.open(options("1", "Ana", "1", "10"));

		ana.send("¿Limpiamos el filtro?");
		// The sender's row is asserted right after the click with no idling, so it must be added
		// synchronously rather than waiting on the server.
		assertEquals(1, ana.rows().size());
		assertTrue(ana.rows().get(0).startsWith("right||¿Limpiamos el filtro?"));
		assertTrue(idleUntil(() -> bruno.rows().size() == 1, 5000));
		assertTrue(bruno.rows().get(0), bruno.rows().get(0).startsWith("left|Ana|¿Limpiamos el filtro? "));
	}

	@Test
	public void blankTextIsNotSentAndTooLongTextShowsTheErrorDialog() {
		ChatHarness bruno = ChatHarness.open(options("2", "Bruno", "1", "10"));
		ChatHarness ana = ChatHarness.open(options("1", "Ana", "1", "10"));

		ana.send("   ");
		// Whitespace-only text adds no row.
		assertEquals(0, ana.rows().size());

		StringBuilder largo = new StringBuilder();
		// 1501 characters is enough to trigger the too-long dialog.
		for (int i = 0; i < 1501; i++) {
			largo.append('a');
		}
		ana.send(largo.toString());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(ana.activity.getString(R.string.chat_texto_largo), org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
		idleUntil(() -> false, 500);
		// After idling, neither screen has a row, so the overlong text was never sent.
		assertEquals(0, ana.rows().size());
		assertEquals(0, bruno.rows().size());
	}

	@Test
	public void desconectarEntrarSalirAndBack() {
		ChatHarness bruno = ChatHarness.open(options("2", "Bruno", "1", "10"));
		ChatHarness ana = ChatHarness.open(options("1", "Ana", "1", "10"));

		bruno.proxy.desconectar(null);
		idleUntil(() -> false, 300);
		ana.send("uno");
		// A negative check like this can only time out, so it always costs its full 700 ms.
		assertFalse(idleUntil(() -> bruno.rows().size() > 0, 700));

		// entrar reconnects and reloads the history, which now holds the message.
		bruno.proxy.entrar(null);
		assertTrue(idleUntil(() -> bruno.rows().size() == 1, 5000));
		ana.send("dos");
		// Row 1 is "uno" from the reloaded history; "dos" arrives live as row 2.
		assertTrue(idleUntil(() -> bruno.rows().size() == 2, 5000));

		// While a picture is being picked the socket stays open.
		bruno.activity.findViewById(R.id.imagen).performClick();
		bruno.proxy.desconectar(null);
		idleUntil(() -> false, 300);
		ana.send("tres");
		assertTrue(idleUntil(() -> bruno.rows().size() == 3, 5000));

		// The back button calls volver and disconnects.
		ana.activity.findViewById(R.id.volver).performClick();
		// Only Ana's back press has called volver; desconectar and entrar never added to the list.
		assertEquals(List.of("1"), volver);
		bruno.send("cuatro");
		// Ana's socket was closed by the back press, so Bruno's "cuatro" does not reach her.
		assertFalse(idleUntil(() -> ana.rows().size() > 3, 700));

		ana.proxy.entrar(null);
		// The reloaded history holds uno, dos, tres and cuatro, giving four rows.
		assertTrue(idleUntil(() -> ana.rows().size() == 4, 5000));
		ana.proxy.salir(null);
		idleUntil(() -> false, 300);
		bruno.send("cinco");
		// salir also closes the socket, so "cinco" never arrives.
		assertFalse(idleUntil(() -> ana.rows().size() > 4, 700));
		// After salir the view is gone, so entrar finds nothing to reconnect.
		ana.proxy.entrar(null);
		assertFalse(idleUntil(() -> ana.rows().size() > 4, 700));

		// A chat opened without volver still disconnects on back.
		ChatHarness sinVolver = ChatHarness.open(ChatHarness.options(server, "1", "Ana", "1", "10"));
		sinVolver.activity.findViewById(R.id.volver).performClick();
		// started() reads the view's iniciado flag, which the back press has cleared even with no
		// volver callback.
		assertFalse(sinVolver.started());
	}
}
