/*
 * Exercises the chat screen's emoji popup and emoji round trips in group chat 10, against a
 * ChatServer started before each test. The helpers read, through Robolectric shadows, which
 * drawable resource an icon was built from, and the source name of the last ImageSpan in a text.
 * One test walks the popup: five pages, tab switching and icon states, inserting an emoji at the
 * cursor, the back key, and closing. The other sends an emoji from one screen to another, plainly
 * and in escaped form, and checks that every screen involved draws it as an image.
 */
package com.belrotra.chat;

import static com.belrotra.chat.ChatHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrotra.aps.R;


import chatserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the emoji keyboard of the chat screen, and emoji in sent and received texts. */
@RunWith(RobolectricTestRunner.class)
public class EmojiKeyboardTest {
	private ChatServer server;

	@Before
	public void startServer() throws Exception {
		server = ChatHarness.startServer();
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
	}

	private ChatHarness open(String idUsuario, String nombre) {
		return ChatHarness.open(ChatHarness.options(server, idUsuario, nombre, "1", "10"));
	}

	private static int drawableRes(View popup, int id) {
		// getCreatedFromResId is Robolectric's record of the resource a drawable came from, so tab
		// states are compared by resource id.
		return shadowOf(((ImageView) popup.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String lastImageSource(CharSequence text) {
		// A text may hold several emoji, so the last span is taken; the assert also requires its
		// bitmap to have decoded.
		ImageSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ImageSpan.class);
		assertTrue("no emoji image in " + text, spans.length > 0);
		assertNotNull(((BitmapDrawable) spans[spans.length - 1].getDrawable()).getBitmap());
		return spans[spans.length - 1].getSource();
	}

	@Test
	public void popupPagesTabsInsertDeleteAndClose() {
		ChatHarness ana = open("1", "Ana");
		EditText texto = ana.activity.findViewById(R.id.texto_chat);

		ana.activity.findViewById(R.id.emoticons_button).performClick();
		assertTrue(ana.proxy.isVisibleTecladoEmojis());
		// The popup is not part of the activity's view tree, so it is taken from the application
		// shadow's latest PopupWindow.
		PopupWindow popupWindow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View popup = popupWindow.getContentView();
		ViewPager pager = popup.findViewById(R.id.emoticons_pager);
		assertEquals(5, pager.getAdapter().getCount());

		// The selected tab's icon is the activated one.
		popup.findViewById(R.id.places).performClick();
		idleUntil(() -> false, 100);
		// The places tab selects page index 3.
		assertEquals(3, pager.getCurrentItem());
		assertEquals(R.drawable.ic_emoji_places_light_activated, drawableRes(popup, R.id.places));
		assertEquals(R.drawable.ic_emoji_people_light_normal, drawableRes(popup, R.id.people));
		popup.findViewById(R.id.people).performClick();
		idleUntil(() -> false, 100);
		assertEquals(R.drawable.ic_emoji_people_light_activated, drawableRes(popup, R.id.people));
		assertEquals(R.drawable.ic_emoji_places_light_normal, drawableRes(popup, R.id.places));

		// The first page's grid shows its emoji; tapping one inserts it at the cursor.
		GridView grid = (GridView) pager.getChildAt(0).findViewById(R.id.emoticons_grid);
		// getView with a null convertView inflates a fresh cell, the same path the grid uses to
		// build one.
		View cell = grid.getAdapter().getView(0, null, grid);
		assertNotNull(((ImageView) cell.findViewById(R.id.item)).getDrawable());
		texto.setText("ab");
		texto.setSelection(1);
		cell.findViewById(R.id.item).performClick();
		// With "ab" and the cursor after "a", the text grows from 2 to 3 characters, and the span
		// over index 1 names the emoji's image file.
		assertEquals(3, texto.getText().length());
		assertEquals("emoji_1f604.png", ((Spanned) texto.getText()).getSpans(1, 2, ImageSpan.class)[0].getSource());

		// The back key deletes one character.
		texto.setSelection(3);
		popup.findViewById(R.id.back).performClick();
		// With the cursor at the end, the back key removes one character: 3 becomes 2.
		assertEquals(2, texto.getText().length());

		// Tapping the text field closes the popup; ocultarTecladoEmojis too.
		texto.performClick();
		assertFalse(ana.proxy.isVisibleTecladoEmojis());
		ana.activity.findViewById(R.id.emoticons_button).performClick();
		assertTrue(ana.proxy.isVisibleTecladoEmojis());
		ana.proxy.ocultarTecladoEmojis();
		// The main looper is idled before the check, giving any posted close time to run.
		idleUntil(() -> false, 100);
		assertFalse(ana.proxy.isVisibleTecladoEmojis());
	}

	@Test
	public void emojiLeavesAsItsCharacterAndArrivesAsItsImage() {
		ChatHarness bruno = open("2", "Bruno");
		ChatHarness ana = open("1", "Ana");
		EditText texto = ana.activity.findViewById(R.id.texto_chat);

		ana.activity.findViewById(R.id.emoticons_button).performClick();
		idleUntil(() -> false, 100);
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		GridView grid = (GridView) ((ViewPager) popup.findViewById(R.id.emoticons_pager)).getChildAt(0).findViewById(R.id.emoticons_grid);
		texto.setText("hola ");
		// The cursor sits after "hola " (5 characters), so the emoji is appended at the end.
		texto.setSelection(5);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.item).performClick();
		ana.activity.findViewById(R.id.enviar).performClick();

		// Ana's own row shows the image at once; Bruno gets the emoji's character and shows its image.
		TextView own = (TextView) ana.list().getAdapter().getView(0, null, ana.list()).findViewById(R.id.comment_mio);
		// The sender's own row already shows the image, taken from the first row of its list.
		assertEquals("emoji_1f604.png", lastImageSource(own.getText()));
		assertTrue(idleUntil(() -> bruno.rows().size() == 1, 5000));
		TextView received = (TextView) bruno.list().getAdapter().getView(0, null, bruno.list()).findViewById(R.id.comment_de_el);
		// The received row keeps the plain text and carries the image after it.
		assertTrue(received.getText().toString().startsWith("hola "));
		assertEquals("emoji_1f604.png", lastImageSource(received.getText()));

		// An emoji that arrives escaped, as iOS sends it, shows as its image too.
		ana.send("\\ud83d\\ude04");
		assertTrue(idleUntil(() -> bruno.rows().size() == 2, 5000));
		TextView escaped = (TextView) bruno.list().getAdapter().getView(1, null, bruno.list()).findViewById(R.id.comment_de_el);
		assertEquals("emoji_1f604.png", lastImageSource(escaped.getText()));
	}
}
