// Generated code of the build (data binding), written by hand: the app's binding variable ids; the layouts declare none.
package com.britenix.b4work;

public class BR {
    public static final int _all = 0;
}
