/*
 * Holds a zero int constant, and loading the class also calls w_2.a().
 */
package app.proto;

import com.google.protobuf.w_2;

public abstract class ProtoConstants
{
    public final static int DEFAULT_INT;
    
    static {
        DEFAULT_INT = 0;
        w_2.a();
    }
}
