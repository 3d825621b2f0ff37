package app.activity;

import app.ui.base.DisposableActivity;

import c.f.e.n.d0.j2;

import k.r.z;

import l.a.b.b;

public abstract class BaseActivity extends DisposableActivity implements b {

  public volatile l.a.a.c.c.a componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public BaseActivity() {
    super();
    ActivityInjector injector = new ActivityInjector(this);
    k.a.d.a helper = this.f_3;
    // If a context is already available the injector runs now; it is also registered so it runs
    // when one arrives, and the injected flag keeps it to once.
    if (helper.b != null) {
      injector.a(helper.b);
    }
    helper.a.add(injector);
  }

  @Override
  public final Object e() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new l.a.a.c.c.a(this);
        }
      }
    }
    return componentManager.e();
  }

  @Override
  public z.b o() {
    l.a.a.c.b.c_2 factory = j2.J(this, l.a.a.c.b.a.class).a();
    if (factory == null) {
      // A null factory ends in a thrown exception rather than a null return.
      throw null;
    }
    // Intent extras are passed when an intent exists, otherwise null.
    return factory.b(this, getIntent() != null ? getIntent().getExtras() : null, factory.d);
  }
}
