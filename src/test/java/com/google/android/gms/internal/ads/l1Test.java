/*
 * Checks l1 through a k1 built with java.lang.reflect.Proxy, once answering every getter and once
 * failing every call, and compares the five values read back.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.RemoteException;
import com.google.android.gms.dynamic.ObjectWrapper;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class l1Test {

  private static Object[] read(Map<String, Object> v) {
    // Every proxied call returns the map value keyed by the method's name; a null map makes each
    // call throw RemoteException instead.
    l1 i = new l1((k1) Proxy.newProxyInstance(k1.class.getClassLoader(), new Class<?>[]{k1.class}, (p, m, a) -> {
      if (v == null) throw new RemoteException();
      return v.get(m.getName());
    }));
    return new Object[]{i.getDrawable(), i.getUri(), i.getScale(), i.getWidth(), i.getHeight()};
  }

  @Test
  public void readsSourceOrFallsBack() {
    ColorDrawable d = new ColorDrawable();
    Uri u = Uri.parse("u");
    assertArrayEquals(new Object[]{d, u, 2.5, 30, 40}, read(Map.of("getDrawable", ObjectWrapper.wrap(d), "getUri", u, "getScale", 2.5, "getWidth", 30, "getHeight", 40)));
    // With every call failing, the test expects null, null, 1.0, -1 and -1.
    assertArrayEquals(new Object[]{null, null, 1.0, -1, -1}, read(null));
  }
}
