/*
 * Robolectric test of ChatArrayAdapter rows. A real activity hosts the adapter, which gets a
 * single 16x16 bitmap paired with the emoji file name emoji_1f604.png. The test adds comments and
 * checks each row's side, bubble drawable, decoded text, emoji span and date suffix. Own comments
 * (esMio 1) are expected on the right in a green bubble, others on the left in a yellow one.
 * Today's comment should end with HH:mm, and a three-day-old one with dd/MM HH:mm.
 */
package com.belrotra.chat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrotra.aps.AlpesPiscineServiceActivity;
import com.belrotra.aps.R;
import com.belrotra.chat.ChatProxy;
import com.belrotra.chat.bean.ComentarioChat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the comment list adapter. */
@RunWith(RobolectricTestRunner.class)
public class ChatArrayAdapterTest {

	private static ComentarioChat comentario(int esMio, String texto, Date fecha) {
		ComentarioChat c = new ComentarioChat();
		c.setEsMio(esMio);
		c.setTexto(texto);
		c.setFecha(fecha);
		return c;
	}

	@Test
	public void showsBubblesSidesEmojiAccentsAndDates() {
		Activity activity = Robolectric.setupActivity(AlpesPiscineServiceActivity.class);
		Bitmap smile = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		ChatArrayAdapter adapter = new ChatArrayAdapter(activity, R.layout.chat_listitem_discuss,
				new Bitmap[] {smile}, new ArrayList<>(List.of("emoji_1f604.png")), new ChatProxy());
		Date hoy = new Date();
		// Three days back, so the date suffix must include the day and month, not just the time.
		Date antes = new Date(hoy.getTime() - 3L * 24 * 60 * 60 * 1000);
		adapter.add(comentario(1, "caf\\351 \\ud83d\\ude04", hoy));
		adapter.add(comentario(0, "hola", antes));
		ListView list = new ListView(activity);

		View mio = adapter.getView(0, null, list);
		TextView texto = mio.findViewById(R.id.comment);
		// The mask keeps only the horizontal bits, since the wrapper's gravity may also carry
		// vertical bits.
		assertEquals(Gravity.RIGHT, ((LinearLayout) mio.findViewById(R.id.wrapper)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(R.drawable.bubble_green, shadowOf(texto.getBackground()).getCreatedFromResId());
		assertTrue(texto.getText().toString(), texto.getText().toString().startsWith("café "));
		assertTrue(texto.getText().toString().endsWith(" " + new SimpleDateFormat("HH:mm").format(hoy)));
		ImageSpan[] emoji = ((Spanned) texto.getText()).getSpans(0, texto.length(), ImageSpan.class);
		assertEquals(1, emoji.length);
		assertEquals("emoji_1f604.png", emoji[0].getSource());

		View suyo = adapter.getView(1, null, list);
		texto = suyo.findViewById(R.id.comment);
		assertEquals(Gravity.LEFT, ((LinearLayout) suyo.findViewById(R.id.wrapper)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(R.drawable.bubble_yellow, shadowOf(texto.getBackground()).getCreatedFromResId());
		assertEquals("hola " + new SimpleDateFormat("dd/MM HH:mm").format(antes), texto.getText().toString());

		// A backslash that starts no three-digit escape stays in the text.
		adapter.add(comentario(0, "C:\\fotos\\2", antes));
		texto = adapter.getView(2, null, list).findViewById(R.id.comment);
		assertTrue(texto.getText().toString(), texto.getText().toString().startsWith("C:\\fotos\\2 "));

		// After clearLista, the adapter must hold no rows.
		adapter.clearLista();
		assertEquals(0, adapter.getCount());
	}
}
