package com.rentelin.novelstore.util;

import c.a.l;

public class ResultMapper {
    // Work on the io scheduler, results on the main thread.
    public static <T> l<T> map(l<T> upstream) {
        return upstream.b(c.a.y.b_2.b()).a(c.a.r.b.a_2.a());
    }
}
