package com.belrotra.chat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start of the chat, as the app's JavaScript does it: runs the app under Robolectric, creates
 * the chat module and a ChatProxy with the options given as -Dchat.NAME=VALUE, shows its view,
 * waits for the history, sends -Dchat.send if given, prints the rows and saves a screenshot to
 * -Dchat.screenshot. Not part of the default test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatExample {

	@Test
	public void run() throws Exception {
		KitewalkchatandroidModule module = new KitewalkchatandroidModule();
		System.out.println("module: example() = " + module.example() + ", exampleProp = " + module.getExampleProp());

		Map<String, Object> options = new HashMap<>();
		for (String name : System.getProperties().stringPropertyNames()) {
			// chat.send and chat.screenshot steer this run. Every other chat.* property becomes an
			// option without its five-character prefix, e.g. -Dchat.tipo=0 gives tipo "0".
			if (name.startsWith("chat.") && !name.equals("chat.send") && !name.equals("chat.screenshot")) {
				options.put(name.substring(5), System.getProperty(name));
			}
		}
		// volver is always supplied and overrides any given as a property, so the back button has
		// a function to call.
		options.put("volver", (KrollFunction) (krollObject, args) -> System.out.println("volver called"));
		ChatHarness chat = ChatHarness.open(options);
		// A condition that never holds makes idleUntil run the main looper for the whole second.
		ChatHarness.idleUntil(() -> false, 1000);

		String text = System.getProperty("chat.send");
		if (text != null) {
			chat.send(text);
			ChatHarness.idleUntil(() -> false, 500);
		}
		for (String row : chat.rows()) {
			System.out.println("row: " + row);
		}

		String screenshot = System.getProperty("chat.screenshot");
		if (screenshot != null) {
			View root = chat.activity.getWindow().getDecorView();
			// The decor view must already be laid out; a width or height of zero makes
			// createBitmap throw.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream(screenshot)) {
				// PNG is lossless, so the quality 100 is ignored.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: " + screenshot);
		}
	}
}
