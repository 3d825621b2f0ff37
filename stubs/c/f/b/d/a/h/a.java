// Stand-in for Play Core's tasks.OnCompleteListener (obfuscated c.f.b.d.a.h.a): called with the finished task.
package c.f.b.d.a.h;

public interface a<ResultT> {
    void a(r_2<ResultT> task);
}
