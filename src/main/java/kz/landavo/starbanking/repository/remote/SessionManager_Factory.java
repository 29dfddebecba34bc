package kz.landavo.starbanking.repository.remote;

import dagger.internal.Factory;

/**
 * Stateless factory, so create() shares one lazily built instance through the holder. get() still
 * returns a new manager each time.
 */
public final class SessionManager_Factory implements Factory<SessionManager> {
  @Override
  public SessionManager get() {
    return newInstance();
  }

  public static SessionManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionManager newInstance() {
    return new SessionManager();
  }

  private static final class InstanceHolder {
    private static final SessionManager_Factory INSTANCE = new SessionManager_Factory();
  }
}
