// Stand-in for the Firebase Realtime Database client: ValueEventListener (short name p).
package c.c.d.n;

public interface p {
    void b(b_2 snapshot);

    void a(c_2 error);
}
