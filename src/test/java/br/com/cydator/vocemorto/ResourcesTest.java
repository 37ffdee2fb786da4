/*
 * Checks, under Robolectric, that the packaged Android resources match what the app expects:
 * manifest label, icon and theme; the splash theme's background and primary color; the adaptive
 * round launcher icon; the React Native dev server address; and the bundled icon font's format.
 * Every test reads from one application instance supplied by the runner and needs no call order.
 */
package br.com.cydator.vocemorto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ContextThemeWrapper;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  /**
   * Each test gets a new instance of this class, so this field is fetched again per test from the
   * Robolectric runtime.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void appStartsWithItsNameIconAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("vocemorto", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void splashThemeShowsTheSplashPicture() {
    // Resolving the attributes through a theme wrapper reads the splash theme's values rather than
    // the app default theme's.
    TypedArray a = new ContextThemeWrapper(app, R.style.Theme_App_SplashScreen)
        .obtainStyledAttributes(new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    // The cast throws unless windowBackground resolves to a layered drawable.
    assertEquals(2, ((LayerDrawable) a.getDrawable(0)).getNumberOfLayers());
    // Default 0 makes the check fail if the theme leaves colorPrimary unset.
    assertEquals(app.getColor(R.color.colorPrimary), a.getColor(1, 0));
  }

  @Test
  public void roundLauncherIconIsAdaptive() {
    assertTrue(app.getDrawable(R.mipmap.ic_launcher_round) instanceof AdaptiveIconDrawable);
  }

  @Test
  public void devServerIsOnThisMachine() {
    assertEquals("localhost", app.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, app.getResources().getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void iconFontIsTrueType() throws Exception {
    // Try-with-resources closes the raw stream even when the assertion fails.
    try (InputStream in = app.getResources()
        .openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign)) {
      // A TrueType font starts with version bytes 00 01 00 00; a shorter file yields fewer bytes
      // and fails here.
      assertArrayEquals(new byte[] {0, 1, 0, 0}, in.readNBytes(4));
    }
  }
}
