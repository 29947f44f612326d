/*
 * Checks the chat module's sample method and property as JavaScript would call them, and its
 * module id, then uses reflection to check that ChatProxy is creatable in that module and that its
 * lifecycle and emoji methods are exposed to JavaScript.
 */
package com.belrotra.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.appcelerator.kroll.annotations.Kroll;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the chat module's sample, as JavaScript calls it; the chat proxy is creatable in it. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTest {

	@Test
	public void exampleAndExampleProp() throws Exception {
		KitewalkchatandroidModule module = new KitewalkchatandroidModule();
		assertEquals("hello world", module.example());
		module.setExampleProp("otra cosa");
		// The setter does not change what the getter returns; it stays "hello world".
		assertEquals("hello world", module.getExampleProp());
		assertEquals("com.belrotra.chat", KitewalkchatandroidModule.class.getAnnotation(Kroll.module.class).id());

		assertEquals(KitewalkchatandroidModule.class, ChatProxy.class.getAnnotation(Kroll.proxy.class).creatableInModule());
		for (String method : new String[] {"salir", "desconectar", "entrar"}) {
			// Each of these lifecycle methods must take exactly one String argument.
			assertNotNull(method, ChatProxy.class.getMethod(method, String.class).getAnnotation(Kroll.method.class));
		}
		assertNotNull(ChatProxy.class.getMethod("isVisibleTecladoEmojis").getAnnotation(Kroll.method.class));
		assertNotNull(ChatProxy.class.getMethod("ocultarTecladoEmojis").getAnnotation(Kroll.method.class));
	}
}
