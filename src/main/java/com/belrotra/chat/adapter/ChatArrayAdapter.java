/*
 * Feeds a list view with chat messages: each one becomes a row whose bubble colour and side depend
 * on whether its getEsMio flag is 1, whose text is bold HTML, and which ends with a short time
 * stamp. Messages live in a private list that add, getCount and getItem share, apart from the
 * storage ArrayAdapter itself keeps. When a row is bound, getView turns backslash-u escape text
 * into image tags with ponerEmojiiOS, then turns backslash-octal escapes into characters with
 * parseAcentos. It then hands the HTML to Html.fromHtml with an image getter that finds each tag's
 * file name in paths and draws the bitmap at the same index of emoticons. Layouts, views and
 * drawables are found by name through the activity of the Titanium view proxy, so the app must
 * ship resources with those names.
 */
package com.belrotra.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrotra.chat.Utilidades;
import com.belrotra.chat.bean.ComentarioChat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;

import org.appcelerator.titanium.proxy.TiViewProxy;

/**
 * Adapter that shows chat comments in a list, with date stamps and escaped-character decoding.
 */
public class ChatArrayAdapter extends ArrayAdapter<ComentarioChat> {

	/**
	 * Comment TextView of the row bound most recently; getView overwrites it on every call, so
	 * between calls it refers to whichever row was filled last, not to any particular message.
	 */
	private TextView texto;
	/**
	 * Wrapper layout of the row bound most recently; getView sets its gravity to push the bubble
	 * to one side, and like texto it is reassigned on each call.
	 */
	private LinearLayout wrapper;

	/**
	 * Builds an adapter without emoji images: emoticons and paths stay null, so the image getter
	 * throws inside its try for any img tag and returns null. The resource id goes only to
	 * ArrayAdapter; getView inflates its own layout by name and never reads it.
	 */
	public ChatArrayAdapter(Context context, int textViewResourceId, TiViewProxy _proxy) {
		// ArrayAdapter keeps its own item storage from here on, but the counts and items this
		// class reports come from listaTextos instead.
		super(context, textViewResourceId);
		// The proxy is read on every getView call to reach the activity, its package name and its
		// resources, so it has to be set before the first row is drawn.
		proxy=_proxy;
	}

	/**
	 * Builds an adapter that can draw emoji: e and p are parallel, so the file name at index i of
	 * p corresponds to the bitmap at e[i]. Both are stored by reference, so later changes to the
	 * array or the list are seen by the image getter.
	 */
	public ChatArrayAdapter(Context context, int textViewResourceId, Bitmap[] e, ArrayList<String> p, TiViewProxy _proxy) {
		super(context, textViewResourceId);
		emoticons=e;
		// paths is searched with indexOf, so its names must equal the tag text exactly, for
		// example emoji_1f600.png; if a name occurs twice, its first index wins.
		paths=p;
		proxy=_proxy;
	}

	@Override
	public void add(ComentarioChat object) {
		// The private list is updated first because ArrayAdapter.add notifies observers by
		// default; when the list view then asks getCount, the new item is already counted.
		listaTextos.add(object);
		// super.add keeps ArrayAdapter's own storage in step and sends the data-set-changed
		// notification; nothing else in this class reads that storage.
		super.add(object);
	}

	@Override
	public int getCount() {
		// Counts come from listaTextos, not from ArrayAdapter's storage, so after clearLista the
		// count drops to 0 even though the parent's copy still holds its items.
		return this.listaTextos.size();
	}

	@Override
	public ComentarioChat getItem(int index) {
		// Delegates to List.get, so an index outside 0 to getCount()-1 throws
		// IndexOutOfBoundsException instead of returning null.
		return this.listaTextos.get(index);
	}

	public void clearLista() {
		// Empties only the private list; ArrayAdapter's storage keeps every item ever added, and
		// no change notification is sent from here, so the list view learns of the change only at
		// the next notification, such as the one add sends.
		listaTextos.clear();
	}

