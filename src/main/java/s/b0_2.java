/*
 * Type returned by b_2.b(); b_2 calls its boolean a() and treats true as success.
 */
package s;

import t.p1_2;

public interface b0_2 {

    boolean a();

    void dismiss();

    void g();

    p1_2 j();
}
