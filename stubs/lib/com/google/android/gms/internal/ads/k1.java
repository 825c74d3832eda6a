// Stand-in for the mobile ads SDK's internal native image source under its obfuscated name
// com.google.android.gms.internal.ads.k1 (read by l1). Ad services are not rebuilt.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface k1 {

    /** the drawable, wrapped */
    IObjectWrapper getDrawable() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
