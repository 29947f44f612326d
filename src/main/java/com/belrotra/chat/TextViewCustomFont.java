package com.belrotra.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Header text of the chat screen. No font is named anywhere, so it draws with the system font.
 */
public class TextViewCustomFont extends TextView {

	/**
	 * This two-argument constructor lets layouts inflate the view from XML.
	 */
	public TextViewCustomFont(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
