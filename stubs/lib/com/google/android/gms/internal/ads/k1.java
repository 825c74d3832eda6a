// Stand-in for the mobile ads SDK's internal native image source under its obfuscated name
// com.google.android.gms.internal.ads.k1 (read by l1). Ad services are not rebuilt.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.RemoteException;

public interface k1 {

    /** the drawable, wrapped */
    b.a.b.a.a.a_2 N1() throws RemoteException;

    /** uri */
    Uri p() throws RemoteException;

    /** scale */
    double r0() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;
}
