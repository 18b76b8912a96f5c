// Stand-in for Glide's custom target (short name c): b(resource) receives the loaded resource.
package c.b.a.p.j;

public abstract class c_2<T> {
    public abstract void b(T resource);
}
