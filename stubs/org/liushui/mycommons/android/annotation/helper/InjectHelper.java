// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.annotation.helper;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import org.liushui.mycommons.android.annotation.ViewInject;

public class InjectHelper {

	/** Sets each @ViewInject field of obj to the view of that id found in container (a View or an Activity). */
	public static void init(Object obj, Object container) {
		for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				ViewInject vi = f.getAnnotation(ViewInject.class);
				if (vi == null) {
					continue;
				}
				int id = vi.value() != 0 ? vi.value() : vi.id();
				View v = container instanceof Activity ? ((Activity) container).findViewById(id)
						: ((View) container).findViewById(id);
				try {
					f.setAccessible(true);
					f.set(obj, v);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
