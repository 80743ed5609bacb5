package r8;

import h8.g_2;

import q8.l0_2;
import q8.t1_2;

public abstract class d_2 extends t1_2 implements l0_2 {

    public d_2() {}

    /**
     * The marker is ignored; this behaves like the no-argument constructor.
     */
    public d_2(g_2 marker) {
        this();
    }
}
