package com.belrotra.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

import org.appcelerator.titanium.proxy.TiViewProxy;

/**
 * Grid of one emoticon page: one cell per file name under assets/emoticons. Tapping a cell hands
 * its file name to the listener.
 */
public class EmoticonsGridAdapter extends BaseAdapter {

	public interface KeyClickListener {
		void keyClickedIndex(String path);
	}

	private Context mContext;
	private ArrayList<String> paths;
	private KeyClickListener mListener;
	private TiViewProxy proxy;

	public EmoticonsGridAdapter(Context context, ArrayList<String> paths, int pageNumber, KeyClickListener listener, TiViewProxy _proxy) {
		this.mContext = context;
		this.paths = paths;
		this.mListener = listener;
		this.proxy = _proxy;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cell layout and its image are looked up by name in the host activity's package, as
		// the pager does for its grid.
		String packageName = proxy.getActivity().getPackageName();
		Resources resources = proxy.getActivity().getResources();
		View v = convertView;
		// A recycled cell keeps its inflated layout; only its image and click listener are set
		// again below.
		if (v == null) {
			v = LayoutInflater.from(proxy.getActivity()).inflate(resources.getIdentifier("emoticons_item", "layout", packageName), parent, false);
		}
		// Final so the listener captures this cell's own name. A recycled cell gets a new
		// listener, so a tap never reports the name of the position it showed before.
		final String path = paths.get(position);
		ImageView image = (ImageView) v.findViewById(resources.getIdentifier("item", "id", packageName));
		image.setImageBitmap(getImage(path));
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mListener.keyClickedIndex(path);
			}
		});
		return v;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public String getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reads assets/emoticons/<path> through the adapter's context. Any failure, such as a missing
	 * file, prints the trace and returns null, and the cell then shows no image.
	 */
	private android.graphics.Bitmap getImage(String path) {
		try (InputStream in = mContext.getAssets().open("emoticons/" + path)) {
			return BitmapFactory.decodeStream(in, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