	/**
	 * Binds one message to a row. It reuses convertView when the list offers one and looks up the
	 * child views by resource name. It picks the bubble drawable and side from getEsMio, then
	 * builds an HTML string that passes through emoji and octal decoding before the time stamp is
	 * appended.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A non-null convertView is a recycled row from this adapter, already inflated from
		// chat_listitem_discuss, so only its contents need resetting below.
		View row = convertView;

		// Every resource lookup goes through the proxy's activity, so getIdentifier searches the
		// package of the running app.
		Activity a = proxy.getActivity();
		String packageName = a.getPackageName();
		Resources resources = a.getResources();
		// getIdentifier resolves the name at run time and returns 0 when no such resource exists;
		// the id is only used when a new row has to be inflated, yet it is looked up on every
		// call.
		int resId_chat_listitem_discuss = resources.getIdentifier("chat_listitem_discuss", "layout", packageName);

		// Inflation happens only for fresh rows; recycled rows keep their views, and background,
		// text and gravity are all set again below, so nothing from the previous message carries
		// over.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with attachToRoot false lets the row take layout parameters from the
			// list without being added to it; the list view adds the returned row itself.
			row = inflater.inflate(resId_chat_listitem_discuss, parent, false);
		}


		int resId_wrapper = resources.getIdentifier("wrapper", "id", packageName);
		// findViewById searches only this row's tree, so wrapper and texto belong to this row even
		// when it was recycled.
		wrapper = (LinearLayout) row.findViewById(resId_wrapper);
		// position indexes listaTextos, the same list getCount measures, so it stays within range
		// as long as the list view asks only for positions below that count.
		ComentarioChat coment = getItem(position);

		int resId_comment = resources.getIdentifier("comment", "id", packageName);
		texto = (TextView) row.findViewById(resId_comment);
		// The message text is wrapped in bold tags and parsed by Html.fromHtml further down, so
		// any tags inside the message text are parsed along with it.
		String sTexto = "<b>" + coment.getTexto() + "</b>";
		
		
		// Both bubble drawables are looked up on every call; one of them is chosen per message
		// just below.
		int resId_bubble_green = resources.getIdentifier("bubble_green", "drawable", packageName);
		int resId_bubble_yellow = resources.getIdentifier("bubble_yellow", "drawable", packageName);
		
		
		// Only a getEsMio value of exactly 1 selects the green bubble; 0 or any other value, such
		// as 2, falls back to yellow. The background is set on every bind, so a recycled row never
		// keeps the previous colour.
		texto.setBackgroundResource(coment.getEsMio() == 1 ? resId_bubble_green : resId_bubble_yellow);
		// Emoji escapes become image tags first, then octal escapes become characters. The tags
		// hold no backslash, so parseAcentos copies them unchanged. Backslash-u escape text that
		// no emoji branch matched also survives, because parseAcentos converts only a backslash
		// followed by digits.
		sTexto = parseAcentos(ponerEmojiiOS(sTexto));
		// Messages without a date get no stamp; the stamp is appended after decoding, so its
		// digits and slashes never pass through parseAcentos.
		if (coment.getFecha() != null) {
			// Both dates are turned into day strings in the same pattern, so only the calendar
			// day, not the time of day, reaches the comparison helper.
			SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy");

			// The current date is taken anew on each bind, so the choice below reflects the moment
			// the row is drawn, not when the message was added.
			Date hoy = new Date();

			SimpleDateFormat dt1;
			// When the helper reports a positive difference between the two day strings, the stamp
			// also carries day and month, so a time of 14:05 is shown after a dd/MM prefix; a zero
			// or negative result keeps only hours and minutes.
			if (Utilidades.diferenciaDias(dt.format(coment.getFecha()), dt.format(hoy)) > 0)
				dt1 = new SimpleDateFormat("dd/MM HH:mm");
			else
				dt1 = new SimpleDateFormat("HH:mm");

			// The stamp goes after the closing bold tag inside a small element, so it is drawn
			// smaller and not bold.
			sTexto += " <small>" + dt1.format(coment.getFecha()) + "</small>";
		}
		
		// The image getter is created per bind and reads paths and emoticons from the adapter;
		// Html.fromHtml calls it once for each img tag, passing the tag's src value as source.
		Html.ImageGetter imageGetter = new Html.ImageGetter() {
			public Drawable getDrawable(String source) {
				Drawable drawable = null;
				try {
					// The lookup is by exact string, so source must equal a paths entry such as
					// emoji_1f600.png. A missing name gives -1 and emoticons[-1] throws; a null
					// paths or emoticons throws as well. The catch below turns any of these into a
					// null drawable.
					int i=paths.indexOf(source);
					// Wrapping the bitmap with the context's resources gives the drawable the
					// display density, so its intrinsic size is the bitmap size scaled for the
					// screen.
					drawable=new BitmapDrawable(getContext().getResources(), emoticons[i]);
					// ImageSpan draws inside the drawable's bounds, which start empty, so they are
					// set to the intrinsic size; the emoji then keeps its bitmap size whatever the
					// text size.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				} catch (Exception e) {
				}
				// Null is returned on any failure, and Html.fromHtml alone decides what to show
				// for that tag.
				return drawable;
			}
		};
		// With a null tag handler, fromHtml skips tags it does not know; the image getter runs
		// during this call, once per img tag, before setText receives the result.
		texto.setText(Html.fromHtml(sTexto, imageGetter, null));

		// Gravity on the wrapper moves the bubble: right for a getEsMio of 1, left for any other
		// value, matching the colour choice above.
		wrapper.setGravity(coment.getEsMio() == 1 ? Gravity.RIGHT : Gravity.LEFT);
		// The same row object is returned whether it was recycled or newly inflated.
		return row;
	}

    /**
     * Replaces the escaped emoji code sequences written as text ("\\u....") with HTML image
     * tags that point to the matching emoji image.
     */
    public static String ponerEmojiiOS(String sTexto){

        if (sTexto.contains(("\\u00a9\\ufe0f"))) {
            sTexto=sTexto.replace("\\u00a9\\ufe0f","<img src=\"emoji_00a9.png\">");
        }
        if (sTexto.contains("\\u00ae\\ufe0f")) {
            sTexto=sTexto.replace("\\u00ae\\ufe0f","<img src=\"emoji_00ae.png\">");
        }
        if (sTexto.contains("\\u203c\\ufe0f")) {
            sTexto=sTexto.replace("\\u203c\\ufe0f","<img src=\"emoji_203c.png\">");
        }
        // The contains test runs on the string as earlier branches left it; every inserted tag is
        // free of backslashes, so a tag can never feed a later pattern.
        if (sTexto.contains("\\u2049\\ufe0f")) {
            sTexto=sTexto.replace("\\u2049\\ufe0f","<img src=\"emoji_2049.png\">");
        }
        if (sTexto.contains("\\u2122\\ufe0f")) {
            sTexto=sTexto.replace("\\u2122\\ufe0f","<img src=\"emoji_2122.png\">");
        }
        // Once Html.fromHtml reads the tag, the image getter receives only the src value, here
        // emoji_2139.png, not the surrounding markup.
        if (sTexto.contains("\\u2139\\ufe0f")) {
            sTexto=sTexto.replace("\\u2139\\ufe0f","<img src=\"emoji_2139.png\">");
        }
        // Neighbouring codes get separate branches and there is no range test, so a code with no
        // branch, such as 219a between 2199 and 21a9, passes through as escape text.
        if (sTexto.contains("\\u2194\\ufe0f")) {
            sTexto=sTexto.replace("\\u2194\\ufe0f","<img src=\"emoji_2194.png\">");
        }
        if (sTexto.contains("\\u2195\\ufe0f")) {
            sTexto=sTexto.replace("\\u2195\\ufe0f","<img src=\"emoji_2195.png\">");
        }
        if (sTexto.contains("\\u2196\\ufe0f")) {
            sTexto=sTexto.replace("\\u2196\\ufe0f","<img src=\"emoji_2196.png\">");
        }
        if (sTexto.contains("\\u2197\\ufe0f")) {
            sTexto=sTexto.replace("\\u2197\\ufe0f","<img src=\"emoji_2197.png\">");
        }
        if (sTexto.contains("\\u2198\\ufe0f")) {
            sTexto=sTexto.replace("\\u2198\\ufe0f","<img src=\"emoji_2198.png\">");
        }
        if (sTexto.contains("\\u2199\\ufe0f")) {
            sTexto=sTexto.replace("\\u2199\\ufe0f","<img src=\"emoji_2199.png\">");
        }
        // The branches are separate ifs, not else-if: a message holding several different codes is
        // rewritten by each matching branch in turn, in the order written here.
        if (sTexto.contains("\\u21a9\\ufe0f")) {
            sTexto=sTexto.replace("\\u21a9\\ufe0f","<img src=\"emoji_21a9.png\">");
        }
        if (sTexto.contains("\\u21aa\\ufe0f")) {
            sTexto=sTexto.replace("\\u21aa\\ufe0f","<img src=\"emoji_21aa.png\">");
        }
        if (sTexto.contains("\\u231a\\ufe0f")) {
            sTexto=sTexto.replace("\\u231a\\ufe0f","<img src=\"emoji_231a.png\">");
        }
        if (sTexto.contains("\\u231b\\ufe0f")) {
            sTexto=sTexto.replace("\\u231b\\ufe0f","<img src=\"emoji_231b.png\">");
        }
        if (sTexto.contains("\\u23e9")) {
            sTexto=sTexto.replace("\\u23e9","<img src=\"emoji_23e9.png\">");
        }
        if (sTexto.contains("\\u23ea")) {
            sTexto=sTexto.replace("\\u23ea","<img src=\"emoji_23ea.png\">");
        }
        if (sTexto.contains("\\u23eb")) {
            sTexto=sTexto.replace("\\u23eb","<img src=\"emoji_23eb.png\">");
        }
        if (sTexto.contains("\\u23ec")) {
            sTexto=sTexto.replace("\\u23ec","<img src=\"emoji_23ec.png\">");
        }
        // Codes 23f1 and 23f2 have no branch between 23f0 and 23f3, so their escape text stays in
        // the message.
        if (sTexto.contains("\\u23f0")) {
            sTexto=sTexto.replace("\\u23f0","<img src=\"emoji_23f0.png\">");
        }
        if (sTexto.contains("\\u23f3")) {
            sTexto=sTexto.replace("\\u23f3","<img src=\"emoji_23f3.png\">");
        }
        if (sTexto.contains("\\u24c2\\ufe0f")) {
            sTexto=sTexto.replace("\\u24c2\\ufe0f","<img src=\"emoji_24c2.png\">");
        }
        // Codes differing only in the last hex digit, such as 25aa and 25ab, cannot match each
        // other, because each pattern spells out all four digits plus the suffix.
        if (sTexto.contains("\\u25aa\\ufe0f")) {
            sTexto=sTexto.replace("\\u25aa\\ufe0f","<img src=\"emoji_25aa.png\">");
        }
        if (sTexto.contains("\\u25ab\\ufe0f")) {
            sTexto=sTexto.replace("\\u25ab\\ufe0f","<img src=\"emoji_25ab.png\">");
        }
        // This tag names emoji_25b6.png; that file name has to be among the paths given to the
        // constructor, or the getter returns null for it.
        if (sTexto.contains("\\u25b6\\ufe0f")) {
            sTexto=sTexto.replace("\\u25b6\\ufe0f","<img src=\"emoji_25b6.png\">");
        }
        if (sTexto.contains("\\u25c0\\ufe0f")) {
            sTexto=sTexto.replace("\\u25c0\\ufe0f","<img src=\"emoji_25c0.png\">");
        }
        // The four consecutive codes 25fb to 25fe each need their own branch, their own name in
        // paths and their own bitmap in emoticons.
        if (sTexto.contains("\\u25fb\\ufe0f")) {
            sTexto=sTexto.replace("\\u25fb\\ufe0f","<img src=\"emoji_25fb.png\">");
        }
        if (sTexto.contains("\\u25fc\\ufe0f")) {
            sTexto=sTexto.replace("\\u25fc\\ufe0f","<img src=\"emoji_25fc.png\">");
        }
        if (sTexto.contains("\\u25fd\\ufe0f")) {
            sTexto=sTexto.replace("\\u25fd\\ufe0f","<img src=\"emoji_25fd.png\">");
        }
        if (sTexto.contains("\\u25fe\\ufe0f")) {
            sTexto=sTexto.replace("\\u25fe\\ufe0f","<img src=\"emoji_25fe.png\">");
        }
        if (sTexto.contains("\\u2600\\ufe0f")) {
            sTexto=sTexto.replace("\\u2600\\ufe0f","<img src=\"emoji_2600.png\">");
        }
        if (sTexto.contains("\\u2601\\ufe0f")) {
            sTexto=sTexto.replace("\\u2601\\ufe0f","<img src=\"emoji_2601.png\">");
        }
        if (sTexto.contains("\\u260e\\ufe0f")) {
            sTexto=sTexto.replace("\\u260e\\ufe0f","<img src=\"emoji_260e.png\">");
        }
        if (sTexto.contains("\\u2611\\ufe0f")) {
            sTexto=sTexto.replace("\\u2611\\ufe0f","<img src=\"emoji_2611.png\">");
        }
        if (sTexto.contains("\\u2614\\ufe0f")) {
            sTexto=sTexto.replace("\\u2614\\ufe0f","<img src=\"emoji_2614.png\">");
        }
        if (sTexto.contains("\\u2615\\ufe0f")) {
            sTexto=sTexto.replace("\\u2615\\ufe0f","<img src=\"emoji_2615.png\">");
        }
        if (sTexto.contains("\\u261d\\ufe0f")) {
            sTexto=sTexto.replace("\\u261d\\ufe0f","<img src=\"emoji_261d.png\">");
        }
        if (sTexto.contains("\\u263a\\ufe0f")) {
            sTexto=sTexto.replace("\\u263a\\ufe0f","<img src=\"emoji_263a.png\">");
        }
        // The twelve consecutive codes 2648 to 2653 follow with one branch each; none of their
        // patterns is a prefix of another, so their order among themselves does not change the
        // result.
        if (sTexto.contains("\\u2648\\ufe0f")) {
            sTexto=sTexto.replace("\\u2648\\ufe0f","<img src=\"emoji_2648.png\">");
        }
        if (sTexto.contains("\\u2649\\ufe0f")) {
            sTexto=sTexto.replace("\\u2649\\ufe0f","<img src=\"emoji_2649.png\">");
        }
        if (sTexto.contains("\\u264a\\ufe0f")) {
            sTexto=sTexto.replace("\\u264a\\ufe0f","<img src=\"emoji_264a.png\">");
        }
        if (sTexto.contains("\\u264b\\ufe0f")) {
            sTexto=sTexto.replace("\\u264b\\ufe0f","<img src=\"emoji_264b.png\">");
        }
        if (sTexto.contains("\\u264c\\ufe0f")) {
            sTexto=sTexto.replace("\\u264c\\ufe0f","<img src=\"emoji_264c.png\">");
        }
        if (sTexto.contains("\\u264d\\ufe0f")) {
            sTexto=sTexto.replace("\\u264d\\ufe0f","<img src=\"emoji_264d.png\">");
        }
        if (sTexto.contains("\\u264e\\ufe0f")) {
            sTexto=sTexto.replace("\\u264e\\ufe0f","<img src=\"emoji_264e.png\">");
        }
        if (sTexto.contains("\\u264f\\ufe0f")) {
            sTexto=sTexto.replace("\\u264f\\ufe0f","<img src=\"emoji_264f.png\">");
        }
        if (sTexto.contains("\\u2650\\ufe0f")) {
            sTexto=sTexto.replace("\\u2650\\ufe0f","<img src=\"emoji_2650.png\">");
        }
        if (sTexto.contains("\\u2651\\ufe0f")) {
            sTexto=sTexto.replace("\\u2651\\ufe0f","<img src=\"emoji_2651.png\">");
        }
        if (sTexto.contains("\\u2652\\ufe0f")) {
            sTexto=sTexto.replace("\\u2652\\ufe0f","<img src=\"emoji_2652.png\">");
        }
        if (sTexto.contains("\\u2653\\ufe0f")) {
            sTexto=sTexto.replace("\\u2653\\ufe0f","<img src=\"emoji_2653.png\">");
        }
        // Codes 2661, 2662 and 2664 have no branch among 2660, 2663, 2665 and 2666, so those
        // escapes stay as text.
        if (sTexto.contains("\\u2660\\ufe0f")) {
            sTexto=sTexto.replace("\\u2660\\ufe0f","<img src=\"emoji_2660.png\">");
        }
        if (sTexto.contains("\\u2663\\ufe0f")) {
            sTexto=sTexto.replace("\\u2663\\ufe0f","<img src=\"emoji_2663.png\">");
        }
        if (sTexto.contains("\\u2665\\ufe0f")) {
            sTexto=sTexto.replace("\\u2665\\ufe0f","<img src=\"emoji_2665.png\">");
        }
        if (sTexto.contains("\\u2666\\ufe0f")) {
            sTexto=sTexto.replace("\\u2666\\ufe0f","<img src=\"emoji_2666.png\">");
        }
        if (sTexto.contains("\\u2668\\ufe0f")) {
            sTexto=sTexto.replace("\\u2668\\ufe0f","<img src=\"emoji_2668.png\">");
        }
        if (sTexto.contains("\\u267b\\ufe0f")) {
            sTexto=sTexto.replace("\\u267b\\ufe0f","<img src=\"emoji_267b.png\">");
        }
        if (sTexto.contains("\\u267f\\ufe0f")) {
            sTexto=sTexto.replace("\\u267f\\ufe0f","<img src=\"emoji_267f.png\">");
        }
        if (sTexto.contains("\\u2693\\ufe0f")) {
            sTexto=sTexto.replace("\\u2693\\ufe0f","<img src=\"emoji_2693.png\">");
        }
        // Each contains and each replace scans the whole string, so the work grows with the number
        // of branches times the length of the message, even when it holds no escapes at all.
        if (sTexto.contains("\\u26a0\\ufe0f")) {
            sTexto=sTexto.replace("\\u26a0\\ufe0f","<img src=\"emoji_26a0.png\">");
        }
        if (sTexto.contains("\\u26a1\\ufe0f")) {
            sTexto=sTexto.replace("\\u26a1\\ufe0f","<img src=\"emoji_26a1.png\">");
        }
        if (sTexto.contains("\\u26aa\\ufe0f")) {
            sTexto=sTexto.replace("\\u26aa\\ufe0f","<img src=\"emoji_26aa.png\">");
        }
        if (sTexto.contains("\\u26ab\\ufe0f")) {
            sTexto=sTexto.replace("\\u26ab\\ufe0f","<img src=\"emoji_26ab.png\">");
        }
        if (sTexto.contains("\\u26bd\\ufe0f")) {
            sTexto=sTexto.replace("\\u26bd\\ufe0f","<img src=\"emoji_26bd.png\">");
        }
        if (sTexto.contains("\\u26be\\ufe0f")) {
            sTexto=sTexto.replace("\\u26be\\ufe0f","<img src=\"emoji_26be.png\">");
        }
        if (sTexto.contains("\\u26c4\\ufe0f")) {
            sTexto=sTexto.replace("\\u26c4\\ufe0f","<img src=\"emoji_26c4.png\">");
        }
        if (sTexto.contains("\\u26c5\\ufe0f")) {
            sTexto=sTexto.replace("\\u26c5\\ufe0f","<img src=\"emoji_26c5.png\">");
        }
        if (sTexto.contains("\\u26ce")) {
            sTexto=sTexto.replace("\\u26ce","<img src=\"emoji_26ce.png\">");
        }
        if (sTexto.contains("\\u26d4\\ufe0f")) {
            sTexto=sTexto.replace("\\u26d4\\ufe0f","<img src=\"emoji_26d4.png\">");
        }
        if (sTexto.contains("\\u26ea\\ufe0f")) {
            sTexto=sTexto.replace("\\u26ea\\ufe0f","<img src=\"emoji_26ea.png\">");
        }
        if (sTexto.contains("\\u26f2\\ufe0f")) {
            sTexto=sTexto.replace("\\u26f2\\ufe0f","<img src=\"emoji_26f2.png\">");
        }
        if (sTexto.contains("\\u26f3\\ufe0f")) {
            sTexto=sTexto.replace("\\u26f3\\ufe0f","<img src=\"emoji_26f3.png\">");
        }
        if (sTexto.contains("\\u26f5\\ufe0f")) {
            sTexto=sTexto.replace("\\u26f5\\ufe0f","<img src=\"emoji_26f5.png\">");
        }
        if (sTexto.contains("\\u26fa\\ufe0f")) {
            sTexto=sTexto.replace("\\u26fa\\ufe0f","<img src=\"emoji_26fa.png\">");
        }
        if (sTexto.contains("\\u26fd\\ufe0f")) {
            sTexto=sTexto.replace("\\u26fd\\ufe0f","<img src=\"emoji_26fd.png\">");
        }
        if (sTexto.contains("\\u2702\\ufe0f")) {
            sTexto=sTexto.replace("\\u2702\\ufe0f","<img src=\"emoji_2702.png\">");
        }
        if (sTexto.contains("\\u2705")) {
            sTexto=sTexto.replace("\\u2705","<img src=\"emoji_2705.png\">");
        }
        if (sTexto.contains("\\u2708\\ufe0f")) {
            sTexto=sTexto.replace("\\u2708\\ufe0f","<img src=\"emoji_2708.png\">");
        }
        if (sTexto.contains("\\u2709\\ufe0f")) {
            sTexto=sTexto.replace("\\u2709\\ufe0f","<img src=\"emoji_2709.png\">");
        }
        if (sTexto.contains("\\u270a")) {
            sTexto=sTexto.replace("\\u270a","<img src=\"emoji_270a.png\">");
        }
        if (sTexto.contains("\\u270b")) {
            sTexto=sTexto.replace("\\u270b","<img src=\"emoji_270b.png\">");
        }
        if (sTexto.contains("\\u270c\\ufe0f")) {
            sTexto=sTexto.replace("\\u270c\\ufe0f","<img src=\"emoji_270c.png\">");
        }
        if (sTexto.contains("\\u270f\\ufe0f")) {
            sTexto=sTexto.replace("\\u270f\\ufe0f","<img src=\"emoji_270f.png\">");
        }
        if (sTexto.contains("\\u2712\\ufe0f")) {
            sTexto=sTexto.replace("\\u2712\\ufe0f","<img src=\"emoji_2712.png\">");
        }
        if (sTexto.contains("\\u2714\\ufe0f")) {
            sTexto=sTexto.replace("\\u2714\\ufe0f","<img src=\"emoji_2714.png\">");
        }
        if (sTexto.contains("\\u2716\\ufe0f")) {
            sTexto=sTexto.replace("\\u2716\\ufe0f","<img src=\"emoji_2716.png\">");
        }
        if (sTexto.contains("\\u2728")) {
            sTexto=sTexto.replace("\\u2728","<img src=\"emoji_2728.png\">");
        }
        if (sTexto.contains("\\u2733\\ufe0f")) {
            sTexto=sTexto.replace("\\u2733\\ufe0f","<img src=\"emoji_2733.png\">");
        }
        if (sTexto.contains("\\u2734\\ufe0f")) {
            sTexto=sTexto.replace("\\u2734\\ufe0f","<img src=\"emoji_2734.png\">");
        }
        if (sTexto.contains("\\u2744\\ufe0f")) {
            sTexto=sTexto.replace("\\u2744\\ufe0f","<img src=\"emoji_2744.png\">");
        }
        if (sTexto.contains("\\u2747\\ufe0f")) {
            sTexto=sTexto.replace("\\u2747\\ufe0f","<img src=\"emoji_2747.png\">");
        }
        if (sTexto.contains("\\u274c")) {
            sTexto=sTexto.replace("\\u274c","<img src=\"emoji_274c.png\">");
        }
        if (sTexto.contains("\\u274e")) {
            sTexto=sTexto.replace("\\u274e","<img src=\"emoji_274e.png\">");
        }
        if (sTexto.contains("\\u2753")) {
            sTexto=sTexto.replace("\\u2753","<img src=\"emoji_2753.png\">");
        }
        if (sTexto.contains("\\u2754")) {
            sTexto=sTexto.replace("\\u2754","<img src=\"emoji_2754.png\">");
        }
        if (sTexto.contains("\\u2755")) {
            sTexto=sTexto.replace("\\u2755","<img src=\"emoji_2755.png\">");
        }
        if (sTexto.contains("\\u2757\\ufe0f")) {
            sTexto=sTexto.replace("\\u2757\\ufe0f","<img src=\"emoji_2757.png\">");
        }
        if (sTexto.contains("\\u2764\\ufe0f")) {
            sTexto=sTexto.replace("\\u2764\\ufe0f","<img src=\"emoji_2764.png\">");
        }
        // 2795, 2796 and 2797 are bare too; their tag names reuse the four hex digits unchanged.
        if (sTexto.contains("\\u2795")) {
            sTexto=sTexto.replace("\\u2795","<img src=\"emoji_2795.png\">");
        }
        if (sTexto.contains("\\u2796")) {
            sTexto=sTexto.replace("\\u2796","<img src=\"emoji_2796.png\">");
        }
        if (sTexto.contains("\\u2797")) {
            sTexto=sTexto.replace("\\u2797","<img src=\"emoji_2797.png\">");
        }
        if (sTexto.contains("\\u27a1\\ufe0f")) {
            sTexto=sTexto.replace("\\u27a1\\ufe0f","<img src=\"emoji_27a1.png\">");
        }
        // 27b0 and 27bf are bare and have no branches between them, so codes 27b1 to 27be stay as
        // escape text.
        if (sTexto.contains("\\u27b0")) {
            sTexto=sTexto.replace("\\u27b0","<img src=\"emoji_27b0.png\">");
        }
        if (sTexto.contains("\\u27bf")) {
            sTexto=sTexto.replace("\\u27bf","<img src=\"emoji_27bf.png\">");
        }
        // 2934 and 2935 begin the last group of single escapes that need the suffix, which runs
        // through 3299.
        if (sTexto.contains("\\u2934\\ufe0f")) {
            sTexto=sTexto.replace("\\u2934\\ufe0f","<img src=\"emoji_2934.png\">");
        }
        if (sTexto.contains("\\u2935\\ufe0f")) {
            sTexto=sTexto.replace("\\u2935\\ufe0f","<img src=\"emoji_2935.png\">");
        }
        if (sTexto.contains("\\u2b05\\ufe0f")) {
            sTexto=sTexto.replace("\\u2b05\\ufe0f","<img src=\"emoji_2b05.png\">");
        }
        if (sTexto.contains("\\u2b06\\ufe0f")) {
            sTexto=sTexto.replace("\\u2b06\\ufe0f","<img src=\"emoji_2b06.png\">");
        }
        if (sTexto.contains("\\u2b07\\ufe0f")) {
            sTexto=sTexto.replace("\\u2b07\\ufe0f","<img src=\"emoji_2b07.png\">");
        }
        if (sTexto.contains("\\u2b1b\\ufe0f")) {
            sTexto=sTexto.replace("\\u2b1b\\ufe0f","<img src=\"emoji_2b1b.png\">");
        }
        if (sTexto.contains("\\u2b1c\\ufe0f")) {
            sTexto=sTexto.replace("\\u2b1c\\ufe0f","<img src=\"emoji_2b1c.png\">");
        }
        if (sTexto.contains("\\u2b50\\ufe0f")) {
            sTexto=sTexto.replace("\\u2b50\\ufe0f","<img src=\"emoji_2b50.png\">");
        }
        if (sTexto.contains("\\u2b55\\ufe0f")) {
            sTexto=sTexto.replace("\\u2b55\\ufe0f","<img src=\"emoji_2b55.png\">");
        }
        // The names copy hex letters in lower case, as in emoji_303d.png, matching the lower-case
        // patterns; escape text with upper-case letters never reaches a tag.
        if (sTexto.contains("\\u3030\\ufe0f")) {
            sTexto=sTexto.replace("\\u3030\\ufe0f","<img src=\"emoji_3030.png\">");
        }
        if (sTexto.contains("\\u303d\\ufe0f")) {
            sTexto=sTexto.replace("\\u303d\\ufe0f","<img src=\"emoji_303d.png\">");
        }
        if (sTexto.contains("\\u3297\\ufe0f")) {
            sTexto=sTexto.replace("\\u3297\\ufe0f","<img src=\"emoji_3297.png\">");
        }
        if (sTexto.contains("\\u3299\\ufe0f")) {
            sTexto=sTexto.replace("\\u3299\\ufe0f","<img src=\"emoji_3299.png\">");
        }
        // From here each pattern starts with two escapes, a high surrogate d83c and a low one,
        // twelve characters of text, or eighteen with the suffix. The name is the code point the
        // pair forms in UTF-16: 0x10000 + ((0xd83c - 0xd800) << 10) + (0xdc04 - 0xdc00) = 0x1f004,
        // giving emoji_1f004.png.
        if (sTexto.contains("\\ud83c\\udc04\\ufe0f")) {
            sTexto=sTexto.replace("\\ud83c\\udc04\\ufe0f","<img src=\"emoji_1f004.png\">");
        }
        // Worked through: d83c with dccf gives 0x10000 + 0xf000 + 0xcf = 0x1f0cf, the name used in
        // the tag; this pair needs no suffix.
        if (sTexto.contains("\\ud83c\\udccf")) {
            sTexto=sTexto.replace("\\ud83c\\udccf","<img src=\"emoji_1f0cf.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd70\\ufe0f")) {
            sTexto=sTexto.replace("\\ud83c\\udd70\\ufe0f","<img src=\"emoji_1f170.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd71\\ufe0f")) {
            sTexto=sTexto.replace("\\ud83c\\udd71\\ufe0f","<img src=\"emoji_1f171.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd7e\\ufe0f")) {
            sTexto=sTexto.replace("\\ud83c\\udd7e\\ufe0f","<img src=\"emoji_1f17e.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd7f\\ufe0f")) {
            sTexto=sTexto.replace("\\ud83c\\udd7f\\ufe0f","<img src=\"emoji_1f17f.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd8e")) {
            sTexto=sTexto.replace("\\ud83c\\udd8e","<img src=\"emoji_1f18e.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd91")) {
            sTexto=sTexto.replace("\\ud83c\\udd91","<img src=\"emoji_1f191.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd92")) {
            sTexto=sTexto.replace("\\ud83c\\udd92","<img src=\"emoji_1f192.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd93")) {
            sTexto=sTexto.replace("\\ud83c\\udd93","<img src=\"emoji_1f193.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd94")) {
            sTexto=sTexto.replace("\\ud83c\\udd94","<img src=\"emoji_1f194.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd95")) {
            sTexto=sTexto.replace("\\ud83c\\udd95","<img src=\"emoji_1f195.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd96")) {
            sTexto=sTexto.replace("\\ud83c\\udd96","<img src=\"emoji_1f196.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd97")) {
            sTexto=sTexto.replace("\\ud83c\\udd97","<img src=\"emoji_1f197.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd98")) {
            sTexto=sTexto.replace("\\ud83c\\udd98","<img src=\"emoji_1f198.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd99")) {
            sTexto=sTexto.replace("\\ud83c\\udd99","<img src=\"emoji_1f199.png\">");
        }
        if (sTexto.contains("\\ud83c\\udd9a")) {
            sTexto=sTexto.replace("\\ud83c\\udd9a","<img src=\"emoji_1f19a.png\">");
        }
        // The de01 to de51 pairs mix bare patterns with ones that need the suffix, namely de02,
        // de1a, de2f and de37; each branch spells out the form it expects.
        if (sTexto.contains("\\ud83c\\ude01")) {
            sTexto=sTexto.replace("\\ud83c\\ude01","<img src=\"emoji_1f201.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude02\\ufe0f")) {
            sTexto=sTexto.replace("\\ud83c\\ude02\\ufe0f","<img src=\"emoji_1f202.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude1a\\ufe0f")) {
            sTexto=sTexto.replace("\\ud83c\\ude1a\\ufe0f","<img src=\"emoji_1f21a.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude2f\\ufe0f")) {
            sTexto=sTexto.replace("\\ud83c\\ude2f\\ufe0f","<img src=\"emoji_1f22f.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude32")) {
            sTexto=sTexto.replace("\\ud83c\\ude32","<img src=\"emoji_1f232.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude33")) {
            sTexto=sTexto.replace("\\ud83c\\ude33","<img src=\"emoji_1f233.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude34")) {
            sTexto=sTexto.replace("\\ud83c\\ude34","<img src=\"emoji_1f234.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude35")) {
            sTexto=sTexto.replace("\\ud83c\\ude35","<img src=\"emoji_1f235.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude36")) {
            sTexto=sTexto.replace("\\ud83c\\ude36","<img src=\"emoji_1f236.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude37\\ufe0f")) {
            sTexto=sTexto.replace("\\ud83c\\ude37\\ufe0f","<img src=\"emoji_1f237.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude38")) {
            sTexto=sTexto.replace("\\ud83c\\ude38","<img src=\"emoji_1f238.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude39")) {
            sTexto=sTexto.replace("\\ud83c\\ude39","<img src=\"emoji_1f239.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude3a")) {
            sTexto=sTexto.replace("\\ud83c\\ude3a","<img src=\"emoji_1f23a.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude50")) {
            sTexto=sTexto.replace("\\ud83c\\ude50","<img src=\"emoji_1f250.png\">");
        }
        if (sTexto.contains("\\ud83c\\ude51")) {
            sTexto=sTexto.replace("\\ud83c\\ude51","<img src=\"emoji_1f251.png\">");
        }
        // A long run of bare pairs starts with d83c df00, named 1f300; for d83c pairs the low
        // surrogate minus dc00 gives the last three digits of the name, so df01 gives 1f301 and so
        // on.
        if (sTexto.contains("\\ud83c\\udf00")) {
            sTexto=sTexto.replace("\\ud83c\\udf00","<img src=\"emoji_1f300.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf01")) {
            sTexto=sTexto.replace("\\ud83c\\udf01","<img src=\"emoji_1f301.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf02")) {
            sTexto=sTexto.replace("\\ud83c\\udf02","<img src=\"emoji_1f302.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf03")) {
            sTexto=sTexto.replace("\\ud83c\\udf03","<img src=\"emoji_1f303.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf04")) {
            sTexto=sTexto.replace("\\ud83c\\udf04","<img src=\"emoji_1f304.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf05")) {
            sTexto=sTexto.replace("\\ud83c\\udf05","<img src=\"emoji_1f305.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf06")) {
            sTexto=sTexto.replace("\\ud83c\\udf06","<img src=\"emoji_1f306.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf07")) {
            sTexto=sTexto.replace("\\ud83c\\udf07","<img src=\"emoji_1f307.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf08")) {
            sTexto=sTexto.replace("\\ud83c\\udf08","<img src=\"emoji_1f308.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf09")) {
            sTexto=sTexto.replace("\\ud83c\\udf09","<img src=\"emoji_1f309.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf0a")) {
            sTexto=sTexto.replace("\\ud83c\\udf0a","<img src=\"emoji_1f30a.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf0b")) {
            sTexto=sTexto.replace("\\ud83c\\udf0b","<img src=\"emoji_1f30b.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf0c")) {
            sTexto=sTexto.replace("\\ud83c\\udf0c","<img src=\"emoji_1f30c.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf0d")) {
            sTexto=sTexto.replace("\\ud83c\\udf0d","<img src=\"emoji_1f30d.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf0e")) {
            sTexto=sTexto.replace("\\ud83c\\udf0e","<img src=\"emoji_1f30e.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf0f")) {
            sTexto=sTexto.replace("\\ud83c\\udf0f","<img src=\"emoji_1f30f.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf10")) {
            sTexto=sTexto.replace("\\ud83c\\udf10","<img src=\"emoji_1f310.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf11")) {
            sTexto=sTexto.replace("\\ud83c\\udf11","<img src=\"emoji_1f311.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf12")) {
            sTexto=sTexto.replace("\\ud83c\\udf12","<img src=\"emoji_1f312.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf13")) {
            sTexto=sTexto.replace("\\ud83c\\udf13","<img src=\"emoji_1f313.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf14")) {
            sTexto=sTexto.replace("\\ud83c\\udf14","<img src=\"emoji_1f314.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf15")) {
            sTexto=sTexto.replace("\\ud83c\\udf15","<img src=\"emoji_1f315.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf16")) {
            sTexto=sTexto.replace("\\ud83c\\udf16","<img src=\"emoji_1f316.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf17")) {
            sTexto=sTexto.replace("\\ud83c\\udf17","<img src=\"emoji_1f317.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf18")) {
            sTexto=sTexto.replace("\\ud83c\\udf18","<img src=\"emoji_1f318.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf19")) {
            sTexto=sTexto.replace("\\ud83c\\udf19","<img src=\"emoji_1f319.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf1a")) {
            sTexto=sTexto.replace("\\ud83c\\udf1a","<img src=\"emoji_1f31a.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf1b")) {
            sTexto=sTexto.replace("\\ud83c\\udf1b","<img src=\"emoji_1f31b.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf1c")) {
            sTexto=sTexto.replace("\\ud83c\\udf1c","<img src=\"emoji_1f31c.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf1d")) {
            sTexto=sTexto.replace("\\ud83c\\udf1d","<img src=\"emoji_1f31d.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf1e")) {
            sTexto=sTexto.replace("\\ud83c\\udf1e","<img src=\"emoji_1f31e.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf1f")) {
            sTexto=sTexto.replace("\\ud83c\\udf1f","<img src=\"emoji_1f31f.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf20")) {
            sTexto=sTexto.replace("\\ud83c\\udf20","<img src=\"emoji_1f320.png\">");
        }
        // Codes 1f321 to 1f32f have no branches, so the jump from df20 to df30 leaves that range
        // as escape text.
        if (sTexto.contains("\\ud83c\\udf30")) {
            sTexto=sTexto.replace("\\ud83c\\udf30","<img src=\"emoji_1f330.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf31")) {
            sTexto=sTexto.replace("\\ud83c\\udf31","<img src=\"emoji_1f331.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf32")) {
            sTexto=sTexto.replace("\\ud83c\\udf32","<img src=\"emoji_1f332.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf33")) {
            sTexto=sTexto.replace("\\ud83c\\udf33","<img src=\"emoji_1f333.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf34")) {
            sTexto=sTexto.replace("\\ud83c\\udf34","<img src=\"emoji_1f334.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf35")) {
            sTexto=sTexto.replace("\\ud83c\\udf35","<img src=\"emoji_1f335.png\">");
        }
        // There is no branch for df36, so the pair d83c df36 passes untouched between the 1f335
        // and 1f337 branches.
        if (sTexto.contains("\\ud83c\\udf37")) {
            sTexto=sTexto.replace("\\ud83c\\udf37","<img src=\"emoji_1f337.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf38")) {
            sTexto=sTexto.replace("\\ud83c\\udf38","<img src=\"emoji_1f338.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf39")) {
            sTexto=sTexto.replace("\\ud83c\\udf39","<img src=\"emoji_1f339.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf3a")) {
            sTexto=sTexto.replace("\\ud83c\\udf3a","<img src=\"emoji_1f33a.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf3b")) {
            sTexto=sTexto.replace("\\ud83c\\udf3b","<img src=\"emoji_1f33b.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf3c")) {
            sTexto=sTexto.replace("\\ud83c\\udf3c","<img src=\"emoji_1f33c.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf3d")) {
            sTexto=sTexto.replace("\\ud83c\\udf3d","<img src=\"emoji_1f33d.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf3e")) {
            sTexto=sTexto.replace("\\ud83c\\udf3e","<img src=\"emoji_1f33e.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf3f")) {
            sTexto=sTexto.replace("\\ud83c\\udf3f","<img src=\"emoji_1f33f.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf40")) {
            sTexto=sTexto.replace("\\ud83c\\udf40","<img src=\"emoji_1f340.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf41")) {
            sTexto=sTexto.replace("\\ud83c\\udf41","<img src=\"emoji_1f341.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf42")) {
            sTexto=sTexto.replace("\\ud83c\\udf42","<img src=\"emoji_1f342.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf43")) {
            sTexto=sTexto.replace("\\ud83c\\udf43","<img src=\"emoji_1f343.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf44")) {
            sTexto=sTexto.replace("\\ud83c\\udf44","<img src=\"emoji_1f344.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf45")) {
            sTexto=sTexto.replace("\\ud83c\\udf45","<img src=\"emoji_1f345.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf46")) {
            sTexto=sTexto.replace("\\ud83c\\udf46","<img src=\"emoji_1f346.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf47")) {
            sTexto=sTexto.replace("\\ud83c\\udf47","<img src=\"emoji_1f347.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf48")) {
            sTexto=sTexto.replace("\\ud83c\\udf48","<img src=\"emoji_1f348.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf49")) {
            sTexto=sTexto.replace("\\ud83c\\udf49","<img src=\"emoji_1f349.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf4a")) {
            sTexto=sTexto.replace("\\ud83c\\udf4a","<img src=\"emoji_1f34a.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf4b")) {
            sTexto=sTexto.replace("\\ud83c\\udf4b","<img src=\"emoji_1f34b.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf4c")) {
            sTexto=sTexto.replace("\\ud83c\\udf4c","<img src=\"emoji_1f34c.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf4d")) {
            sTexto=sTexto.replace("\\ud83c\\udf4d","<img src=\"emoji_1f34d.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf4e")) {
            sTexto=sTexto.replace("\\ud83c\\udf4e","<img src=\"emoji_1f34e.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf4f")) {
            sTexto=sTexto.replace("\\ud83c\\udf4f","<img src=\"emoji_1f34f.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf50")) {
            sTexto=sTexto.replace("\\ud83c\\udf50","<img src=\"emoji_1f350.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf51")) {
            sTexto=sTexto.replace("\\ud83c\\udf51","<img src=\"emoji_1f351.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf52")) {
            sTexto=sTexto.replace("\\ud83c\\udf52","<img src=\"emoji_1f352.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf53")) {
            sTexto=sTexto.replace("\\ud83c\\udf53","<img src=\"emoji_1f353.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf54")) {
            sTexto=sTexto.replace("\\ud83c\\udf54","<img src=\"emoji_1f354.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf55")) {
            sTexto=sTexto.replace("\\ud83c\\udf55","<img src=\"emoji_1f355.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf56")) {
            sTexto=sTexto.replace("\\ud83c\\udf56","<img src=\"emoji_1f356.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf57")) {
            sTexto=sTexto.replace("\\ud83c\\udf57","<img src=\"emoji_1f357.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf58")) {
            sTexto=sTexto.replace("\\ud83c\\udf58","<img src=\"emoji_1f358.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf59")) {
            sTexto=sTexto.replace("\\ud83c\\udf59","<img src=\"emoji_1f359.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf5a")) {
            sTexto=sTexto.replace("\\ud83c\\udf5a","<img src=\"emoji_1f35a.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf5b")) {
            sTexto=sTexto.replace("\\ud83c\\udf5b","<img src=\"emoji_1f35b.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf5c")) {
            sTexto=sTexto.replace("\\ud83c\\udf5c","<img src=\"emoji_1f35c.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf5d")) {
            sTexto=sTexto.replace("\\ud83c\\udf5d","<img src=\"emoji_1f35d.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf5e")) {
            sTexto=sTexto.replace("\\ud83c\\udf5e","<img src=\"emoji_1f35e.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf5f")) {
            sTexto=sTexto.replace("\\ud83c\\udf5f","<img src=\"emoji_1f35f.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf60")) {
            sTexto=sTexto.replace("\\ud83c\\udf60","<img src=\"emoji_1f360.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf61")) {
            sTexto=sTexto.replace("\\ud83c\\udf61","<img src=\"emoji_1f361.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf62")) {
            sTexto=sTexto.replace("\\ud83c\\udf62","<img src=\"emoji_1f362.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf63")) {
            sTexto=sTexto.replace("\\ud83c\\udf63","<img src=\"emoji_1f363.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf64")) {
            sTexto=sTexto.replace("\\ud83c\\udf64","<img src=\"emoji_1f364.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf65")) {
            sTexto=sTexto.replace("\\ud83c\\udf65","<img src=\"emoji_1f365.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf66")) {
            sTexto=sTexto.replace("\\ud83c\\udf66","<img src=\"emoji_1f366.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf67")) {
            sTexto=sTexto.replace("\\ud83c\\udf67","<img src=\"emoji_1f367.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf68")) {
            sTexto=sTexto.replace("\\ud83c\\udf68","<img src=\"emoji_1f368.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf69")) {
            sTexto=sTexto.replace("\\ud83c\\udf69","<img src=\"emoji_1f369.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf6a")) {
            sTexto=sTexto.replace("\\ud83c\\udf6a","<img src=\"emoji_1f36a.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf6b")) {
            sTexto=sTexto.replace("\\ud83c\\udf6b","<img src=\"emoji_1f36b.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf6c")) {
            sTexto=sTexto.replace("\\ud83c\\udf6c","<img src=\"emoji_1f36c.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf6d")) {
            sTexto=sTexto.replace("\\ud83c\\udf6d","<img src=\"emoji_1f36d.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf6e")) {
            sTexto=sTexto.replace("\\ud83c\\udf6e","<img src=\"emoji_1f36e.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf6f")) {
            sTexto=sTexto.replace("\\ud83c\\udf6f","<img src=\"emoji_1f36f.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf70")) {
            sTexto=sTexto.replace("\\ud83c\\udf70","<img src=\"emoji_1f370.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf71")) {
            sTexto=sTexto.replace("\\ud83c\\udf71","<img src=\"emoji_1f371.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf72")) {
            sTexto=sTexto.replace("\\ud83c\\udf72","<img src=\"emoji_1f372.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf73")) {
            sTexto=sTexto.replace("\\ud83c\\udf73","<img src=\"emoji_1f373.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf74")) {
            sTexto=sTexto.replace("\\ud83c\\udf74","<img src=\"emoji_1f374.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf75")) {
            sTexto=sTexto.replace("\\ud83c\\udf75","<img src=\"emoji_1f375.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf76")) {
            sTexto=sTexto.replace("\\ud83c\\udf76","<img src=\"emoji_1f376.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf77")) {
            sTexto=sTexto.replace("\\ud83c\\udf77","<img src=\"emoji_1f377.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf78")) {
            sTexto=sTexto.replace("\\ud83c\\udf78","<img src=\"emoji_1f378.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf79")) {
            sTexto=sTexto.replace("\\ud83c\\udf79","<img src=\"emoji_1f379.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf7a")) {
            sTexto=sTexto.replace("\\ud83c\\udf7a","<img src=\"emoji_1f37a.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf7b")) {
            sTexto=sTexto.replace("\\ud83c\\udf7b","<img src=\"emoji_1f37b.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf7c")) {
            sTexto=sTexto.replace("\\ud83c\\udf7c","<img src=\"emoji_1f37c.png\">");
        }
        // df7d to df7f have no branches; matching picks up again at df80, named 1f380.
        if (sTexto.contains("\\ud83c\\udf80")) {
            sTexto=sTexto.replace("\\ud83c\\udf80","<img src=\"emoji_1f380.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf81")) {
            sTexto=sTexto.replace("\\ud83c\\udf81","<img src=\"emoji_1f381.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf82")) {
            sTexto=sTexto.replace("\\ud83c\\udf82","<img src=\"emoji_1f382.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf83")) {
            sTexto=sTexto.replace("\\ud83c\\udf83","<img src=\"emoji_1f383.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf84")) {
            sTexto=sTexto.replace("\\ud83c\\udf84","<img src=\"emoji_1f384.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf85")) {
            sTexto=sTexto.replace("\\ud83c\\udf85","<img src=\"emoji_1f385.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf86")) {
            sTexto=sTexto.replace("\\ud83c\\udf86","<img src=\"emoji_1f386.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf87")) {
            sTexto=sTexto.replace("\\ud83c\\udf87","<img src=\"emoji_1f387.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf88")) {
            sTexto=sTexto.replace("\\ud83c\\udf88","<img src=\"emoji_1f388.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf89")) {
            sTexto=sTexto.replace("\\ud83c\\udf89","<img src=\"emoji_1f389.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf8a")) {
            sTexto=sTexto.replace("\\ud83c\\udf8a","<img src=\"emoji_1f38a.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf8b")) {
            sTexto=sTexto.replace("\\ud83c\\udf8b","<img src=\"emoji_1f38b.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf8c")) {
            sTexto=sTexto.replace("\\ud83c\\udf8c","<img src=\"emoji_1f38c.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf8d")) {
            sTexto=sTexto.replace("\\ud83c\\udf8d","<img src=\"emoji_1f38d.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf8e")) {
            sTexto=sTexto.replace("\\ud83c\\udf8e","<img src=\"emoji_1f38e.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf8f")) {
            sTexto=sTexto.replace("\\ud83c\\udf8f","<img src=\"emoji_1f38f.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf90")) {
            sTexto=sTexto.replace("\\ud83c\\udf90","<img src=\"emoji_1f390.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf91")) {
            sTexto=sTexto.replace("\\ud83c\\udf91","<img src=\"emoji_1f391.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf92")) {
            sTexto=sTexto.replace("\\ud83c\\udf92","<img src=\"emoji_1f392.png\">");
        }
        if (sTexto.contains("\\ud83c\\udf93")) {
            sTexto=sTexto.replace("\\ud83c\\udf93","<img src=\"emoji_1f393.png\">");
        }
        // The jump from df93 to dfa0 leaves 1f394 to 1f39f as escape text.
        if (sTexto.contains("\\ud83c\\udfa0")) {
            sTexto=sTexto.replace("\\ud83c\\udfa0","<img src=\"emoji_1f3a0.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfa1")) {
            sTexto=sTexto.replace("\\ud83c\\udfa1","<img src=\"emoji_1f3a1.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfa2")) {
            sTexto=sTexto.replace("\\ud83c\\udfa2","<img src=\"emoji_1f3a2.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfa3")) {
            sTexto=sTexto.replace("\\ud83c\\udfa3","<img src=\"emoji_1f3a3.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfa4")) {
            sTexto=sTexto.replace("\\ud83c\\udfa4","<img src=\"emoji_1f3a4.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfa5")) {
            sTexto=sTexto.replace("\\ud83c\\udfa5","<img src=\"emoji_1f3a5.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfa6")) {
            sTexto=sTexto.replace("\\ud83c\\udfa6","<img src=\"emoji_1f3a6.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfa7")) {
            sTexto=sTexto.replace("\\ud83c\\udfa7","<img src=\"emoji_1f3a7.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfa8")) {
            sTexto=sTexto.replace("\\ud83c\\udfa8","<img src=\"emoji_1f3a8.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfa9")) {
            sTexto=sTexto.replace("\\ud83c\\udfa9","<img src=\"emoji_1f3a9.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfaa")) {
            sTexto=sTexto.replace("\\ud83c\\udfaa","<img src=\"emoji_1f3aa.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfab")) {
            sTexto=sTexto.replace("\\ud83c\\udfab","<img src=\"emoji_1f3ab.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfac")) {
            sTexto=sTexto.replace("\\ud83c\\udfac","<img src=\"emoji_1f3ac.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfad")) {
            sTexto=sTexto.replace("\\ud83c\\udfad","<img src=\"emoji_1f3ad.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfae")) {
            sTexto=sTexto.replace("\\ud83c\\udfae","<img src=\"emoji_1f3ae.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfaf")) {
            sTexto=sTexto.replace("\\ud83c\\udfaf","<img src=\"emoji_1f3af.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb0")) {
            sTexto=sTexto.replace("\\ud83c\\udfb0","<img src=\"emoji_1f3b0.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb1")) {
            sTexto=sTexto.replace("\\ud83c\\udfb1","<img src=\"emoji_1f3b1.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb2")) {
            sTexto=sTexto.replace("\\ud83c\\udfb2","<img src=\"emoji_1f3b2.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb3")) {
            sTexto=sTexto.replace("\\ud83c\\udfb3","<img src=\"emoji_1f3b3.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb4")) {
            sTexto=sTexto.replace("\\ud83c\\udfb4","<img src=\"emoji_1f3b4.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb5")) {
            sTexto=sTexto.replace("\\ud83c\\udfb5","<img src=\"emoji_1f3b5.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb6")) {
            sTexto=sTexto.replace("\\ud83c\\udfb6","<img src=\"emoji_1f3b6.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb7")) {
            sTexto=sTexto.replace("\\ud83c\\udfb7","<img src=\"emoji_1f3b7.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb8")) {
            sTexto=sTexto.replace("\\ud83c\\udfb8","<img src=\"emoji_1f3b8.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfb9")) {
            sTexto=sTexto.replace("\\ud83c\\udfb9","<img src=\"emoji_1f3b9.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfba")) {
            sTexto=sTexto.replace("\\ud83c\\udfba","<img src=\"emoji_1f3ba.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfbb")) {
            sTexto=sTexto.replace("\\ud83c\\udfbb","<img src=\"emoji_1f3bb.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfbc")) {
            sTexto=sTexto.replace("\\ud83c\\udfbc","<img src=\"emoji_1f3bc.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfbd")) {
            sTexto=sTexto.replace("\\ud83c\\udfbd","<img src=\"emoji_1f3bd.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfbe")) {
            sTexto=sTexto.replace("\\ud83c\\udfbe","<img src=\"emoji_1f3be.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfbf")) {
            sTexto=sTexto.replace("\\ud83c\\udfbf","<img src=\"emoji_1f3bf.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfc0")) {
            sTexto=sTexto.replace("\\ud83c\\udfc0","<img src=\"emoji_1f3c0.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfc1")) {
            sTexto=sTexto.replace("\\ud83c\\udfc1","<img src=\"emoji_1f3c1.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfc2")) {
            sTexto=sTexto.replace("\\ud83c\\udfc2","<img src=\"emoji_1f3c2.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfc3")) {
            sTexto=sTexto.replace("\\ud83c\\udfc3","<img src=\"emoji_1f3c3.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfc4")) {
            sTexto=sTexto.replace("\\ud83c\\udfc4","<img src=\"emoji_1f3c4.png\">");
        }
        // No branch exists for dfc5, between dfc4 and dfc6.
        if (sTexto.contains("\\ud83c\\udfc6")) {
            sTexto=sTexto.replace("\\ud83c\\udfc6","<img src=\"emoji_1f3c6.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfc7")) {
            sTexto=sTexto.replace("\\ud83c\\udfc7","<img src=\"emoji_1f3c7.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfc8")) {
            sTexto=sTexto.replace("\\ud83c\\udfc8","<img src=\"emoji_1f3c8.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfc9")) {
            sTexto=sTexto.replace("\\ud83c\\udfc9","<img src=\"emoji_1f3c9.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfca")) {
            sTexto=sTexto.replace("\\ud83c\\udfca","<img src=\"emoji_1f3ca.png\">");
        }
        // The pairs dfcb to dfdf have no branches; the run resumes at dfe0, named 1f3e0.
        if (sTexto.contains("\\ud83c\\udfe0")) {
            sTexto=sTexto.replace("\\ud83c\\udfe0","<img src=\"emoji_1f3e0.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfe1")) {
            sTexto=sTexto.replace("\\ud83c\\udfe1","<img src=\"emoji_1f3e1.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfe2")) {
            sTexto=sTexto.replace("\\ud83c\\udfe2","<img src=\"emoji_1f3e2.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfe3")) {
            sTexto=sTexto.replace("\\ud83c\\udfe3","<img src=\"emoji_1f3e3.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfe4")) {
            sTexto=sTexto.replace("\\ud83c\\udfe4","<img src=\"emoji_1f3e4.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfe5")) {
            sTexto=sTexto.replace("\\ud83c\\udfe5","<img src=\"emoji_1f3e5.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfe6")) {
            sTexto=sTexto.replace("\\ud83c\\udfe6","<img src=\"emoji_1f3e6.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfe7")) {
            sTexto=sTexto.replace("\\ud83c\\udfe7","<img src=\"emoji_1f3e7.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfe8")) {
            sTexto=sTexto.replace("\\ud83c\\udfe8","<img src=\"emoji_1f3e8.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfe9")) {
            sTexto=sTexto.replace("\\ud83c\\udfe9","<img src=\"emoji_1f3e9.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfea")) {
            sTexto=sTexto.replace("\\ud83c\\udfea","<img src=\"emoji_1f3ea.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfeb")) {
            sTexto=sTexto.replace("\\ud83c\\udfeb","<img src=\"emoji_1f3eb.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfec")) {
            sTexto=sTexto.replace("\\ud83c\\udfec","<img src=\"emoji_1f3ec.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfed")) {
            sTexto=sTexto.replace("\\ud83c\\udfed","<img src=\"emoji_1f3ed.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfee")) {
            sTexto=sTexto.replace("\\ud83c\\udfee","<img src=\"emoji_1f3ee.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfef")) {
            sTexto=sTexto.replace("\\ud83c\\udfef","<img src=\"emoji_1f3ef.png\">");
        }
        if (sTexto.contains("\\ud83c\\udff0")) {
            sTexto=sTexto.replace("\\ud83c\\udff0","<img src=\"emoji_1f3f0.png\">");
        }
        if (sTexto.contains("\\ud83c\\udffb")) {
            sTexto=sTexto.replace("\\ud83c\\udffb","<img src=\"emoji_1f3fb.png\">");
        }
        if (sTexto.contains("\\ud83c\\udffc")) {
            sTexto=sTexto.replace("\\ud83c\\udffc","<img src=\"emoji_1f3fc.png\">");
        }
        if (sTexto.contains("\\ud83c\\udffd")) {
            sTexto=sTexto.replace("\\ud83c\\udffd","<img src=\"emoji_1f3fd.png\">");
        }
        if (sTexto.contains("\\ud83c\\udffe")) {
            sTexto=sTexto.replace("\\ud83c\\udffe","<img src=\"emoji_1f3fe.png\">");
        }
        if (sTexto.contains("\\ud83c\\udfff")) {
            sTexto=sTexto.replace("\\ud83c\\udfff","<img src=\"emoji_1f3ff.png\">");
        }
        // The high surrogate changes to d83d, which moves the names up by 0x400: d83d with dc00
        // gives 0x10000 + (0x3d << 10) + 0 = 0x1f400.
        if (sTexto.contains("\\ud83d\\udc00")) {
            sTexto=sTexto.replace("\\ud83d\\udc00","<img src=\"emoji_1f400.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc01")) {
            sTexto=sTexto.replace("\\ud83d\\udc01","<img src=\"emoji_1f401.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc02")) {
            sTexto=sTexto.replace("\\ud83d\\udc02","<img src=\"emoji_1f402.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc03")) {
            sTexto=sTexto.replace("\\ud83d\\udc03","<img src=\"emoji_1f403.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc04")) {
            sTexto=sTexto.replace("\\ud83d\\udc04","<img src=\"emoji_1f404.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc05")) {
            sTexto=sTexto.replace("\\ud83d\\udc05","<img src=\"emoji_1f405.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc06")) {
            sTexto=sTexto.replace("\\ud83d\\udc06","<img src=\"emoji_1f406.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc07")) {
            sTexto=sTexto.replace("\\ud83d\\udc07","<img src=\"emoji_1f407.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc08")) {
            sTexto=sTexto.replace("\\ud83d\\udc08","<img src=\"emoji_1f408.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc09")) {
            sTexto=sTexto.replace("\\ud83d\\udc09","<img src=\"emoji_1f409.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc0a")) {
            sTexto=sTexto.replace("\\ud83d\\udc0a","<img src=\"emoji_1f40a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc0b")) {
            sTexto=sTexto.replace("\\ud83d\\udc0b","<img src=\"emoji_1f40b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc0c")) {
            sTexto=sTexto.replace("\\ud83d\\udc0c","<img src=\"emoji_1f40c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc0d")) {
            sTexto=sTexto.replace("\\ud83d\\udc0d","<img src=\"emoji_1f40d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc0e")) {
            sTexto=sTexto.replace("\\ud83d\\udc0e","<img src=\"emoji_1f40e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc0f")) {
            sTexto=sTexto.replace("\\ud83d\\udc0f","<img src=\"emoji_1f40f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc10")) {
            sTexto=sTexto.replace("\\ud83d\\udc10","<img src=\"emoji_1f410.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc11")) {
            sTexto=sTexto.replace("\\ud83d\\udc11","<img src=\"emoji_1f411.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc12")) {
            sTexto=sTexto.replace("\\ud83d\\udc12","<img src=\"emoji_1f412.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc13")) {
            sTexto=sTexto.replace("\\ud83d\\udc13","<img src=\"emoji_1f413.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc14")) {
            sTexto=sTexto.replace("\\ud83d\\udc14","<img src=\"emoji_1f414.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc15")) {
            sTexto=sTexto.replace("\\ud83d\\udc15","<img src=\"emoji_1f415.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc16")) {
            sTexto=sTexto.replace("\\ud83d\\udc16","<img src=\"emoji_1f416.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc17")) {
            sTexto=sTexto.replace("\\ud83d\\udc17","<img src=\"emoji_1f417.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc18")) {
            sTexto=sTexto.replace("\\ud83d\\udc18","<img src=\"emoji_1f418.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc19")) {
            sTexto=sTexto.replace("\\ud83d\\udc19","<img src=\"emoji_1f419.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc1a")) {
            sTexto=sTexto.replace("\\ud83d\\udc1a","<img src=\"emoji_1f41a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc1b")) {
            sTexto=sTexto.replace("\\ud83d\\udc1b","<img src=\"emoji_1f41b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc1c")) {
            sTexto=sTexto.replace("\\ud83d\\udc1c","<img src=\"emoji_1f41c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc1d")) {
            sTexto=sTexto.replace("\\ud83d\\udc1d","<img src=\"emoji_1f41d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc1e")) {
            sTexto=sTexto.replace("\\ud83d\\udc1e","<img src=\"emoji_1f41e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc1f")) {
            sTexto=sTexto.replace("\\ud83d\\udc1f","<img src=\"emoji_1f41f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc20")) {
            sTexto=sTexto.replace("\\ud83d\\udc20","<img src=\"emoji_1f420.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc21")) {
            sTexto=sTexto.replace("\\ud83d\\udc21","<img src=\"emoji_1f421.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc22")) {
            sTexto=sTexto.replace("\\ud83d\\udc22","<img src=\"emoji_1f422.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc23")) {
            sTexto=sTexto.replace("\\ud83d\\udc23","<img src=\"emoji_1f423.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc24")) {
            sTexto=sTexto.replace("\\ud83d\\udc24","<img src=\"emoji_1f424.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc25")) {
            sTexto=sTexto.replace("\\ud83d\\udc25","<img src=\"emoji_1f425.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc26")) {
            sTexto=sTexto.replace("\\ud83d\\udc26","<img src=\"emoji_1f426.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc27")) {
            sTexto=sTexto.replace("\\ud83d\\udc27","<img src=\"emoji_1f427.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc28")) {
            sTexto=sTexto.replace("\\ud83d\\udc28","<img src=\"emoji_1f428.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc29")) {
            sTexto=sTexto.replace("\\ud83d\\udc29","<img src=\"emoji_1f429.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc2a")) {
            sTexto=sTexto.replace("\\ud83d\\udc2a","<img src=\"emoji_1f42a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc2b")) {
            sTexto=sTexto.replace("\\ud83d\\udc2b","<img src=\"emoji_1f42b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc2c")) {
            sTexto=sTexto.replace("\\ud83d\\udc2c","<img src=\"emoji_1f42c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc2d")) {
            sTexto=sTexto.replace("\\ud83d\\udc2d","<img src=\"emoji_1f42d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc2e")) {
            sTexto=sTexto.replace("\\ud83d\\udc2e","<img src=\"emoji_1f42e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc2f")) {
            sTexto=sTexto.replace("\\ud83d\\udc2f","<img src=\"emoji_1f42f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc30")) {
            sTexto=sTexto.replace("\\ud83d\\udc30","<img src=\"emoji_1f430.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc31")) {
            sTexto=sTexto.replace("\\ud83d\\udc31","<img src=\"emoji_1f431.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc32")) {
            sTexto=sTexto.replace("\\ud83d\\udc32","<img src=\"emoji_1f432.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc33")) {
            sTexto=sTexto.replace("\\ud83d\\udc33","<img src=\"emoji_1f433.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc34")) {
            sTexto=sTexto.replace("\\ud83d\\udc34","<img src=\"emoji_1f434.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc35")) {
            sTexto=sTexto.replace("\\ud83d\\udc35","<img src=\"emoji_1f435.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc36")) {
            sTexto=sTexto.replace("\\ud83d\\udc36","<img src=\"emoji_1f436.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc37")) {
            sTexto=sTexto.replace("\\ud83d\\udc37","<img src=\"emoji_1f437.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc38")) {
            sTexto=sTexto.replace("\\ud83d\\udc38","<img src=\"emoji_1f438.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc39")) {
            sTexto=sTexto.replace("\\ud83d\\udc39","<img src=\"emoji_1f439.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc3a")) {
            sTexto=sTexto.replace("\\ud83d\\udc3a","<img src=\"emoji_1f43a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc3b")) {
            sTexto=sTexto.replace("\\ud83d\\udc3b","<img src=\"emoji_1f43b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc3c")) {
            sTexto=sTexto.replace("\\ud83d\\udc3c","<img src=\"emoji_1f43c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc3d")) {
            sTexto=sTexto.replace("\\ud83d\\udc3d","<img src=\"emoji_1f43d.png\">");
        }
        // dc3f has no branch, and neither does dc41: after dc3e the next matches are dc40 and
        // dc42.
        if (sTexto.contains("\\ud83d\\udc3e")) {
            sTexto=sTexto.replace("\\ud83d\\udc3e","<img src=\"emoji_1f43e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc40")) {
            sTexto=sTexto.replace("\\ud83d\\udc40","<img src=\"emoji_1f440.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc42")) {
            sTexto=sTexto.replace("\\ud83d\\udc42","<img src=\"emoji_1f442.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc43")) {
            sTexto=sTexto.replace("\\ud83d\\udc43","<img src=\"emoji_1f443.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc44")) {
            sTexto=sTexto.replace("\\ud83d\\udc44","<img src=\"emoji_1f444.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc45")) {
            sTexto=sTexto.replace("\\ud83d\\udc45","<img src=\"emoji_1f445.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc46")) {
            sTexto=sTexto.replace("\\ud83d\\udc46","<img src=\"emoji_1f446.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc47")) {
            sTexto=sTexto.replace("\\ud83d\\udc47","<img src=\"emoji_1f447.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc48")) {
            sTexto=sTexto.replace("\\ud83d\\udc48","<img src=\"emoji_1f448.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc49")) {
            sTexto=sTexto.replace("\\ud83d\\udc49","<img src=\"emoji_1f449.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc4a")) {
            sTexto=sTexto.replace("\\ud83d\\udc4a","<img src=\"emoji_1f44a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc4b")) {
            sTexto=sTexto.replace("\\ud83d\\udc4b","<img src=\"emoji_1f44b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc4c")) {
            sTexto=sTexto.replace("\\ud83d\\udc4c","<img src=\"emoji_1f44c.png\">");
        }
        // A pair is replaced wherever it occurs, whether alone, repeated or squeezed between other
        // characters, since contains and replace look for the plain substring.
        if (sTexto.contains("\\ud83d\\udc4d")) {
            sTexto=sTexto.replace("\\ud83d\\udc4d","<img src=\"emoji_1f44d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc4e")) {
            sTexto=sTexto.replace("\\ud83d\\udc4e","<img src=\"emoji_1f44e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc4f")) {
            sTexto=sTexto.replace("\\ud83d\\udc4f","<img src=\"emoji_1f44f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc50")) {
            sTexto=sTexto.replace("\\ud83d\\udc50","<img src=\"emoji_1f450.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc51")) {
            sTexto=sTexto.replace("\\ud83d\\udc51","<img src=\"emoji_1f451.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc52")) {
            sTexto=sTexto.replace("\\ud83d\\udc52","<img src=\"emoji_1f452.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc53")) {
            sTexto=sTexto.replace("\\ud83d\\udc53","<img src=\"emoji_1f453.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc54")) {
            sTexto=sTexto.replace("\\ud83d\\udc54","<img src=\"emoji_1f454.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc55")) {
            sTexto=sTexto.replace("\\ud83d\\udc55","<img src=\"emoji_1f455.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc56")) {
            sTexto=sTexto.replace("\\ud83d\\udc56","<img src=\"emoji_1f456.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc57")) {
            sTexto=sTexto.replace("\\ud83d\\udc57","<img src=\"emoji_1f457.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc58")) {
            sTexto=sTexto.replace("\\ud83d\\udc58","<img src=\"emoji_1f458.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc59")) {
            sTexto=sTexto.replace("\\ud83d\\udc59","<img src=\"emoji_1f459.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc5a")) {
            sTexto=sTexto.replace("\\ud83d\\udc5a","<img src=\"emoji_1f45a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc5b")) {
            sTexto=sTexto.replace("\\ud83d\\udc5b","<img src=\"emoji_1f45b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc5c")) {
            sTexto=sTexto.replace("\\ud83d\\udc5c","<img src=\"emoji_1f45c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc5d")) {
            sTexto=sTexto.replace("\\ud83d\\udc5d","<img src=\"emoji_1f45d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc5e")) {
            sTexto=sTexto.replace("\\ud83d\\udc5e","<img src=\"emoji_1f45e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc5f")) {
            sTexto=sTexto.replace("\\ud83d\\udc5f","<img src=\"emoji_1f45f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc60")) {
            sTexto=sTexto.replace("\\ud83d\\udc60","<img src=\"emoji_1f460.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc61")) {
            sTexto=sTexto.replace("\\ud83d\\udc61","<img src=\"emoji_1f461.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc62")) {
            sTexto=sTexto.replace("\\ud83d\\udc62","<img src=\"emoji_1f462.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc63")) {
            sTexto=sTexto.replace("\\ud83d\\udc63","<img src=\"emoji_1f463.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc64")) {
            sTexto=sTexto.replace("\\ud83d\\udc64","<img src=\"emoji_1f464.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc65")) {
            sTexto=sTexto.replace("\\ud83d\\udc65","<img src=\"emoji_1f465.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc66")) {
            sTexto=sTexto.replace("\\ud83d\\udc66","<img src=\"emoji_1f466.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc67")) {
            sTexto=sTexto.replace("\\ud83d\\udc67","<img src=\"emoji_1f467.png\">");
        }
        // Pairs are matched singly: a longer sequence built from several pairs becomes one image
        // per pair that has a branch, and any escapes between them that have no branch stay as
        // text.
        if (sTexto.contains("\\ud83d\\udc68")) {
            sTexto=sTexto.replace("\\ud83d\\udc68","<img src=\"emoji_1f468.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc69")) {
            sTexto=sTexto.replace("\\ud83d\\udc69","<img src=\"emoji_1f469.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc6a")) {
            sTexto=sTexto.replace("\\ud83d\\udc6a","<img src=\"emoji_1f46a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc6b")) {
            sTexto=sTexto.replace("\\ud83d\\udc6b","<img src=\"emoji_1f46b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc6c")) {
            sTexto=sTexto.replace("\\ud83d\\udc6c","<img src=\"emoji_1f46c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc6d")) {
            sTexto=sTexto.replace("\\ud83d\\udc6d","<img src=\"emoji_1f46d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc6e")) {
            sTexto=sTexto.replace("\\ud83d\\udc6e","<img src=\"emoji_1f46e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc6f")) {
            sTexto=sTexto.replace("\\ud83d\\udc6f","<img src=\"emoji_1f46f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc70")) {
            sTexto=sTexto.replace("\\ud83d\\udc70","<img src=\"emoji_1f470.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc71")) {
            sTexto=sTexto.replace("\\ud83d\\udc71","<img src=\"emoji_1f471.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc72")) {
            sTexto=sTexto.replace("\\ud83d\\udc72","<img src=\"emoji_1f472.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc73")) {
            sTexto=sTexto.replace("\\ud83d\\udc73","<img src=\"emoji_1f473.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc74")) {
            sTexto=sTexto.replace("\\ud83d\\udc74","<img src=\"emoji_1f474.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc75")) {
            sTexto=sTexto.replace("\\ud83d\\udc75","<img src=\"emoji_1f475.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc76")) {
            sTexto=sTexto.replace("\\ud83d\\udc76","<img src=\"emoji_1f476.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc77")) {
            sTexto=sTexto.replace("\\ud83d\\udc77","<img src=\"emoji_1f477.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc78")) {
            sTexto=sTexto.replace("\\ud83d\\udc78","<img src=\"emoji_1f478.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc79")) {
            sTexto=sTexto.replace("\\ud83d\\udc79","<img src=\"emoji_1f479.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc7a")) {
            sTexto=sTexto.replace("\\ud83d\\udc7a","<img src=\"emoji_1f47a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc7b")) {
            sTexto=sTexto.replace("\\ud83d\\udc7b","<img src=\"emoji_1f47b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc7c")) {
            sTexto=sTexto.replace("\\ud83d\\udc7c","<img src=\"emoji_1f47c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc7d")) {
            sTexto=sTexto.replace("\\ud83d\\udc7d","<img src=\"emoji_1f47d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc7e")) {
            sTexto=sTexto.replace("\\ud83d\\udc7e","<img src=\"emoji_1f47e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc7f")) {
            sTexto=sTexto.replace("\\ud83d\\udc7f","<img src=\"emoji_1f47f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc80")) {
            sTexto=sTexto.replace("\\ud83d\\udc80","<img src=\"emoji_1f480.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc81")) {
            sTexto=sTexto.replace("\\ud83d\\udc81","<img src=\"emoji_1f481.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc82")) {
            sTexto=sTexto.replace("\\ud83d\\udc82","<img src=\"emoji_1f482.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc83")) {
            sTexto=sTexto.replace("\\ud83d\\udc83","<img src=\"emoji_1f483.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc84")) {
            sTexto=sTexto.replace("\\ud83d\\udc84","<img src=\"emoji_1f484.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc85")) {
            sTexto=sTexto.replace("\\ud83d\\udc85","<img src=\"emoji_1f485.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc86")) {
            sTexto=sTexto.replace("\\ud83d\\udc86","<img src=\"emoji_1f486.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc87")) {
            sTexto=sTexto.replace("\\ud83d\\udc87","<img src=\"emoji_1f487.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc88")) {
            sTexto=sTexto.replace("\\ud83d\\udc88","<img src=\"emoji_1f488.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc89")) {
            sTexto=sTexto.replace("\\ud83d\\udc89","<img src=\"emoji_1f489.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc8a")) {
            sTexto=sTexto.replace("\\ud83d\\udc8a","<img src=\"emoji_1f48a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc8b")) {
            sTexto=sTexto.replace("\\ud83d\\udc8b","<img src=\"emoji_1f48b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc8c")) {
            sTexto=sTexto.replace("\\ud83d\\udc8c","<img src=\"emoji_1f48c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc8d")) {
            sTexto=sTexto.replace("\\ud83d\\udc8d","<img src=\"emoji_1f48d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc8e")) {
            sTexto=sTexto.replace("\\ud83d\\udc8e","<img src=\"emoji_1f48e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc8f")) {
            sTexto=sTexto.replace("\\ud83d\\udc8f","<img src=\"emoji_1f48f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc90")) {
            sTexto=sTexto.replace("\\ud83d\\udc90","<img src=\"emoji_1f490.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc91")) {
            sTexto=sTexto.replace("\\ud83d\\udc91","<img src=\"emoji_1f491.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc92")) {
            sTexto=sTexto.replace("\\ud83d\\udc92","<img src=\"emoji_1f492.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc93")) {
            sTexto=sTexto.replace("\\ud83d\\udc93","<img src=\"emoji_1f493.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc94")) {
            sTexto=sTexto.replace("\\ud83d\\udc94","<img src=\"emoji_1f494.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc95")) {
            sTexto=sTexto.replace("\\ud83d\\udc95","<img src=\"emoji_1f495.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc96")) {
            sTexto=sTexto.replace("\\ud83d\\udc96","<img src=\"emoji_1f496.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc97")) {
            sTexto=sTexto.replace("\\ud83d\\udc97","<img src=\"emoji_1f497.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc98")) {
            sTexto=sTexto.replace("\\ud83d\\udc98","<img src=\"emoji_1f498.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc99")) {
            sTexto=sTexto.replace("\\ud83d\\udc99","<img src=\"emoji_1f499.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc9a")) {
            sTexto=sTexto.replace("\\ud83d\\udc9a","<img src=\"emoji_1f49a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc9b")) {
            sTexto=sTexto.replace("\\ud83d\\udc9b","<img src=\"emoji_1f49b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc9c")) {
            sTexto=sTexto.replace("\\ud83d\\udc9c","<img src=\"emoji_1f49c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc9d")) {
            sTexto=sTexto.replace("\\ud83d\\udc9d","<img src=\"emoji_1f49d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc9e")) {
            sTexto=sTexto.replace("\\ud83d\\udc9e","<img src=\"emoji_1f49e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udc9f")) {
            sTexto=sTexto.replace("\\ud83d\\udc9f","<img src=\"emoji_1f49f.png\">");
        }
        // For d83d pairs with a dc low surrogate, the last two hex digits of the name equal the
        // last two of the low surrogate, so dca0 gives 1f4a0.
        if (sTexto.contains("\\ud83d\\udca0")) {
            sTexto=sTexto.replace("\\ud83d\\udca0","<img src=\"emoji_1f4a0.png\">");
        }
        if (sTexto.contains("\\ud83d\\udca1")) {
            sTexto=sTexto.replace("\\ud83d\\udca1","<img src=\"emoji_1f4a1.png\">");
        }
        if (sTexto.contains("\\ud83d\\udca2")) {
            sTexto=sTexto.replace("\\ud83d\\udca2","<img src=\"emoji_1f4a2.png\">");
        }
        if (sTexto.contains("\\ud83d\\udca3")) {
            sTexto=sTexto.replace("\\ud83d\\udca3","<img src=\"emoji_1f4a3.png\">");
        }
        if (sTexto.contains("\\ud83d\\udca4")) {
            sTexto=sTexto.replace("\\ud83d\\udca4","<img src=\"emoji_1f4a4.png\">");
        }
        if (sTexto.contains("\\ud83d\\udca5")) {
            sTexto=sTexto.replace("\\ud83d\\udca5","<img src=\"emoji_1f4a5.png\">");
        }
        if (sTexto.contains("\\ud83d\\udca6")) {
            sTexto=sTexto.replace("\\ud83d\\udca6","<img src=\"emoji_1f4a6.png\">");
        }
        if (sTexto.contains("\\ud83d\\udca7")) {
            sTexto=sTexto.replace("\\ud83d\\udca7","<img src=\"emoji_1f4a7.png\">");
        }
        if (sTexto.contains("\\ud83d\\udca8")) {
            sTexto=sTexto.replace("\\ud83d\\udca8","<img src=\"emoji_1f4a8.png\">");
        }
        if (sTexto.contains("\\ud83d\\udca9")) {
            sTexto=sTexto.replace("\\ud83d\\udca9","<img src=\"emoji_1f4a9.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcaa")) {
            sTexto=sTexto.replace("\\ud83d\\udcaa","<img src=\"emoji_1f4aa.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcab")) {
            sTexto=sTexto.replace("\\ud83d\\udcab","<img src=\"emoji_1f4ab.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcac")) {
            sTexto=sTexto.replace("\\ud83d\\udcac","<img src=\"emoji_1f4ac.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcad")) {
            sTexto=sTexto.replace("\\ud83d\\udcad","<img src=\"emoji_1f4ad.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcae")) {
            sTexto=sTexto.replace("\\ud83d\\udcae","<img src=\"emoji_1f4ae.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcaf")) {
            sTexto=sTexto.replace("\\ud83d\\udcaf","<img src=\"emoji_1f4af.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb0")) {
            sTexto=sTexto.replace("\\ud83d\\udcb0","<img src=\"emoji_1f4b0.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb1")) {
            sTexto=sTexto.replace("\\ud83d\\udcb1","<img src=\"emoji_1f4b1.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb2")) {
            sTexto=sTexto.replace("\\ud83d\\udcb2","<img src=\"emoji_1f4b2.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb3")) {
            sTexto=sTexto.replace("\\ud83d\\udcb3","<img src=\"emoji_1f4b3.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb4")) {
            sTexto=sTexto.replace("\\ud83d\\udcb4","<img src=\"emoji_1f4b4.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb5")) {
            sTexto=sTexto.replace("\\ud83d\\udcb5","<img src=\"emoji_1f4b5.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb6")) {
            sTexto=sTexto.replace("\\ud83d\\udcb6","<img src=\"emoji_1f4b6.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb7")) {
            sTexto=sTexto.replace("\\ud83d\\udcb7","<img src=\"emoji_1f4b7.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb8")) {
            sTexto=sTexto.replace("\\ud83d\\udcb8","<img src=\"emoji_1f4b8.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcb9")) {
            sTexto=sTexto.replace("\\ud83d\\udcb9","<img src=\"emoji_1f4b9.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcba")) {
            sTexto=sTexto.replace("\\ud83d\\udcba","<img src=\"emoji_1f4ba.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcbb")) {
            sTexto=sTexto.replace("\\ud83d\\udcbb","<img src=\"emoji_1f4bb.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcbc")) {
            sTexto=sTexto.replace("\\ud83d\\udcbc","<img src=\"emoji_1f4bc.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcbd")) {
            sTexto=sTexto.replace("\\ud83d\\udcbd","<img src=\"emoji_1f4bd.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcbe")) {
            sTexto=sTexto.replace("\\ud83d\\udcbe","<img src=\"emoji_1f4be.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcbf")) {
            sTexto=sTexto.replace("\\ud83d\\udcbf","<img src=\"emoji_1f4bf.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc0")) {
            sTexto=sTexto.replace("\\ud83d\\udcc0","<img src=\"emoji_1f4c0.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc1")) {
            sTexto=sTexto.replace("\\ud83d\\udcc1","<img src=\"emoji_1f4c1.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc2")) {
            sTexto=sTexto.replace("\\ud83d\\udcc2","<img src=\"emoji_1f4c2.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc3")) {
            sTexto=sTexto.replace("\\ud83d\\udcc3","<img src=\"emoji_1f4c3.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc4")) {
            sTexto=sTexto.replace("\\ud83d\\udcc4","<img src=\"emoji_1f4c4.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc5")) {
            sTexto=sTexto.replace("\\ud83d\\udcc5","<img src=\"emoji_1f4c5.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc6")) {
            sTexto=sTexto.replace("\\ud83d\\udcc6","<img src=\"emoji_1f4c6.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc7")) {
            sTexto=sTexto.replace("\\ud83d\\udcc7","<img src=\"emoji_1f4c7.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc8")) {
            sTexto=sTexto.replace("\\ud83d\\udcc8","<img src=\"emoji_1f4c8.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcc9")) {
            sTexto=sTexto.replace("\\ud83d\\udcc9","<img src=\"emoji_1f4c9.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcca")) {
            sTexto=sTexto.replace("\\ud83d\\udcca","<img src=\"emoji_1f4ca.png\">");
        }
        if (sTexto.contains("\\ud83d\\udccb")) {
            sTexto=sTexto.replace("\\ud83d\\udccb","<img src=\"emoji_1f4cb.png\">");
        }
        if (sTexto.contains("\\ud83d\\udccc")) {
            sTexto=sTexto.replace("\\ud83d\\udccc","<img src=\"emoji_1f4cc.png\">");
        }
        if (sTexto.contains("\\ud83d\\udccd")) {
            sTexto=sTexto.replace("\\ud83d\\udccd","<img src=\"emoji_1f4cd.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcce")) {
            sTexto=sTexto.replace("\\ud83d\\udcce","<img src=\"emoji_1f4ce.png\">");
        }
        if (sTexto.contains("\\ud83d\\udccf")) {
            sTexto=sTexto.replace("\\ud83d\\udccf","<img src=\"emoji_1f4cf.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd0")) {
            sTexto=sTexto.replace("\\ud83d\\udcd0","<img src=\"emoji_1f4d0.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd1")) {
            sTexto=sTexto.replace("\\ud83d\\udcd1","<img src=\"emoji_1f4d1.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd2")) {
            sTexto=sTexto.replace("\\ud83d\\udcd2","<img src=\"emoji_1f4d2.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd3")) {
            sTexto=sTexto.replace("\\ud83d\\udcd3","<img src=\"emoji_1f4d3.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd4")) {
            sTexto=sTexto.replace("\\ud83d\\udcd4","<img src=\"emoji_1f4d4.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd5")) {
            sTexto=sTexto.replace("\\ud83d\\udcd5","<img src=\"emoji_1f4d5.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd6")) {
            sTexto=sTexto.replace("\\ud83d\\udcd6","<img src=\"emoji_1f4d6.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd7")) {
            sTexto=sTexto.replace("\\ud83d\\udcd7","<img src=\"emoji_1f4d7.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd8")) {
            sTexto=sTexto.replace("\\ud83d\\udcd8","<img src=\"emoji_1f4d8.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcd9")) {
            sTexto=sTexto.replace("\\ud83d\\udcd9","<img src=\"emoji_1f4d9.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcda")) {
            sTexto=sTexto.replace("\\ud83d\\udcda","<img src=\"emoji_1f4da.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcdb")) {
            sTexto=sTexto.replace("\\ud83d\\udcdb","<img src=\"emoji_1f4db.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcdc")) {
            sTexto=sTexto.replace("\\ud83d\\udcdc","<img src=\"emoji_1f4dc.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcdd")) {
            sTexto=sTexto.replace("\\ud83d\\udcdd","<img src=\"emoji_1f4dd.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcde")) {
            sTexto=sTexto.replace("\\ud83d\\udcde","<img src=\"emoji_1f4de.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcdf")) {
            sTexto=sTexto.replace("\\ud83d\\udcdf","<img src=\"emoji_1f4df.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce0")) {
            sTexto=sTexto.replace("\\ud83d\\udce0","<img src=\"emoji_1f4e0.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce1")) {
            sTexto=sTexto.replace("\\ud83d\\udce1","<img src=\"emoji_1f4e1.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce2")) {
            sTexto=sTexto.replace("\\ud83d\\udce2","<img src=\"emoji_1f4e2.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce3")) {
            sTexto=sTexto.replace("\\ud83d\\udce3","<img src=\"emoji_1f4e3.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce4")) {
            sTexto=sTexto.replace("\\ud83d\\udce4","<img src=\"emoji_1f4e4.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce5")) {
            sTexto=sTexto.replace("\\ud83d\\udce5","<img src=\"emoji_1f4e5.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce6")) {
            sTexto=sTexto.replace("\\ud83d\\udce6","<img src=\"emoji_1f4e6.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce7")) {
            sTexto=sTexto.replace("\\ud83d\\udce7","<img src=\"emoji_1f4e7.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce8")) {
            sTexto=sTexto.replace("\\ud83d\\udce8","<img src=\"emoji_1f4e8.png\">");
        }
        if (sTexto.contains("\\ud83d\\udce9")) {
            sTexto=sTexto.replace("\\ud83d\\udce9","<img src=\"emoji_1f4e9.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcea")) {
            sTexto=sTexto.replace("\\ud83d\\udcea","<img src=\"emoji_1f4ea.png\">");
        }
        if (sTexto.contains("\\ud83d\\udceb")) {
            sTexto=sTexto.replace("\\ud83d\\udceb","<img src=\"emoji_1f4eb.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcec")) {
            sTexto=sTexto.replace("\\ud83d\\udcec","<img src=\"emoji_1f4ec.png\">");
        }
        if (sTexto.contains("\\ud83d\\udced")) {
            sTexto=sTexto.replace("\\ud83d\\udced","<img src=\"emoji_1f4ed.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcee")) {
            sTexto=sTexto.replace("\\ud83d\\udcee","<img src=\"emoji_1f4ee.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcef")) {
            sTexto=sTexto.replace("\\ud83d\\udcef","<img src=\"emoji_1f4ef.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcf0")) {
            sTexto=sTexto.replace("\\ud83d\\udcf0","<img src=\"emoji_1f4f0.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcf1")) {
            sTexto=sTexto.replace("\\ud83d\\udcf1","<img src=\"emoji_1f4f1.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcf2")) {
            sTexto=sTexto.replace("\\ud83d\\udcf2","<img src=\"emoji_1f4f2.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcf3")) {
            sTexto=sTexto.replace("\\ud83d\\udcf3","<img src=\"emoji_1f4f3.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcf4")) {
            sTexto=sTexto.replace("\\ud83d\\udcf4","<img src=\"emoji_1f4f4.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcf5")) {
            sTexto=sTexto.replace("\\ud83d\\udcf5","<img src=\"emoji_1f4f5.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcf6")) {
            sTexto=sTexto.replace("\\ud83d\\udcf6","<img src=\"emoji_1f4f6.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcf7")) {
            sTexto=sTexto.replace("\\ud83d\\udcf7","<img src=\"emoji_1f4f7.png\">");
        }
        // dcf8 has no branch between dcf7 and dcf9, and dcfd to dcff have none before dd00.
        if (sTexto.contains("\\ud83d\\udcf9")) {
            sTexto=sTexto.replace("\\ud83d\\udcf9","<img src=\"emoji_1f4f9.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcfa")) {
            sTexto=sTexto.replace("\\ud83d\\udcfa","<img src=\"emoji_1f4fa.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcfb")) {
            sTexto=sTexto.replace("\\ud83d\\udcfb","<img src=\"emoji_1f4fb.png\">");
        }
        if (sTexto.contains("\\ud83d\\udcfc")) {
            sTexto=sTexto.replace("\\ud83d\\udcfc","<img src=\"emoji_1f4fc.png\">");
        }
        // dd00 gives 0x10000 + 0xf400 + 0x100 = 0x1f500, so the dd run carries names in the 1f5
        // range.
        if (sTexto.contains("\\ud83d\\udd00")) {
            sTexto=sTexto.replace("\\ud83d\\udd00","<img src=\"emoji_1f500.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd01")) {
            sTexto=sTexto.replace("\\ud83d\\udd01","<img src=\"emoji_1f501.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd02")) {
            sTexto=sTexto.replace("\\ud83d\\udd02","<img src=\"emoji_1f502.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd03")) {
            sTexto=sTexto.replace("\\ud83d\\udd03","<img src=\"emoji_1f503.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd04")) {
            sTexto=sTexto.replace("\\ud83d\\udd04","<img src=\"emoji_1f504.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd05")) {
            sTexto=sTexto.replace("\\ud83d\\udd05","<img src=\"emoji_1f505.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd06")) {
            sTexto=sTexto.replace("\\ud83d\\udd06","<img src=\"emoji_1f506.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd07")) {
            sTexto=sTexto.replace("\\ud83d\\udd07","<img src=\"emoji_1f507.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd08")) {
            sTexto=sTexto.replace("\\ud83d\\udd08","<img src=\"emoji_1f508.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd09")) {
            sTexto=sTexto.replace("\\ud83d\\udd09","<img src=\"emoji_1f509.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd0a")) {
            sTexto=sTexto.replace("\\ud83d\\udd0a","<img src=\"emoji_1f50a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd0b")) {
            sTexto=sTexto.replace("\\ud83d\\udd0b","<img src=\"emoji_1f50b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd0c")) {
            sTexto=sTexto.replace("\\ud83d\\udd0c","<img src=\"emoji_1f50c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd0d")) {
            sTexto=sTexto.replace("\\ud83d\\udd0d","<img src=\"emoji_1f50d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd0e")) {
            sTexto=sTexto.replace("\\ud83d\\udd0e","<img src=\"emoji_1f50e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd0f")) {
            sTexto=sTexto.replace("\\ud83d\\udd0f","<img src=\"emoji_1f50f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd10")) {
            sTexto=sTexto.replace("\\ud83d\\udd10","<img src=\"emoji_1f510.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd11")) {
            sTexto=sTexto.replace("\\ud83d\\udd11","<img src=\"emoji_1f511.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd12")) {
            sTexto=sTexto.replace("\\ud83d\\udd12","<img src=\"emoji_1f512.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd13")) {
            sTexto=sTexto.replace("\\ud83d\\udd13","<img src=\"emoji_1f513.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd14")) {
            sTexto=sTexto.replace("\\ud83d\\udd14","<img src=\"emoji_1f514.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd15")) {
            sTexto=sTexto.replace("\\ud83d\\udd15","<img src=\"emoji_1f515.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd16")) {
            sTexto=sTexto.replace("\\ud83d\\udd16","<img src=\"emoji_1f516.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd17")) {
            sTexto=sTexto.replace("\\ud83d\\udd17","<img src=\"emoji_1f517.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd18")) {
            sTexto=sTexto.replace("\\ud83d\\udd18","<img src=\"emoji_1f518.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd19")) {
            sTexto=sTexto.replace("\\ud83d\\udd19","<img src=\"emoji_1f519.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd1a")) {
            sTexto=sTexto.replace("\\ud83d\\udd1a","<img src=\"emoji_1f51a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd1b")) {
            sTexto=sTexto.replace("\\ud83d\\udd1b","<img src=\"emoji_1f51b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd1c")) {
            sTexto=sTexto.replace("\\ud83d\\udd1c","<img src=\"emoji_1f51c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd1d")) {
            sTexto=sTexto.replace("\\ud83d\\udd1d","<img src=\"emoji_1f51d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd1e")) {
            sTexto=sTexto.replace("\\ud83d\\udd1e","<img src=\"emoji_1f51e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd1f")) {
            sTexto=sTexto.replace("\\ud83d\\udd1f","<img src=\"emoji_1f51f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd20")) {
            sTexto=sTexto.replace("\\ud83d\\udd20","<img src=\"emoji_1f520.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd21")) {
            sTexto=sTexto.replace("\\ud83d\\udd21","<img src=\"emoji_1f521.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd22")) {
            sTexto=sTexto.replace("\\ud83d\\udd22","<img src=\"emoji_1f522.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd23")) {
            sTexto=sTexto.replace("\\ud83d\\udd23","<img src=\"emoji_1f523.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd24")) {
            sTexto=sTexto.replace("\\ud83d\\udd24","<img src=\"emoji_1f524.png\">");
        }
        // The src value sits in straight double quotes, which Html.fromHtml reads as the attribute
        // value; for this pair the getter receives emoji_1f525.png.
        if (sTexto.contains("\\ud83d\\udd25")) {
            sTexto=sTexto.replace("\\ud83d\\udd25","<img src=\"emoji_1f525.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd26")) {
            sTexto=sTexto.replace("\\ud83d\\udd26","<img src=\"emoji_1f526.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd27")) {
            sTexto=sTexto.replace("\\ud83d\\udd27","<img src=\"emoji_1f527.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd28")) {
            sTexto=sTexto.replace("\\ud83d\\udd28","<img src=\"emoji_1f528.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd29")) {
            sTexto=sTexto.replace("\\ud83d\\udd29","<img src=\"emoji_1f529.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd2a")) {
            sTexto=sTexto.replace("\\ud83d\\udd2a","<img src=\"emoji_1f52a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd2b")) {
            sTexto=sTexto.replace("\\ud83d\\udd2b","<img src=\"emoji_1f52b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd2c")) {
            sTexto=sTexto.replace("\\ud83d\\udd2c","<img src=\"emoji_1f52c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd2d")) {
            sTexto=sTexto.replace("\\ud83d\\udd2d","<img src=\"emoji_1f52d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd2e")) {
            sTexto=sTexto.replace("\\ud83d\\udd2e","<img src=\"emoji_1f52e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd2f")) {
            sTexto=sTexto.replace("\\ud83d\\udd2f","<img src=\"emoji_1f52f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd30")) {
            sTexto=sTexto.replace("\\ud83d\\udd30","<img src=\"emoji_1f530.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd31")) {
            sTexto=sTexto.replace("\\ud83d\\udd31","<img src=\"emoji_1f531.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd32")) {
            sTexto=sTexto.replace("\\ud83d\\udd32","<img src=\"emoji_1f532.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd33")) {
            sTexto=sTexto.replace("\\ud83d\\udd33","<img src=\"emoji_1f533.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd34")) {
            sTexto=sTexto.replace("\\ud83d\\udd34","<img src=\"emoji_1f534.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd35")) {
            sTexto=sTexto.replace("\\ud83d\\udd35","<img src=\"emoji_1f535.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd36")) {
            sTexto=sTexto.replace("\\ud83d\\udd36","<img src=\"emoji_1f536.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd37")) {
            sTexto=sTexto.replace("\\ud83d\\udd37","<img src=\"emoji_1f537.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd38")) {
            sTexto=sTexto.replace("\\ud83d\\udd38","<img src=\"emoji_1f538.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd39")) {
            sTexto=sTexto.replace("\\ud83d\\udd39","<img src=\"emoji_1f539.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd3a")) {
            sTexto=sTexto.replace("\\ud83d\\udd3a","<img src=\"emoji_1f53a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd3b")) {
            sTexto=sTexto.replace("\\ud83d\\udd3b","<img src=\"emoji_1f53b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd3c")) {
            sTexto=sTexto.replace("\\ud83d\\udd3c","<img src=\"emoji_1f53c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd3d")) {
            sTexto=sTexto.replace("\\ud83d\\udd3d","<img src=\"emoji_1f53d.png\">");
        }
        // dd3e to dd4f have no branches; the run resumes at dd50, named 1f550.
        if (sTexto.contains("\\ud83d\\udd50")) {
            sTexto=sTexto.replace("\\ud83d\\udd50","<img src=\"emoji_1f550.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd51")) {
            sTexto=sTexto.replace("\\ud83d\\udd51","<img src=\"emoji_1f551.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd52")) {
            sTexto=sTexto.replace("\\ud83d\\udd52","<img src=\"emoji_1f552.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd53")) {
            sTexto=sTexto.replace("\\ud83d\\udd53","<img src=\"emoji_1f553.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd54")) {
            sTexto=sTexto.replace("\\ud83d\\udd54","<img src=\"emoji_1f554.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd55")) {
            sTexto=sTexto.replace("\\ud83d\\udd55","<img src=\"emoji_1f555.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd56")) {
            sTexto=sTexto.replace("\\ud83d\\udd56","<img src=\"emoji_1f556.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd57")) {
            sTexto=sTexto.replace("\\ud83d\\udd57","<img src=\"emoji_1f557.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd58")) {
            sTexto=sTexto.replace("\\ud83d\\udd58","<img src=\"emoji_1f558.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd59")) {
            sTexto=sTexto.replace("\\ud83d\\udd59","<img src=\"emoji_1f559.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd5a")) {
            sTexto=sTexto.replace("\\ud83d\\udd5a","<img src=\"emoji_1f55a.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd5b")) {
            sTexto=sTexto.replace("\\ud83d\\udd5b","<img src=\"emoji_1f55b.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd5c")) {
            sTexto=sTexto.replace("\\ud83d\\udd5c","<img src=\"emoji_1f55c.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd5d")) {
            sTexto=sTexto.replace("\\ud83d\\udd5d","<img src=\"emoji_1f55d.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd5e")) {
            sTexto=sTexto.replace("\\ud83d\\udd5e","<img src=\"emoji_1f55e.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd5f")) {
            sTexto=sTexto.replace("\\ud83d\\udd5f","<img src=\"emoji_1f55f.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd60")) {
            sTexto=sTexto.replace("\\ud83d\\udd60","<img src=\"emoji_1f560.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd61")) {
            sTexto=sTexto.replace("\\ud83d\\udd61","<img src=\"emoji_1f561.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd62")) {
            sTexto=sTexto.replace("\\ud83d\\udd62","<img src=\"emoji_1f562.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd63")) {
            sTexto=sTexto.replace("\\ud83d\\udd63","<img src=\"emoji_1f563.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd64")) {
            sTexto=sTexto.replace("\\ud83d\\udd64","<img src=\"emoji_1f564.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd65")) {
            sTexto=sTexto.replace("\\ud83d\\udd65","<img src=\"emoji_1f565.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd66")) {
            sTexto=sTexto.replace("\\ud83d\\udd66","<img src=\"emoji_1f566.png\">");
        }
        if (sTexto.contains("\\ud83d\\udd67")) {
            sTexto=sTexto.replace("\\ud83d\\udd67","<img src=\"emoji_1f567.png\">");
        }
        // dd68 to ddfa have no branches; only ddfb to ddff follow before the de run.
        if (sTexto.contains("\\ud83d\\uddfb")) {
            sTexto=sTexto.replace("\\ud83d\\uddfb","<img src=\"emoji_1f5fb.png\">");
        }
        if (sTexto.contains("\\ud83d\\uddfc")) {
            sTexto=sTexto.replace("\\ud83d\\uddfc","<img src=\"emoji_1f5fc.png\">");
        }
        if (sTexto.contains("\\ud83d\\uddfd")) {
            sTexto=sTexto.replace("\\ud83d\\uddfd","<img src=\"emoji_1f5fd.png\">");
        }
        if (sTexto.contains("\\ud83d\\uddfe")) {
            sTexto=sTexto.replace("\\ud83d\\uddfe","<img src=\"emoji_1f5fe.png\">");
        }
        if (sTexto.contains("\\ud83d\\uddff")) {
            sTexto=sTexto.replace("\\ud83d\\uddff","<img src=\"emoji_1f5ff.png\">");
        }
        // de00 gives 0x10000 + 0xf400 + 0x200 = 0x1f600 by the same arithmetic.
        if (sTexto.contains("\\ud83d\\ude00")) {
            sTexto=sTexto.replace("\\ud83d\\ude00","<img src=\"emoji_1f600.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude01")) {
            sTexto=sTexto.replace("\\ud83d\\ude01","<img src=\"emoji_1f601.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude02")) {
            sTexto=sTexto.replace("\\ud83d\\ude02","<img src=\"emoji_1f602.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude03")) {
            sTexto=sTexto.replace("\\ud83d\\ude03","<img src=\"emoji_1f603.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude04")) {
            sTexto=sTexto.replace("\\ud83d\\ude04","<img src=\"emoji_1f604.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude05")) {
            sTexto=sTexto.replace("\\ud83d\\ude05","<img src=\"emoji_1f605.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude06")) {
            sTexto=sTexto.replace("\\ud83d\\ude06","<img src=\"emoji_1f606.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude07")) {
            sTexto=sTexto.replace("\\ud83d\\ude07","<img src=\"emoji_1f607.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude08")) {
            sTexto=sTexto.replace("\\ud83d\\ude08","<img src=\"emoji_1f608.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude09")) {
            sTexto=sTexto.replace("\\ud83d\\ude09","<img src=\"emoji_1f609.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude0a")) {
            sTexto=sTexto.replace("\\ud83d\\ude0a","<img src=\"emoji_1f60a.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude0b")) {
            sTexto=sTexto.replace("\\ud83d\\ude0b","<img src=\"emoji_1f60b.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude0c")) {
            sTexto=sTexto.replace("\\ud83d\\ude0c","<img src=\"emoji_1f60c.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude0d")) {
            sTexto=sTexto.replace("\\ud83d\\ude0d","<img src=\"emoji_1f60d.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude0e")) {
            sTexto=sTexto.replace("\\ud83d\\ude0e","<img src=\"emoji_1f60e.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude0f")) {
            sTexto=sTexto.replace("\\ud83d\\ude0f","<img src=\"emoji_1f60f.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude10")) {
            sTexto=sTexto.replace("\\ud83d\\ude10","<img src=\"emoji_1f610.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude11")) {
            sTexto=sTexto.replace("\\ud83d\\ude11","<img src=\"emoji_1f611.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude12")) {
            sTexto=sTexto.replace("\\ud83d\\ude12","<img src=\"emoji_1f612.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude13")) {
            sTexto=sTexto.replace("\\ud83d\\ude13","<img src=\"emoji_1f613.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude14")) {
            sTexto=sTexto.replace("\\ud83d\\ude14","<img src=\"emoji_1f614.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude15")) {
            sTexto=sTexto.replace("\\ud83d\\ude15","<img src=\"emoji_1f615.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude16")) {
            sTexto=sTexto.replace("\\ud83d\\ude16","<img src=\"emoji_1f616.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude17")) {
            sTexto=sTexto.replace("\\ud83d\\ude17","<img src=\"emoji_1f617.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude18")) {
            sTexto=sTexto.replace("\\ud83d\\ude18","<img src=\"emoji_1f618.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude19")) {
            sTexto=sTexto.replace("\\ud83d\\ude19","<img src=\"emoji_1f619.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude1a")) {
            sTexto=sTexto.replace("\\ud83d\\ude1a","<img src=\"emoji_1f61a.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude1b")) {
            sTexto=sTexto.replace("\\ud83d\\ude1b","<img src=\"emoji_1f61b.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude1c")) {
            sTexto=sTexto.replace("\\ud83d\\ude1c","<img src=\"emoji_1f61c.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude1d")) {
            sTexto=sTexto.replace("\\ud83d\\ude1d","<img src=\"emoji_1f61d.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude1e")) {
            sTexto=sTexto.replace("\\ud83d\\ude1e","<img src=\"emoji_1f61e.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude1f")) {
            sTexto=sTexto.replace("\\ud83d\\ude1f","<img src=\"emoji_1f61f.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude20")) {
            sTexto=sTexto.replace("\\ud83d\\ude20","<img src=\"emoji_1f620.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude21")) {
            sTexto=sTexto.replace("\\ud83d\\ude21","<img src=\"emoji_1f621.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude22")) {
            sTexto=sTexto.replace("\\ud83d\\ude22","<img src=\"emoji_1f622.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude23")) {
            sTexto=sTexto.replace("\\ud83d\\ude23","<img src=\"emoji_1f623.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude24")) {
            sTexto=sTexto.replace("\\ud83d\\ude24","<img src=\"emoji_1f624.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude25")) {
            sTexto=sTexto.replace("\\ud83d\\ude25","<img src=\"emoji_1f625.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude26")) {
            sTexto=sTexto.replace("\\ud83d\\ude26","<img src=\"emoji_1f626.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude27")) {
            sTexto=sTexto.replace("\\ud83d\\ude27","<img src=\"emoji_1f627.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude28")) {
            sTexto=sTexto.replace("\\ud83d\\ude28","<img src=\"emoji_1f628.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude29")) {
            sTexto=sTexto.replace("\\ud83d\\ude29","<img src=\"emoji_1f629.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude2a")) {
            sTexto=sTexto.replace("\\ud83d\\ude2a","<img src=\"emoji_1f62a.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude2b")) {
            sTexto=sTexto.replace("\\ud83d\\ude2b","<img src=\"emoji_1f62b.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude2c")) {
            sTexto=sTexto.replace("\\ud83d\\ude2c","<img src=\"emoji_1f62c.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude2d")) {
            sTexto=sTexto.replace("\\ud83d\\ude2d","<img src=\"emoji_1f62d.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude2e")) {
            sTexto=sTexto.replace("\\ud83d\\ude2e","<img src=\"emoji_1f62e.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude2f")) {
            sTexto=sTexto.replace("\\ud83d\\ude2f","<img src=\"emoji_1f62f.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude30")) {
            sTexto=sTexto.replace("\\ud83d\\ude30","<img src=\"emoji_1f630.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude31")) {
            sTexto=sTexto.replace("\\ud83d\\ude31","<img src=\"emoji_1f631.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude32")) {
            sTexto=sTexto.replace("\\ud83d\\ude32","<img src=\"emoji_1f632.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude33")) {
            sTexto=sTexto.replace("\\ud83d\\ude33","<img src=\"emoji_1f633.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude34")) {
            sTexto=sTexto.replace("\\ud83d\\ude34","<img src=\"emoji_1f634.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude35")) {
            sTexto=sTexto.replace("\\ud83d\\ude35","<img src=\"emoji_1f635.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude36")) {
            sTexto=sTexto.replace("\\ud83d\\ude36","<img src=\"emoji_1f636.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude37")) {
            sTexto=sTexto.replace("\\ud83d\\ude37","<img src=\"emoji_1f637.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude38")) {
            sTexto=sTexto.replace("\\ud83d\\ude38","<img src=\"emoji_1f638.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude39")) {
            sTexto=sTexto.replace("\\ud83d\\ude39","<img src=\"emoji_1f639.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude3a")) {
            sTexto=sTexto.replace("\\ud83d\\ude3a","<img src=\"emoji_1f63a.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude3b")) {
            sTexto=sTexto.replace("\\ud83d\\ude3b","<img src=\"emoji_1f63b.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude3c")) {
            sTexto=sTexto.replace("\\ud83d\\ude3c","<img src=\"emoji_1f63c.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude3d")) {
            sTexto=sTexto.replace("\\ud83d\\ude3d","<img src=\"emoji_1f63d.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude3e")) {
            sTexto=sTexto.replace("\\ud83d\\ude3e","<img src=\"emoji_1f63e.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude3f")) {
            sTexto=sTexto.replace("\\ud83d\\ude3f","<img src=\"emoji_1f63f.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude40")) {
            sTexto=sTexto.replace("\\ud83d\\ude40","<img src=\"emoji_1f640.png\">");
        }
        // de41 to de44 have no branches between de40 and de45.
        if (sTexto.contains("\\ud83d\\ude45")) {
            sTexto=sTexto.replace("\\ud83d\\ude45","<img src=\"emoji_1f645.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude46")) {
            sTexto=sTexto.replace("\\ud83d\\ude46","<img src=\"emoji_1f646.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude47")) {
            sTexto=sTexto.replace("\\ud83d\\ude47","<img src=\"emoji_1f647.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude48")) {
            sTexto=sTexto.replace("\\ud83d\\ude48","<img src=\"emoji_1f648.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude49")) {
            sTexto=sTexto.replace("\\ud83d\\ude49","<img src=\"emoji_1f649.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude4a")) {
            sTexto=sTexto.replace("\\ud83d\\ude4a","<img src=\"emoji_1f64a.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude4b")) {
            sTexto=sTexto.replace("\\ud83d\\ude4b","<img src=\"emoji_1f64b.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude4c")) {
            sTexto=sTexto.replace("\\ud83d\\ude4c","<img src=\"emoji_1f64c.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude4d")) {
            sTexto=sTexto.replace("\\ud83d\\ude4d","<img src=\"emoji_1f64d.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude4e")) {
            sTexto=sTexto.replace("\\ud83d\\ude4e","<img src=\"emoji_1f64e.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude4f")) {
            sTexto=sTexto.replace("\\ud83d\\ude4f","<img src=\"emoji_1f64f.png\">");
        }
        // de50 to de7f have no branches; the run resumes at de80, named 1f680.
        if (sTexto.contains("\\ud83d\\ude80")) {
            sTexto=sTexto.replace("\\ud83d\\ude80","<img src=\"emoji_1f680.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude81")) {
            sTexto=sTexto.replace("\\ud83d\\ude81","<img src=\"emoji_1f681.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude82")) {
            sTexto=sTexto.replace("\\ud83d\\ude82","<img src=\"emoji_1f682.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude83")) {
            sTexto=sTexto.replace("\\ud83d\\ude83","<img src=\"emoji_1f683.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude84")) {
            sTexto=sTexto.replace("\\ud83d\\ude84","<img src=\"emoji_1f684.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude85")) {
            sTexto=sTexto.replace("\\ud83d\\ude85","<img src=\"emoji_1f685.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude86")) {
            sTexto=sTexto.replace("\\ud83d\\ude86","<img src=\"emoji_1f686.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude87")) {
            sTexto=sTexto.replace("\\ud83d\\ude87","<img src=\"emoji_1f687.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude88")) {
            sTexto=sTexto.replace("\\ud83d\\ude88","<img src=\"emoji_1f688.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude89")) {
            sTexto=sTexto.replace("\\ud83d\\ude89","<img src=\"emoji_1f689.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude8a")) {
            sTexto=sTexto.replace("\\ud83d\\ude8a","<img src=\"emoji_1f68a.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude8b")) {
            sTexto=sTexto.replace("\\ud83d\\ude8b","<img src=\"emoji_1f68b.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude8c")) {
            sTexto=sTexto.replace("\\ud83d\\ude8c","<img src=\"emoji_1f68c.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude8d")) {
            sTexto=sTexto.replace("\\ud83d\\ude8d","<img src=\"emoji_1f68d.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude8e")) {
            sTexto=sTexto.replace("\\ud83d\\ude8e","<img src=\"emoji_1f68e.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude8f")) {
            sTexto=sTexto.replace("\\ud83d\\ude8f","<img src=\"emoji_1f68f.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude90")) {
            sTexto=sTexto.replace("\\ud83d\\ude90","<img src=\"emoji_1f690.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude91")) {
            sTexto=sTexto.replace("\\ud83d\\ude91","<img src=\"emoji_1f691.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude92")) {
            sTexto=sTexto.replace("\\ud83d\\ude92","<img src=\"emoji_1f692.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude93")) {
            sTexto=sTexto.replace("\\ud83d\\ude93","<img src=\"emoji_1f693.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude94")) {
            sTexto=sTexto.replace("\\ud83d\\ude94","<img src=\"emoji_1f694.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude95")) {
            sTexto=sTexto.replace("\\ud83d\\ude95","<img src=\"emoji_1f695.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude96")) {
            sTexto=sTexto.replace("\\ud83d\\ude96","<img src=\"emoji_1f696.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude97")) {
            sTexto=sTexto.replace("\\ud83d\\ude97","<img src=\"emoji_1f697.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude98")) {
            sTexto=sTexto.replace("\\ud83d\\ude98","<img src=\"emoji_1f698.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude99")) {
            sTexto=sTexto.replace("\\ud83d\\ude99","<img src=\"emoji_1f699.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude9a")) {
            sTexto=sTexto.replace("\\ud83d\\ude9a","<img src=\"emoji_1f69a.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude9b")) {
            sTexto=sTexto.replace("\\ud83d\\ude9b","<img src=\"emoji_1f69b.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude9c")) {
            sTexto=sTexto.replace("\\ud83d\\ude9c","<img src=\"emoji_1f69c.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude9d")) {
            sTexto=sTexto.replace("\\ud83d\\ude9d","<img src=\"emoji_1f69d.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude9e")) {
            sTexto=sTexto.replace("\\ud83d\\ude9e","<img src=\"emoji_1f69e.png\">");
        }
        if (sTexto.contains("\\ud83d\\ude9f")) {
            sTexto=sTexto.replace("\\ud83d\\ude9f","<img src=\"emoji_1f69f.png\">");
        }
        // Low surrogates dea0 to dec5 give names 1f6a0 to 1f6c5, the last stretch of this table.
        if (sTexto.contains("\\ud83d\\udea0")) {
            sTexto=sTexto.replace("\\ud83d\\udea0","<img src=\"emoji_1f6a0.png\">");
        }
        if (sTexto.contains("\\ud83d\\udea1")) {
            sTexto=sTexto.replace("\\ud83d\\udea1","<img src=\"emoji_1f6a1.png\">");
        }
        if (sTexto.contains("\\ud83d\\udea2")) {
            sTexto=sTexto.replace("\\ud83d\\udea2","<img src=\"emoji_1f6a2.png\">");
        }
        if (sTexto.contains("\\ud83d\\udea3")) {
            sTexto=sTexto.replace("\\ud83d\\udea3","<img src=\"emoji_1f6a3.png\">");
        }
        if (sTexto.contains("\\ud83d\\udea4")) {
            sTexto=sTexto.replace("\\ud83d\\udea4","<img src=\"emoji_1f6a4.png\">");
        }
        if (sTexto.contains("\\ud83d\\udea5")) {
            sTexto=sTexto.replace("\\ud83d\\udea5","<img src=\"emoji_1f6a5.png\">");
        }
        if (sTexto.contains("\\ud83d\\udea6")) {
            sTexto=sTexto.replace("\\ud83d\\udea6","<img src=\"emoji_1f6a6.png\">");
        }
        if (sTexto.contains("\\ud83d\\udea7")) {
            sTexto=sTexto.replace("\\ud83d\\udea7","<img src=\"emoji_1f6a7.png\">");
        }
        if (sTexto.contains("\\ud83d\\udea8")) {
            sTexto=sTexto.replace("\\ud83d\\udea8","<img src=\"emoji_1f6a8.png\">");
        }
        if (sTexto.contains("\\ud83d\\udea9")) {
            sTexto=sTexto.replace("\\ud83d\\udea9","<img src=\"emoji_1f6a9.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeaa")) {
            sTexto=sTexto.replace("\\ud83d\\udeaa","<img src=\"emoji_1f6aa.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeab")) {
            sTexto=sTexto.replace("\\ud83d\\udeab","<img src=\"emoji_1f6ab.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeac")) {
            sTexto=sTexto.replace("\\ud83d\\udeac","<img src=\"emoji_1f6ac.png\">");
        }
        if (sTexto.contains("\\ud83d\\udead")) {
            sTexto=sTexto.replace("\\ud83d\\udead","<img src=\"emoji_1f6ad.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeae")) {
            sTexto=sTexto.replace("\\ud83d\\udeae","<img src=\"emoji_1f6ae.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeaf")) {
            sTexto=sTexto.replace("\\ud83d\\udeaf","<img src=\"emoji_1f6af.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb0")) {
            sTexto=sTexto.replace("\\ud83d\\udeb0","<img src=\"emoji_1f6b0.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb1")) {
            sTexto=sTexto.replace("\\ud83d\\udeb1","<img src=\"emoji_1f6b1.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb2")) {
            sTexto=sTexto.replace("\\ud83d\\udeb2","<img src=\"emoji_1f6b2.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb3")) {
            sTexto=sTexto.replace("\\ud83d\\udeb3","<img src=\"emoji_1f6b3.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb4")) {
            sTexto=sTexto.replace("\\ud83d\\udeb4","<img src=\"emoji_1f6b4.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb5")) {
            sTexto=sTexto.replace("\\ud83d\\udeb5","<img src=\"emoji_1f6b5.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb6")) {
            sTexto=sTexto.replace("\\ud83d\\udeb6","<img src=\"emoji_1f6b6.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb7")) {
            sTexto=sTexto.replace("\\ud83d\\udeb7","<img src=\"emoji_1f6b7.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb8")) {
            sTexto=sTexto.replace("\\ud83d\\udeb8","<img src=\"emoji_1f6b8.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeb9")) {
            sTexto=sTexto.replace("\\ud83d\\udeb9","<img src=\"emoji_1f6b9.png\">");
        }
        if (sTexto.contains("\\ud83d\\udeba")) {
            sTexto=sTexto.replace("\\ud83d\\udeba","<img src=\"emoji_1f6ba.png\">");
        }
        if (sTexto.contains("\\ud83d\\udebb")) {
            sTexto=sTexto.replace("\\ud83d\\udebb","<img src=\"emoji_1f6bb.png\">");
        }
        if (sTexto.contains("\\ud83d\\udebc")) {
            sTexto=sTexto.replace("\\ud83d\\udebc","<img src=\"emoji_1f6bc.png\">");
        }
        if (sTexto.contains("\\ud83d\\udebd")) {
            sTexto=sTexto.replace("\\ud83d\\udebd","<img src=\"emoji_1f6bd.png\">");
        }
        if (sTexto.contains("\\ud83d\\udebe")) {
            sTexto=sTexto.replace("\\ud83d\\udebe","<img src=\"emoji_1f6be.png\">");
        }
        if (sTexto.contains("\\ud83d\\udebf")) {
            sTexto=sTexto.replace("\\ud83d\\udebf","<img src=\"emoji_1f6bf.png\">");
        }
        if (sTexto.contains("\\ud83d\\udec0")) {
            sTexto=sTexto.replace("\\ud83d\\udec0","<img src=\"emoji_1f6c0.png\">");
        }
        if (sTexto.contains("\\ud83d\\udec1")) {
            sTexto=sTexto.replace("\\ud83d\\udec1","<img src=\"emoji_1f6c1.png\">");
        }
        if (sTexto.contains("\\ud83d\\udec2")) {
            sTexto=sTexto.replace("\\ud83d\\udec2","<img src=\"emoji_1f6c2.png\">");
        }
        if (sTexto.contains("\\ud83d\\udec3")) {
            sTexto=sTexto.replace("\\ud83d\\udec3","<img src=\"emoji_1f6c3.png\">");
        }
        if (sTexto.contains("\\ud83d\\udec4")) {
            sTexto=sTexto.replace("\\ud83d\\udec4","<img src=\"emoji_1f6c4.png\">");
        }
        if (sTexto.contains("\\ud83d\\udec5")) {
            // This is the last branch; a pair beyond dec5, or any escape text not listed above,
            // reaches the return unchanged.
            sTexto=sTexto.replace("\\ud83d\\udec5","<img src=\"emoji_1f6c5.png\">");
        }

        return sTexto;
    }

