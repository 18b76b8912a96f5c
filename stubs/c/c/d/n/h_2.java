// Stand-in for the Firebase Realtime Database client: FirebaseDatabase (short name h). Here the
// database is the tree of the JSON file that the system property "realtime.database.file" names.
package c.c.d.n;

public class h_2 {
    public static h_2 a() {
        return new h_2();
    }

    public e_2 b(String path) {
        return new e_2(path);
    }
}
