// Replacement for the Compressor picture library (served only in another form, without Builder):
// scales a picture down to fit the maximum size with its aspect ratio kept, writes it in the
// given format and quality into the destination folder and returns what was written.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Compressor {
	private final Context context;
	private final int maxWidth, maxHeight, quality;
	private final Bitmap.CompressFormat format;
	private final String destination;

	private Compressor(Builder b) {
		context = b.context;
		maxWidth = b.maxWidth;
		maxHeight = b.maxHeight;
		quality = b.quality;
		format = b.format;
		destination = b.destination;
	}

	public Bitmap compressToBitmap(File file) throws IOException {
		return compress(BitmapFactory.decodeFile(file.getAbsolutePath()), file.getName());
	}

	public Bitmap compressToBitmap(Uri uri) throws IOException {
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			return compress(BitmapFactory.decodeStream(in), uri.getLastPathSegment());
		}
	}

	/**
	 * Unlike the library's compressToBitmap, which only decodes a subsampled bitmap from the file,
	 * this stub writes the scaled picture into the destination folder under the source's name,
	 * replacing any file there, and returns that copy decoded again.
	 */
	private Bitmap compress(Bitmap picture, String name) throws IOException {
		if (picture == null) {
			throw new IOException("not a picture: " + name);
		}
		float scale = Math.min(1f, Math.min(maxWidth / (float) picture.getWidth(), maxHeight / (float) picture.getHeight()));
		Bitmap scaled = Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)),
				Math.max(1, Math.round(picture.getHeight() * scale)), true);
		File folder = new File(destination);
		folder.mkdirs();
		File out = new File(folder, name);
		try (FileOutputStream os = new FileOutputStream(out)) {
			scaled.compress(format, quality, os);
		}
		return BitmapFactory.decodeFile(out.getAbsolutePath());
	}

	public static class Builder {
		private final Context context;
		private int maxWidth = 612, maxHeight = 816, quality = 80;
		private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		private String destination;

		public Builder(Context context) {
			this.context = context;
			destination = context.getCacheDir().getPath();
		}

		public Builder setMaxWidth(int maxWidth) {
			this.maxWidth = maxWidth;
			return this;
		}

		public Builder setMaxHeight(int maxHeight) {
			this.maxHeight = maxHeight;
			return this;
		}

		public Builder setQuality(int quality) {
			this.quality = quality;
			return this;
		}

		public Builder setCompressFormat(Bitmap.CompressFormat format) {
			this.format = format;
			return this;
		}

		public Builder setDestinationDirectoryPath(String destination) {
			this.destination = destination;
			return this;
		}

		public Compressor build() {
			return new Compressor(this);
		}
	}
}