	/**
	 * Decodes the whole array, from offset 0 for its full length, into a Bitmap; BitmapFactory
	 * returns null when the bytes are not an image it can read, and a null array throws at
	 * .length.
	 */
	public Bitmap decodeToBitmap(byte[] decodedByte) {
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}


	// Replaces backslash-octal escapes (a backslash followed by three digits) with the character they encode.
	public static String parseAcentos(String sTexto) {
		// nEscape tracks an open escape: 0 means none, 1 means a backslash was just read, and 2
		// and 3 mean one and two digits have been collected.
		int nEscape = 0;
		// Digits collected for the open escape, never more than three.
		String escape = "";
		// The output is built one character at a time; the input string is only read.
		String cadena = "";
		// An empty input gives an empty result; a null input throws here.
		for (char c : sTexto.toCharArray()) {
			if (nEscape == 0) {
				// A backslash with no escape open starts one and is not copied yet; it is written
				// back later only if the escape fails to complete.
				if (c == '\\')
					nEscape = 1;
				else
					cadena += c;
			} else {
				// Only digits count towards an escape. Any other character met while an escape is
				// open ends it, and the backslash, the digits so far and the character are kept.
				if (!Character.isDigit(c)) {
					// A second backslash met here is copied as an ordinary character and opens no
					// new escape, so two backslashes followed by 101 come out unchanged;
					// backslash-u escape text is closed by its u at once and copied as it came.
					cadena += "\\" + escape + c;
					nEscape = 0;
					escape = "";
				} else if (nEscape <= 3) {
					// The digit is stored first; the count then decides whether it was the third.
					escape += c;
					// Exactly three digits complete an escape: for a backslash followed by 351,
					// the digits read as octal give 3*64 + 5*8 + 1 = 233, and the character with
					// code 233 replaces those four characters.
					if (nEscape == 3) {
						try {
							// Every completed escape is logged at error level under the tag mhh,
							// once per escape.
							Log.e("mhh", "código escape " + escape);
							StringBuilder sb = new StringBuilder();
							// The Formatter appends into sb; cadena is passed as an argument, not
							// as the format, so a percent sign already in the text is copied
							// rather than read as a conversion.
							Formatter formatter = new Formatter(sb);
							// parseInt with radix 8 throws on an 8 or a 9, which leads to the
							// catch; three octal digits reach at most 777, which is 511, a valid
							// code point for %c.
							formatter.format("%s%c", cadena, Integer.parseInt(escape, 8));
							// cadena is replaced by the text so far with the decoded character
							// added at its end.
							cadena=sb.toString();
							formatter.close();
						} catch (Exception x) {
							// Not octal, as with an 8 or a 9: the text is kept as it came.
							cadena += "\\" + escape;
						}
						// The escape closes whether decoding worked or not, so the next character
						// is read as plain text; a fourth digit after a backslash and 351 is
						// copied as an ordinary digit.
						nEscape = 0;
						escape = "";
					} else
						nEscape++;
				}
			}
		}
		// An escape still open at the end, such as a trailing backslash or a backslash with one or
		// two digits, is written back as it came.
		if (nEscape > 0)
			cadena += "\\" + escape;
		// Example: caf followed by a backslash and 351 returns caf plus the character with code
		// 233, while a backslash followed by 189 comes back unchanged.
		return cadena;
	}
	

	/**
	 * The list that every count, item lookup and bound row comes from; add appends to it and
	 * clearLista empties it, while ArrayAdapter's own storage is handled separately.
	 */
	private List<ComentarioChat> listaTextos = new ArrayList<ComentarioChat>();
	/**
	 * Set by either constructor and read by getView to reach the activity that owns the layout,
	 * view ids and drawables.
	 */
	TiViewProxy proxy;
	/**
	 * Bitmaps drawn for emoji tags; the image getter takes the entry at the index where paths
	 * holds the tag's file name, so this array has to line up with paths.
	 */
	private Bitmap[] emoticons;
	/**
	 * File names matched against each tag's src by exact string; null when the three-argument
	 * constructor was used.
	 */
	ArrayList<String> paths;
	
	
}
