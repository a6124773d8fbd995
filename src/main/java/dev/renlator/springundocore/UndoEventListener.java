package dev.renlator.springundocore;

import java.lang.reflect.ParameterizedType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The base class for all user undo listeners.
 *
 * @param <T> Type of recorded action.
 */
public abstract class UndoEventListener<T> {
  private static final Log log = LogFactory.getLog(UndoEventListener.class);

  // Resolved from the type argument of the direct subclass.
  @SuppressWarnings("unchecked")
  private final Class<T> actionClass =
      (Class<T>)
          ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

  /**
   * An action which will be executed for the specified action.
   *
   * @param action - Is the real action object. Can be utilized for loading entities
   *               or some other actions.
   */
  public abstract void onUndo(T action);

  /**
   * An action which will be executed for the specified action during action real saving.
   *
   * @param action - Is the real action object. Can be utilized for loading entities
   *               or some other actions.
   */
  public void onPersist(T action) {
    // The default only logs a warning, so override this to act on persist.
    log.warn("onPersist is not implemented for UndoEventListener of " + actionClass.getName());
  }

  /**
   * The type argument is read when the object is built, so every subclass must extend this class
   * directly with a concrete type. A raw or indirect subclass fails the ParameterizedType cast.
   */
  public Class<T> getActionClass() {
    return this.actionClass;
  }
}
