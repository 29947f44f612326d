/*
 * Opens the participants screen the way a group chat does: the chat's participants button starts
 * an activity, and that intent is used to build PantallaParticipantes under Robolectric. Against a
 * ChatServer started before each test for group 10, it checks the row count, the truncated title,
 * the header colour, the participants' pictures and names, which rows offer the leave control,
 * leaving, and the back button.
 */
package com.belrotra.chat;

import static com.belrotra.chat.ChatHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrotra.aps.R;

import java.util.Map;

import chatserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the participants screen of a group chat. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantesTest {
	private ChatServer server;

	@Before
	public void startServer() throws Exception {
		server = ChatHarness.startServer();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
	}

	private PantallaParticipantes openFromChat(String idUsuario) {
		Map<String, Object> o = ChatHarness.options(server, idUsuario, "yo", "1", "10");
		// A longer title is set so truncation can be checked on this screen.
		o.put("titulo", "Piscina comunidad de vecinos Norte");
		ChatHarness chat = ChatHarness.open(o);
		chat.activity.findViewById(R.id.participantes).performClick();
		Intent intent = shadowOf(chat.activity).getNextStartedActivity();
		// Building the activity from the intent the button fired carries the chat's title and
		// colour across.
		return Robolectric.buildActivity(PantallaParticipantes.class, intent).setup().get();
	}

	private static LinearLayout list(PantallaParticipantes screen) {
		return screen.findViewById(R.id.lista_participantes);
	}

	private static View row(PantallaParticipantes screen, String idUsuario) {
		// Rows are tagged with the user id, so a row is found by tag and is null once removed.
		return list(screen).findViewWithTag(idUsuario);
	}

	private static boolean pictureShown(View row) {
		Drawable d = ((ImageView) row.findViewById(R.id.icono)).getDrawable();
		// A picture counts as shown only when it is a bitmap not built from the user_no_image
		// placeholder.
		return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() != R.drawable.user_no_image;
	}

	@Test
	public void listsParticipantsWithPicturesAndLetsTheUserLeave() {
		PantallaParticipantes screen = openFromChat("2");
		assertTrue(idleUntil(() -> list(screen).getChildCount() == 3, 5000));
		// The title is cut to 25 characters, "Piscina comunidad de veci", plus "...".
		assertEquals("Piscina comunidad de veci...", ((TextView) screen.findViewById(R.id.texto_cabecera)).getText().toString());
		assertEquals(Color.parseColor("#1565C0"), ((ColorDrawable) screen.findViewById(R.id.cabecera).getBackground()).getColor());

		assertTrue(idleUntil(() -> pictureShown(row(screen, "1")) && pictureShown(row(screen, "3")), 5000));
		// User 1's downloaded picture is checked at the pixel (5, 5): blue above 200 and red below
		// 100.
		int blue = ((BitmapDrawable) ((ImageView) row(screen, "1").findViewById(R.id.icono)).getDrawable()).getBitmap().getPixel(5, 5);
		assertTrue(Integer.toHexString(blue), Color.blue(blue) > 200 && Color.red(blue) < 100);
		// User 2 has no picture, so the placeholder stays.
		assertEquals(R.drawable.user_no_image, shadowOf(((ImageView) row(screen, "2").findViewById(R.id.icono)).getDrawable()).getCreatedFromResId());
		assertEquals("Bruno", ((TextView) row(screen, "2").findViewById(R.id.nombre)).getText().toString());

		// Only the user's own row, not an admin's, has the leave control.
		assertEquals(View.VISIBLE, row(screen, "2").findViewById(R.id.borrar).getVisibility());
		assertEquals(View.INVISIBLE, row(screen, "1").findViewById(R.id.borrar).getVisibility());
		assertEquals(View.INVISIBLE, row(screen, "3").findViewById(R.id.borrar).getVisibility());

		row(screen, "2").findViewById(R.id.borrar).performClick();
		// Leaving takes the list from 3 rows to 2 and removes the user's own row.
		assertTrue(idleUntil(() -> list(screen).getChildCount() == 2, 5000));
		assertEquals(null, row(screen, "2"));

		screen.findViewById(R.id.volver).performClick();
		// The back button finishes the screen.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void anAdminHasNoLeaveControl() {
		PantallaParticipantes screen = openFromChat("1");
		assertTrue(idleUntil(() -> list(screen).getChildCount() == 3, 5000));
		// Viewing as user 1, no row, not even the user's own, shows the leave control.
		for (String id : new String[] {"1", "2", "3"}) {
			assertEquals(View.INVISIBLE, row(screen, id).findViewById(R.id.borrar).getVisibility());
		}
	}
}
