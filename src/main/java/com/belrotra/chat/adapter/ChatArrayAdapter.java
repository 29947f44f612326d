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

	private TextView texto;
	private LinearLayout wrapper;

	public ChatArrayAdapter(Context context, int textViewResourceId, TiViewProxy _proxy) {
		super(context, textViewResourceId);
		proxy=_proxy;
	}

	public ChatArrayAdapter(Context context, int textViewResourceId, Bitmap[] e, ArrayList<String> p, TiViewProxy _proxy) {
		super(context, textViewResourceId);
		emoticons=e;
		paths=p;
		proxy=_proxy;
	}

	@Override
	public void add(ComentarioChat object) {
		// Both this list and the superclass storage are filled, keeping them in step.
		listaTextos.add(object);
		super.add(object);
	}

	@Override
	public int getCount() {
		return this.listaTextos.size();
	}

	@Override
	public ComentarioChat getItem(int index) {
		return this.listaTextos.get(index);
	}

	/**
	 * Only the local list is cleared, so the adapter reports zero items while the superclass
	 * storage still holds them.
	 */
	public void clearLista() {
		listaTextos.clear();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;

		Activity a = proxy.getActivity();
		String packageName = a.getPackageName();
		Resources resources = a.getResources();
		// Layouts, ids and drawables are looked up by name in the host activity's package. A
		// missing name yields 0.
		int resId_chat_listitem_discuss = resources.getIdentifier("chat_listitem_discuss", "layout", packageName);

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(resId_chat_listitem_discuss, parent, false);
		}


		// Views are looked up again on every call because the row may be a recycled one.
		int resId_wrapper = resources.getIdentifier("wrapper", "id", packageName);
		wrapper = (LinearLayout) row.findViewById(resId_wrapper);
		ComentarioChat coment = getItem(position);

		int resId_comment = resources.getIdentifier("comment", "id", packageName);
		texto = (TextView) row.findViewById(resId_comment);
		String sTexto = "<b>" + coment.getTexto() + "</b>";
		
		
		int identifier = resources.getIdentifier("bubble_green", "drawable", packageName);
		int resId_bubble_yellow = resources.getIdentifier("bubble_yellow", "drawable", packageName);
		
		
		// Own comments (getEsMio == 1) get the green bubble and right alignment. All others get
		// yellow and left alignment.
		texto.setBackgroundResource(coment.getEsMio() == 1 ? identifier : resId_bubble_yellow);
		sTexto = parseAcentos(ponerEmojiiOS(sTexto));
		if (coment.getFecha() != null) {
			SimpleDateFormat dt = new SimpleDateFormat("dd/MM/yyyy");

			Date hoy = new Date();

			SimpleDateFormat dt1;
			// Comments from an earlier day also show day and month. Comments from today show only
			// the time.
			if (Utilidades.diferenciaDias(dt.format(coment.getFecha()), dt.format(hoy)) > 0)
				dt1 = new SimpleDateFormat("dd/MM HH:mm");
			else
				dt1 = new SimpleDateFormat("HH:mm");

			sTexto += " <small>" + dt1.format(coment.getFecha()) + "</small>";
		}
		
		Html.ImageGetter imageGetter = new Html.ImageGetter() {
			public Drawable getDrawable(String source) {
				Drawable drawable = null;
				try {
					// The paths list and the emoticons array run in parallel, so paths index i
					// names the bitmap emoticons[i]. An unknown source gives -1, the exception is
					// swallowed and a null drawable is returned.
					int i=paths.indexOf(source);
					drawable=new BitmapDrawable(getContext().getResources(), emoticons[i]);
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				} catch (Exception e) {
				}
				return drawable;
			}
		};
		texto.setText(Html.fromHtml(sTexto, imageGetter, null));

		wrapper.setGravity(coment.getEsMio() == 1 ? Gravity.RIGHT : Gravity.LEFT);
		return row;
	}

	public Bitmap decodeToBitmap(byte[] decodedByte) {
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}


	// Replaces backslash-octal escapes (a backslash followed by three digits) with the character they encode.
	public static String parseAcentos(String sTexto) {
		int nEscape = 0;
		String escape = "";
		String cadena = "";
		for (char c : sTexto.toCharArray()) {
			if (nEscape == 0) {
				if (c == '\\')
					nEscape = 1;
				else
					cadena += c;
			} else {
				// Only digits count towards an escape. Any other character met while an escape is
				// open is neither kept nor ends the escape.
				if (Character.isDigit(c) && nEscape <= 3) {
					escape += c;
					if (nEscape == 3) {
						try {
							Log.e("mhh", "código escape " + escape);
							StringBuilder sb = new StringBuilder();
							Formatter formatter = new Formatter(sb);
							// The three octal digits give the character code, so "\351" becomes
							// 0351 = 233, the character é, appended after the text collected so
							// far.
							formatter.format("%s%c", cadena, Integer.parseInt(escape, 8));
							cadena=sb.toString();
							formatter.close();
						} catch (Exception x) {
						}
						nEscape = 0;
						escape = "";
					} else
						nEscape++;
				}
			}
		}
		return cadena;
	}
	

	/**
	 * This list, not the ArrayAdapter's own storage, is what getCount and getItem read, so every
	 * item must go through add to be shown.
	 */
	private List<ComentarioChat> listaTextos = new ArrayList<ComentarioChat>();
	TiViewProxy proxy;
	private Bitmap[] emoticons;
	ArrayList<String> paths;
	
	
}
