// Stand-in for the Firebase Realtime Database client: DatabaseError (short name c).
package c.c.d.n;

public class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }
}
