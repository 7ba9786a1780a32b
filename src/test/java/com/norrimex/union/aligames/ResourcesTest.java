/*
 * Robolectric tests check that the generated resource classes of both packages agree with the
 * resources the runtime actually loads. One test walks every id field by reflection and asks
 * Resources to name each id back. The other loads samples of each kind of resource: a string, a
 * layout, the drawables, a theme, the xml files, a dimension and a menu. Both tests use the
 * application and its Resources, obtained when the runner creates the test instance.
 */
package com.norrimex.union.aligames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Resources res = app.getResources();

	@Test
	public void everyIdOfBothClassesIsNamedBack() throws Exception {
		int count = 0;
		for (Class<?> r : new Class<?>[] {R.class, com.sy4399.ml.R.class}) {
			for (Class<?> type : r.getClasses()) {
				for (Field field : type.getFields()) {
					// Reading with a null receiver works only because these fields are static
					// ints.
					int id = field.getInt(null);
					String where = r.getName() + "." + type.getSimpleName() + "." + field.getName();
					// The nested class's simple name, such as drawable, must equal the resource
					// type name.
					assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
					assertEquals(where, field.getName(), res.getResourceEntryName(id));
					count++;
				}
			}
		}
		// Sums the fields of both classes, so adding or removing any resource changes this count.
		assertEquals(281, count);
	}

	@Test
	public void eachKindLoads() throws Exception {
		assertEquals("App name", res.getString(R.string.app_name));
		assertNotNull(LayoutInflater.from(app).inflate(R.layout.loading_view, null));
		for (Field field : R.drawable.class.getFields()) {
			assertEquals(1, res.getDrawable(field.getInt(null), null).getIntrinsicWidth());
		}

		app.setTheme(R.style.UnityThemeSelector);
		TypedArray theme = app.getTheme().obtainStyledAttributes(
				new int[] {android.R.attr.windowFullscreen, android.R.attr.windowNoTitle});
		assertTrue(theme.getBoolean(0, false));
		assertTrue(theme.getBoolean(1, false));

		for (Field field : R.xml.class.getFields()) {
			XmlResourceParser xml = res.getXml(field.getInt(null));
			// Advances past the document start to the root element.
			while (xml.next() != XmlPullParser.START_TAG) {
			}
			assertEquals("paths", xml.getName());
		}

		// 16 dp converted to pixels, so at density 1.0 this expects 16.0 within 0.01.
		assertEquals(16 * res.getDisplayMetrics().density,
				res.getDimension(com.sy4399.ml.R.dimen.activity_horizontal_margin), 0.01f);
		PopupMenu popup = new PopupMenu(app, new View(app));
		popup.inflate(com.sy4399.ml.R.menu.unity_test);
		// The menu resource must inflate to no items.
		assertEquals(0, popup.getMenu().size());
	}
}
