package dev.renlator.springundocore.service;

import dev.renlator.springundocore.UndoEventListener;
import dev.renlator.springundocore.config.UndoConfigurationHolder;
import dev.renlator.springundocore.dto.ActionRecord;

import java.util.List;

import lombok.RequiredArgsConstructor;

/**
 * Records actions, undoes them until they expire and persists them once expired.
 */
@RequiredArgsConstructor
public class UndoService {
  private final EventRecorder eventRecorder;
  private final ActionIdGenerator actionIdGenerator;
  private final UndoConfigurationHolder configuration;
  private final List<UndoEventListener<?>> listeners;

  /**
   * Records an action and returns its id; IllegalArgumentException if no listener handles it.
   */
  public String recordAction(Object action) {
    listenerFor(action);
    String id = actionIdGenerator.generateId();
    eventRecorder.saveRecord(new ActionRecord<>(id, action,
        configuration.getTimeSupplier().get().plus(configuration.getDefaultExpiration())));
    return id;
  }

  /**
   * Removes a record and calls its listener's onUndo; false if the record is not there.
   */
  public boolean undo(String id) {
    var record = eventRecorder.getRecordById(id)
        .filter(found -> eventRecorder.deleteRecordById(id));
    record.ifPresent(found -> listenerFor(found.getAction()).onUndo(found.getAction()));
    return record.isPresent();
  }

  /**
   * Removes each expired action record and calls its listener's onPersist.
   */
  public void deleteExpiredRecords() {
    var now = configuration.getTimeSupplier().get();
    for (ActionRecord<?> record : eventRecorder.getAllRecords()) {
      if (record.getExpiration().isBefore(now) && eventRecorder.deleteRecordById(record.getId())) {
        listenerFor(record.getAction()).onPersist(record.getAction());
      }
    }
  }

  @SuppressWarnings("unchecked")
  private UndoEventListener<Object> listenerFor(Object action) {
    return (UndoEventListener<Object>) listeners.stream()
        .filter(listener -> listener.getActionClass().equals(action.getClass()))
        .findFirst()
        .orElseThrow(() -> new IllegalArgumentException("No listener for " + action.getClass()));
  }
}
