package com.facebook;

/** The Facebook SDK's R as the bindings read it; its ids are the app's, whose resources are merged. */
public final class R {
    public static final class id {
        public static final int image = com.britenix.b4work.R.id.image;
    }
}
